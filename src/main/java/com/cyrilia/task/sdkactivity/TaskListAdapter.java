/*
 * Shows a list of TaskEntity rows, each with logo, title, days left and reward in units of ten
 * thousand, plus a footer row for view type 44. onCreateViewHolder picks the holder by view type,
 * and onBindViewHolder gives it the item at the same position; other types go to BaseListAdapter.
 * Tapping a task row opens its detail page and then tells the registered TaskFinishListener.
 */
package com.cyrilia.task.sdkactivity;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrilia.task.adapter.BaseListAdapter;
import com.cyrilia.task.adapter.BindableViewHolder;
import com.cyrilia.task.binding.ItemMyTaskHistoryBinding;
import com.cyrilia.task.binding.TaskHistoryNoMoreBinding;
import com.cyrilia.task.entity.TaskEntity;
import com.cyrilia.task.manager.TaskNavigatorImpl;
import com.cyrilia.task.util.TextHelper;
import com.landario.common_dealer.util.ImageShowder;

import androidx.annotation.NonNull;

/**
 * 我的任务适配器
 */
public class TaskListAdapter extends BaseListAdapter<TaskEntity> {

    /**
     * Called after a task row has asked for its detail page to open.
     */
    public interface TaskFinishListener {
        void onTaskFinished();
    }

    private TaskFinishListener finishListener;

    protected TaskListAdapter(Activity activity) {
        super(activity);
    }

    /**
     * Must be set before any task row is tapped, because the click handler calls it directly.
     */
    public void setFinishListener(TaskFinishListener finishListener) {
        this.finishListener = finishListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Both custom holders get the item at this position; the footer holder ignores it.
        if (holder instanceof TaskViewHolder) {
            ((TaskViewHolder) holder).bindData(items.get(position), position);
        } else if (holder instanceof EmptyViewHolder) {
            ((EmptyViewHolder) holder).bindData(items.get(position), position);
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 gives a task row and 44 gives the footer; any other type is built by
        // BaseListAdapter.
        if (viewType == 0) {
            ItemMyTaskHistoryBinding binding = ItemMyTaskHistoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new TaskViewHolder(binding);
        } else if (viewType == 44) {
            TaskHistoryNoMoreBinding binding = TaskHistoryNoMoreBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new EmptyViewHolder(binding);
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    class TaskViewHolder extends BindableViewHolder {

        private final ItemMyTaskHistoryBinding binding;
        private TaskEntity taskEntity;

        public TaskViewHolder(ItemMyTaskHistoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void onTaskClick(View view) {
            TaskNavigatorImpl.getInstance().openTaskDetail(activity, taskEntity, "");
            // Runs after navigation, so the owner is told only once the detail page has been
            // requested.
            finishListener.onTaskFinished();
        }

        @Override
        public void bindData(Object bean, int position) {
            // A null item leaves every view as it was. An empty logo skips the image call, so the
            // image view keeps what it last showed.
            if (bean != null) {
                this.taskEntity = (TaskEntity) bean;
                if (TextHelper.isNotNullOrZero(taskEntity.logo)) {
                    ImageShowder.show(binding.ivPic, Uri.parse(taskEntity.logo));
                }
                binding.tvName.setText(taskEntity.title);
                // For example, remainDay 3 shows as 剩3天.
                binding.tvDay.setText("剩" + taskEntity.remainDay + "天");
                // Divides by 10000.0 before formatting to two decimals, so totalReward 25000
                // becomes 2.5 and is shown with the 万 suffix.
                binding.tvCoin.setText(TextHelper.formatDecimal((float) (taskEntity.totalReward / 10000.0), 2) + "万");
                binding.getRoot().setOnClickListener(view -> onTaskClick(view));
            }
        }

        @Override
        public void onClick(View v) {

        }
    }

    /**
     * Footer row with fixed content: bindData and onClick do nothing.
     */
    static class EmptyViewHolder extends BindableViewHolder {

        private TaskHistoryNoMoreBinding binding;

        public EmptyViewHolder(TaskHistoryNoMoreBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bindData(Object bean, int position) {

        }

        @Override
        public void onClick(View v) {

        }
    }
}
