/*
 * Shows a horizontal chain of task steps joined by connector lines. View type 0 rows come from
 * item_sign_task and hold an image, a check mark, status text and left and right lines; other
 * types go to BaseListAdapter. Each bind sets the image, sets the check state and text from
 * status, and colors the connectors from this item's status and the previous item's. Tapping the
 * image may open a dialog through TaskNavigatorImpl.
 */
package com.belnelin.moudle_sign.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrilia.task.adapter.BaseListAdapter;
import com.cyrilia.task.manager.TaskNavigatorImpl;
import com.facebook.drawee.view.SimpleDraweeView;
import com.landario.common_dealer.base.BaseApplication;
import com.landario.common_dealer.util.ImageShowder;
import com.belnelin.moudle_sign.R;
import com.belnelin.moudle_sign.entity.TaskNoFinishEntity;

public class SignTaskAdapter extends BaseListAdapter<TaskNoFinishEntity> {

    public SignTaskAdapter(Activity activity) {
        super(activity);
    }

    /**
     * The dialog opens only when BaseApplication.isOpen(5) returns true; otherwise the tap does
     * nothing.
     */
    private void onTaskClick(View view) {
        if (BaseApplication.isOpen(5))
            TaskNavigatorImpl.getInstance().showTuijianDialog(activity);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewGroup.LayoutParams params = viewHolder.itemView.getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (viewHolder instanceof TaskViewHolder) {
            TaskViewHolder holder = (TaskViewHolder) viewHolder;
            TaskNoFinishEntity entity = items.get(position);
            // A null imgUrl is shown as an empty Uri.
            ImageShowder.show(holder.imageView, entity.imgUrl == null ? Uri.EMPTY : Uri.parse(entity.imgUrl));
            holder.imageView.setOnClickListener(v -> {
                onTaskClick(v);
            });
            // Status 1 selects the check mark with black text, and status 2 clears it with gray
            // text. Any other value leaves the reused row's check and text unchanged.
            switch (entity.status) {
                case 1:
                    holder.checkView.setSelected(true);
                    holder.statusView.setText("已完成");
                    holder.statusView.setTextColor(activity.getResources().getColor(R.color.black));
                    break;
                case 2:
                    holder.statusView.setText("待完成");
                    holder.checkView.setSelected(false);
                    holder.statusView.setTextColor(activity.getResources().getColor(R.color.commen_999999));
                    break;
            }

            int red = Color.parseColor("#fc3c35");
            int gray = Color.parseColor("#e3e3e3");

            // Edge connectors are hidden: the first item has no left line and the last has no
            // right line. A left line is red when this item or the previous one has status 1, and
            // a right line is red when this item does. For statuses 1, 2, 2: item 0's right line
            // is red; item 1's left line is red and its right line gray; item 2's left line is
            // gray and its right line hidden.
            holder.leftLine.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
            holder.rightLine.setVisibility(position == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
            holder.leftLine.setBackgroundColor(entity.status == 1 || (position > 0 && getItem(position - 1).status == 1) ? red : gray);
            holder.rightLine.setBackgroundColor(entity.status == 1 ? red : gray);
        } else
            super.onBindViewHolder(viewHolder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.item_sign_task, viewGroup, false);
            TaskViewHolder holder = new TaskViewHolder(view);
            holder.imageView = view.findViewById(R.id.img_task);
            holder.checkView = view.findViewById(R.id.img_status);
            holder.statusView = view.findViewById(R.id.tv_status);
            holder.checkView = view.findViewById(R.id.img_status);
            holder.leftLine = view.findViewById(R.id.view_left);
            holder.rightLine = view.findViewById(R.id.view_right);
            return holder;
        } else
            return super.onCreateViewHolder(viewGroup, viewType);
    }

    public static class TaskViewHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView imageView;
        private TextView statusView;
        private ImageView checkView;
        private View leftLine;
        private View rightLine;

        public TaskViewHolder(View itemView) {
            super(itemView);
        }
    }
}
