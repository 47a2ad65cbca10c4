/*
 * Binds one step row per TaskDialogStep for view type 0 and leaves other types to BaseListAdapter.
 * It converts the reward and picks the right-hand text from the step's flags.
 */
package com.cyrilia.task.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrilia.task.binding.TaskDialogItemBinding;
import com.cyrilia.task.entity.TaskDialogStep;
import com.cyrilia.task.util.TextHelper;

/**
 * Step rows of the recommended-task dialog (TaskRewardDialog): step text, reward and whether it
 * was done today.
 */
public class TaskDialogAdapter extends BaseListAdapter<TaskDialogStep> {

    public TaskDialogAdapter(Activity activity) {
        super(activity);
    }

    static class StepViewHolder extends RecyclerView.ViewHolder {
        final TaskDialogItemBinding binding;

        StepViewHolder(TaskDialogItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof StepViewHolder) {
            TaskDialogItemBinding binding = ((StepViewHolder) holder).binding;
            TaskDialogStep step = items.get(position);
            binding.tvDes.setText(TextHelper.urlDecodeToText(step.comment));
            // The reward is divided by 100 before two-decimal formatting, with no currency suffix;
            // for example, 150 becomes 1.5.
            binding.tvMoney.setText("+" + TextHelper.formatDecimal(step.reward / 100f, 2));
            // A done-today flag of 1 takes precedence over todayRight. Otherwise todayRight is
            // shown, and a null todayRight gives empty text.
            binding.tvToday.setText(step.todayTaskDone == 1 ? "今日已完成" : (step.todayRight == null ? "" : step.todayRight));
            // The description is drawn as selected only when done is 1.
            binding.tvDes.setSelected(step.done == 1);
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new StepViewHolder(TaskDialogItemBinding.inflate(inflater, parent, false));
        }
        return super.onCreateViewHolder(parent, viewType);
    }
}
