package com.cyrilia.task.activity;

import com.cyrilia.task.callback.CpaFinishListener;
import com.cyrilia.task.entity.TaskAnswerEntity;
import com.cyrilia.task.entity.TaskCpaFinishEntity;
import com.cyrilia.task.manager.TaskHelper;

import java.util.List;

/**
 * 完成答题任务
 */
class CpaFinishCallback implements CpaFinishListener {

    final DetailTaskTypeMoreActivity activity;
    final TaskAnswerEntity answer;
    final int mode;

    CpaFinishCallback(DetailTaskTypeMoreActivity activity, TaskAnswerEntity answer, int mode) {
        this.activity = activity;
        this.answer = answer;
        this.mode = mode;
    }

    @Override
    public void onCpaFinishResult(boolean success, List<TaskCpaFinishEntity> list) {
        if (answer != null && answer.steps != null && answer.steps.size() > 1) {
            if (list != null) {
                for (int i = 0; i < answer.steps.size(); i++) {
                    if (activity.findTodayTaskDone(answer.steps.get(i).stepId, list) == 1) {
                        answer.steps.get(i).todayTaskDone = 1;
                        answer.steps.get(i).reward = answer.steps.get(i).reward + TaskHelper.getInstance().getTodayPrize();
                    }
                    answer.steps.get(i).reward = answer.steps.get(i).reward + answer.steps.get(i).vipAdd;
                }
            } else {
                for (int i = 0; i < answer.steps.size(); i++) {
                    answer.steps.get(i).todayTaskDone = 1;
                    answer.steps.get(i).reward = answer.steps.get(i).reward + TaskHelper.getInstance().getTodayPrize();
                    answer.steps.get(i).reward = answer.steps.get(i).reward + answer.steps.get(i).vipAdd;
                }
            }
        }
        // The next link, after recommended tasks and user state, fetches tickets and then opens
        // the reward dialog.
        TaskHelper.getInstance().fetchCplTasks(activity.activity, new TaskListCallback(this));
    }

    @Override
    public void onRetry() {
    }
}
