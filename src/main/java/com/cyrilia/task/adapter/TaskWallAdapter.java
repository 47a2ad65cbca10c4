/*
 * Shows TaskWallEntity items as rows with an icon, a title, a subtitle and a go label. A tap on a
 * row sends the tapped view and its entity to the TaskWallClickListener passed to the constructor.
 * View type 0 is built here, with its views stored in TaskWallViewHolder fields that
 * onBindViewHolder reads directly; other types go to BaseListAdapter.
 */
package com.cyrilia.task.adapter;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrilia.task.R;
import com.cyrilia.task.entity.TaskWallEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.landario.common_dealer.util.ImageShowder;

public class TaskWallAdapter extends BaseListAdapter<TaskWallEntity> {

    /**
     * Receives the tapped root view together with the entity bound to that row.
     */
    public interface TaskWallClickListener {
        void onItemClick(View view, TaskWallEntity model);
    }

    private TaskWallClickListener clickListener;


    public TaskWallAdapter(Activity activity, TaskWallClickListener listener) {
        super(activity);
        this.clickListener = listener;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TaskWallViewHolder) {
            TaskWallViewHolder viewHolder = (TaskWallViewHolder) holder;
            final TaskWallEntity model = items.get(position);
            // Title, subtitle and icon are written on every bind without empty checks, so each
            // recycled row shows only its current entity's values.
            viewHolder.titleText.setText(model.title);
            viewHolder.tipsText.setText(model.subTitle);
            ImageShowder.show(viewHolder.iconView, Uri.parse(model.icon));
            // A new listener per bind captures this position's entity, so a recycled row reports
            // the item it currently shows.
            viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickListener.onItemClick(view, model);
                }
            });
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View itemView = inflater.inflate(R.layout.item_task_wall_two, parent, false);
            TaskWallViewHolder viewHolder = new TaskWallViewHolder(itemView);
            // Views are looked up once when the holder is created rather than on each bind.
            viewHolder.rootView = itemView.findViewById(R.id.v_root);
            viewHolder.titleText = itemView.findViewById(R.id.tv_title);
            viewHolder.goText = itemView.findViewById(R.id.tv_go);
            viewHolder.tipsText = itemView.findViewById(R.id.tv_tips);
            viewHolder.iconView = itemView.findViewById(R.id.iv_face);
            // goText is selected once at creation and never changed on bind, so it is selected in
            // every row.
            viewHolder.goText.setSelected(true);
            return viewHolder;
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    public class TaskWallViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private SimpleDraweeView iconView;
        private TextView titleText;
        private TextView tipsText;
        private TextView goText;

        public TaskWallViewHolder(View itemView) {
            super(itemView);
        }
    }
}
