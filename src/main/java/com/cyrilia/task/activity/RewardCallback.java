package com.cyrilia.task.activity;

import com.cyrilia.task.callback.CpaFinishListener;
import com.cyrilia.task.entity.TaskAnswerEntity;
import com.cyrilia.task.entity.TaskCpaFinishEntity;
import com.cyrilia.task.manager.TaskHelper;

import java.util.List;

/**
 * First link of the reward chain: adjust step rewards, pick a follow-up task, check channel, load
 * cards, then show the dialog.
 */
class RewardCallback implements CpaFinishListener {
    final TaskAnswerEntity answer;
    final int resultType;
    final DetailAnswerUrlActivity activity;

    RewardCallback(DetailAnswerUrlActivity activity, TaskAnswerEntity answer, int resultType) {
        this.activity = activity;
        this.answer = answer;
        this.resultType = resultType;
    }

    @Override
    public void onCpaFinishResult(boolean flag, List<TaskCpaFinishEntity> result) {
        // Adjustments apply only to multi-step answers. A null result marks every step done and
        // adds the daily prize; vipAdd is always added.
        if (answer != null && answer.steps != null && answer.steps.size() > 1) {
            if (result != null) {
                for (int i = 0; i < answer.steps.size(); i++) {
                    if (activity.findTodayTaskDone(answer.steps.get(i).stepId, result) == 1) {
                        answer.steps.get(i).todayTaskDone = 1;
                        answer.steps.get(i).reward += TaskHelper.getInstance().getTodayPrize();
                    }
                    answer.steps.get(i).reward += answer.steps.get(i).vipAdd;
                }
            } else {
                for (int i = 0; i < answer.steps.size(); i++) {
                    answer.steps.get(i).todayTaskDone = 1;
                    answer.steps.get(i).reward += TaskHelper.getInstance().getTodayPrize();
                    answer.steps.get(i).reward += answer.steps.get(i).vipAdd;
                }
            }
        }
        // Runs even when answer is null, so the chain always continues.
        TaskHelper.getInstance().fetchCplTasks(activity.activity, new PickTaskCallback(this));
    }

    @Override
    public void onRetry() {
    }
}
