/*
 * Banner adapter in which each page is a four-column grid of TaskTuiListEntity items taken from a
 * TaskSDKOuterBean. Every page uses one layout. Its holder looks up the inner RecyclerView once
 * and, on each bind, builds a fresh TaskTuiAdapter for that page's list. Taps on grid cells are
 * passed up through the outer listener with only the cell's position.
 */
package com.cyrilia.task.sdkactivity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrilia.task.R;
import com.cyrilia.task.entity.TaskTuiListEntity;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

/**
 * 轮播图外部的子Adapter
 */

public class TaskSdkOuterAdapter extends BaseBannerAdapter<TaskSDKOuterBean, TaskSdkOuterAdapter.OuterViewHolder> {

    // 内部子项被点击的回调
    public interface OuterItemClickListener {
        /**
         * Gets the cell's position inside its own page grid, not the banner page index.
         */
        void onItemClick(int position);
    }

    private final Context context;
    private OuterItemClickListener listener; // 内部子项被点击的回调

    public TaskSdkOuterAdapter(Context context) {
        this.context = context;
    }

    public void setInnerClickListener(OuterItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId(int viewType) {
        // Returns the same layout whatever the view type.
        return R.layout.item_task_sdk_outer;
    }

    @Override
    public OuterViewHolder createViewHolder(@NonNull ViewGroup parent, View itemView, int viewType) {
        return new OuterViewHolder(itemView);
    }

    @Override
    protected void onBind(OuterViewHolder holder, TaskSDKOuterBean item, int position, int pageSize) {
        holder.bindData(item, position, pageSize);
    }

    // 综合的ViewHolder
    public class OuterViewHolder extends BaseViewHolder<TaskSDKOuterBean> {

        private final RecyclerView recyclerView;

        public OuterViewHolder(@NonNull View itemView) {
            super(itemView);
            // The item layout must hold a RecyclerView with this id. It is found once and reused
            // on every bind.
            this.recyclerView = (RecyclerView) itemView.findViewById(R.id.rv_task_sdk_outer);
        }

        // 内部子项被点击的回调
        private void onInnerItemClick(int pos, TaskTuiListEntity item) {
            // Drops the tapped item and passes only its position. Expects setInnerClickListener to
            // have been called before any tap.
            listener.onItemClick(pos);
        }

        @Override
        public void bindData(TaskSDKOuterBean item, int position, int pageSize) {
            // 实例化内部的adapter对象
            TaskTuiAdapter adapter = new TaskTuiAdapter(item.taskTuiListEntityList);
            // 设置RecyclerView加载方式
            recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
            // A new adapter and grid manager replace the old ones on each bind, so a recycled page
            // shows only its current bean's items.
            recyclerView.setAdapter(adapter);
            // 子项的点击时处理事件
            adapter.setItemClickListener((pos, item1) -> onInnerItemClick(pos, item1));
        }
    }


}
