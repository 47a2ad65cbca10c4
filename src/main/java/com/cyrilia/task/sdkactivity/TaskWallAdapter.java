/*
 * Shows task-wall entries as rows with a title, a subtitle and a banner image, and reports taps to
 * a WallItemClickListener given at construction. View type 0 makes a WallViewHolder; other types,
 * and binds of other holders, go to BaseListAdapter. Each holder sets its click listener once and
 * keeps the last bound TaskWallEntity, so a tap reports the entry the row currently shows.
 */
package com.cyrilia.task.sdkactivity;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyrilia.task.adapter.BaseListAdapter;
import com.cyrilia.task.adapter.BindableViewHolder;
import com.cyrilia.task.binding.ItemTaskWallBinding;
import com.cyrilia.task.entity.TaskWallEntity;
import com.cyrilia.task.util.ScreenUtil;
import com.cyrilia.task.util.TextHelper;

/**
 * 任务墙适配器
 */
public class TaskWallAdapter extends BaseListAdapter<TaskWallEntity> {

    /**
     * May be null; taps are then ignored.
     */
    private WallItemClickListener listener;

    public interface WallItemClickListener {
        void onItemClick(View view, TaskWallEntity taskWallEntity);
    }

    public TaskWallAdapter(Activity activity, WallItemClickListener listener) {
        super(activity);
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only wall rows are bound here; any other holder uses the base class binding.
        if (holder instanceof WallViewHolder) {
            ((WallViewHolder) holder).bindData(items.get(position), position);
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only view type 0 is handled here; other types are created by BaseListAdapter.
        if (viewType == 0) {
            ItemTaskWallBinding binding = ItemTaskWallBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new WallViewHolder(binding);
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    /**
     * 任务墙item
     */
    public class WallViewHolder extends BindableViewHolder {

        private ItemTaskWallBinding binding;
        private TaskWallEntity wallEntity;

        public WallViewHolder(ItemTaskWallBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Set once per holder and reads wallEntity at tap time. A recycled row therefore
            // reports its latest item, and a tap before the first bind does nothing.
            binding.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (wallEntity != null && listener != null) {
                        listener.onItemClick(view, wallEntity);
                    }
                }
            });
        }

        @Override
        public void bindData(Object bean, int position) {
            // A null item keeps the previous entity and leaves every view unchanged.
            if (bean != null) {
                wallEntity = (TaskWallEntity) bean;
                // Empty title, subtitle or icon clears the previous text or image, so a
                // recycled holder does not show stale content from another item.
                if (TextHelper.isNotNullOrZero(wallEntity.title)) {
                    binding.tvTitle.setText(wallEntity.title);
                } else {
                    binding.tvTitle.setText("");
                }
                if (TextHelper.isNotNullOrZero(wallEntity.subTitle)) {
                    binding.tvTips.setText(wallEntity.subTitle);
                } else {
                    binding.tvTips.setText("");
                }

                if (TextHelper.isNotNullOrZero(wallEntity.icon)) {
                    // The image takes the full screen width minus 32dp, and the height keeps a
                    // 343:110 ratio. For example, a 1080px screen at 3x density gives 984px wide
                    // and 984*110/343 = 315px high after integer division.
                    final int width = ScreenUtil.getScreenWidth(activity) - ScreenUtil.dp2px(activity, 32);
                    final int height = width * 110 / 343;
                    ScreenUtil.setViewSize(activity, binding.ivFace, width, height);
                    // Glide loads asynchronously and replaces any earlier request on ivFace.
                    Glide.with(activity).load(wallEntity.icon).into(binding.ivFace);
                } else {
                    Glide.with(activity).clear(binding.ivFace);
                }
            }
        }

        @Override
        public void onClick(View v) {

        }
    }

}
