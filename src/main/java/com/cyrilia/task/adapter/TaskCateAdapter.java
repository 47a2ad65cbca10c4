/*
 * Drives a category strip with three view types. Type 0 is a text tab that shows a selected state.
 * Type 20 is an image entry whose typeName packs pipe-separated fields. Type 45 is a fixed image
 * that opens the cpl game. Tapping a tab only reports its typeId to the CateClickListener.
 * Highlighting changes only when the caller then calls selectTypeId, which flags matching items
 * and refreshes the old and new rows.
 */
package com.cyrilia.task.adapter;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrilia.task.R;
import com.cyrilia.task.entity.TaskCateEntity;
import com.cyrilia.task.manager.TaskHelper;
import com.cyrilia.task.manager.TaskNavigatorImpl;
import com.facebook.drawee.view.SimpleDraweeView;
import com.landario.common_dealer.util.ImageShowder;
import com.landario.common_dealer.utils.LogUtils;
import com.umeng.analytics.MobclickAgent;

public class TaskCateAdapter extends BaseListAdapter<TaskCateEntity> {

    /**
     * Receives the typeId of a tapped category tab.
     */
    private CateClickListener listener;

    /**
     * Index of the last item matched by selectTypeId, or -1 before any match. It is used to
     * refresh the previously highlighted row.
     */
    private int selectedPosition = -1;

    public TaskCateAdapter(Activity activity, CateClickListener listener) {
        super(activity);
        this.listener = listener;
    }

    /**
     * Opens the cpl game through the navigator when the fixed-image entry is tapped.
     */
    private void onChongdingsaiClick(View view) {
        TaskNavigatorImpl.getInstance().openCplGame(activity);
    }

    /**
     * Sets selected on every item whose typeId matches and clears it on all others. If several
     * items match, each one is flagged, but selectedPosition and n keep the last index. When
     * nothing matches, selectedPosition keeps its old value and n stays -1. For example, with
     * selectedPosition 2 and a match at index 5, rows 2 and 5 are refreshed.
     */
    public void selectTypeId(int typeId) {

        if (selectedPosition > -1) {
            // notifyItemChanged only schedules a rebind, so the old row redraws with its flag
            // already cleared by the loop below.
            notifyItemChanged(selectedPosition);
        }
        int n = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).typeId == typeId) {
                selectedPosition = i;
                items.get(i).selected = true;
                n = i;
            } else {
                items.get(i).selected = false;
            }
        }
        notifyItemChanged(n);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof CateViewHolder) {
            CateViewHolder cateHolder = ((CateViewHolder) holder);
            final TaskCateEntity cate = items.get(position);
            cateHolder.text.setText(cate.typeName);
            // The one selected flag drives both the background state and the fake-bold text.
            cateHolder.root.setSelected(cate.selected);
            TaskHelper.getInstance().setFakeBoldFlag(cateHolder.text, cate.selected);
            // A tap does not change the selection itself. It reports the typeId, and the caller
            // decides whether to call selectTypeId.
            cateHolder.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onCateClick(view, cate.typeId);
                }
            });
        } else if (holder instanceof JingcaiViewHolder) {
            JingcaiViewHolder mHolder = ((JingcaiViewHolder) holder);
            final TaskCateEntity cate = items.get(position);
            // typeName holds '|'-separated fields: [0] image url, [3] jump data
            String IMG = cate.typeName.split("\\|")[0];
            ImageShowder.show(mHolder.image, Uri.parse(IMG));
            mHolder.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Records an analytics event, then splits typeName again at tap time to get
                    // the jump data in field 3.
                    MobclickAgent.onEvent(activity, "sp_cpl_task_list_shaungjinsai");
                    LogUtils.e("cpl位置list赏金赛", "赏金赛");
                    TaskNavigatorImpl.getInstance().openJumpData(activity, cate.typeName.split("\\|")[3], "");
                }
            });
        } else if (holder instanceof ChongdingsaiViewHolder) {
            ChongdingsaiViewHolder cHolder = ((ChongdingsaiViewHolder) holder);

            // This entry always shows the same local image, whatever item it is bound to.
            cHolder.image.setImageResource(R.mipmap.ic_zhuan_chong);
            cHolder.root.setOnClickListener(view -> onChongdingsaiClick(view));
        } else {
            super.onBindViewHolder(holder, position);
        }

    }

    /**
     * Maps view types 0, 20 and 45 to their holders and looks up their views once. Any other type
     * goes to the base class.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View v = inflater.inflate(R.layout.item_task_cate, parent, false);
            CateViewHolder holder = new CateViewHolder(v);
            holder.root = v.findViewById(R.id.v_root);
            holder.text = v.findViewById(R.id.tv_text);
            holder.indicator = v.findViewById(R.id.v_sel);
            return holder;
        } else if (viewType == 20) {
            View v = inflater.inflate(R.layout.item_task_shangjingsai, parent, false);
            JingcaiViewHolder jHolder = new JingcaiViewHolder(v);
            jHolder.root = v.findViewById(R.id.re_jingcai);
            jHolder.image = v.findViewById(R.id.img_jingcaibang);
            return jHolder;

        } else if (viewType == 45) {
            View v = inflater.inflate(R.layout.item_task_chongdingsai, parent, false);
            ChongdingsaiViewHolder cHolder = new ChongdingsaiViewHolder(v);
            cHolder.root = v.findViewById(R.id.re_chongdingsai);
            cHolder.image = v.findViewById(R.id.img_chongdingsai);
            return cHolder;
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }


    /**
     * Callback for category tab taps. It gets the tapped view and that category's typeId.
     */
    public interface CateClickListener {
        void onCateClick(View v, int typeId);
    }

    public class CateViewHolder extends RecyclerView.ViewHolder {

        private View root;

        private TextView text;

        private View indicator;

        public CateViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class JingcaiViewHolder extends RecyclerView.ViewHolder {

        private View root;

        private SimpleDraweeView image;

        public JingcaiViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class ChongdingsaiViewHolder extends RecyclerView.ViewHolder {

        private View root;

        private SimpleDraweeView image;

        public ChongdingsaiViewHolder(View itemView) {
            super(itemView);
        }
    }

}
