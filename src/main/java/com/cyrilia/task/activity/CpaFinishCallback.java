/*
 * Pulls in today's completion data for a finished answer step and then starts the next stage of
 * the reward chain. When the answer has more than one step, it updates each step's done flag and
 * reward in place. It then asks TaskHelper for CPL tasks. The listener it passes is chosen by the
 * concrete activity type, so the result reaches the matching list or pick callback.
 */
package com.cyrilia.task.activity;

import com.cyrilia.task.callback.CpaFinishListener;
import com.cyrilia.task.entity.TaskAnswerEntity;
import com.cyrilia.task.entity.TaskCpaFinishEntity;
import com.cyrilia.task.manager.TaskHelper;

import java.util.List;

/**
 * A is the screen this callback reports to. resultType is handed unchanged down the chain to the
 * dialog that is finally shown.
 */
class CpaFinishCallback<A extends BaseTaskActivity> implements CpaFinishListener {
    final A activity;
    final TaskAnswerEntity answerEntity;
    final int resultType;

    /** DetailAnswerActivity chain (TaskPickCallback) or DetailTaskTypeMoreActivity chain (TaskListCallback). */
    CpaFinishCallback(A activity, TaskAnswerEntity answerEntity, int resultType) {
        this.activity = activity;
        this.answerEntity = answerEntity;
        this.resultType = resultType;
    }

    @Override
    public void onCpaFinishResult(boolean isOK, List<TaskCpaFinishEntity> list) {
        // Only multi-step answers are adjusted. A single-step answer keeps its rewards as they are
        // and goes straight to the task fetch.
        if (answerEntity!=null&&answerEntity.steps!=null&&answerEntity.steps.size()>1){
            // A null list means no per-step data is available, so every step is treated as done
            // today and gets the today prize.
            if (list!=null){
                for (int i=0;i<answerEntity.steps.size();i++){
                    if (activity.findTodayTaskDone(answerEntity.steps.get(i).stepId,list)==1){
                        answerEntity.steps.get(i).todayTaskDone=1;
                        answerEntity.steps.get(i).reward+=TaskHelper.getInstance().getTodayPrize();
                    }
                    // vipAdd is added to every step whether or not it was done today. With reward
                    // 1.0, today prize 0.5 and vipAdd 0.2, a done step ends at 1.7 and a step not
                    // done ends at 1.2. The fields are changed in place, so a second call would
                    // add both amounts again.
                    answerEntity.steps.get(i).reward+=answerEntity.steps.get(i).vipAdd;
                }
            } else {
                for (int i=0;i<answerEntity.steps.size();i++){
                    answerEntity.steps.get(i).todayTaskDone=1;
                    answerEntity.steps.get(i).reward+=TaskHelper.getInstance().getTodayPrize();
                    answerEntity.steps.get(i).reward+=answerEntity.steps.get(i).vipAdd;
                }
            }


        }
        // The unchecked casts hold only because the instanceof test picks the branch. Any activity
        // that is not a DetailTaskTypeMoreActivity takes the DetailAnswerActivity path.
        if (activity instanceof DetailTaskTypeMoreActivity) {
            TaskHelper.getInstance().fetchCplTasks(activity.activity, new TaskListCallback((CpaFinishCallback<DetailTaskTypeMoreActivity>) this));
        } else {
            TaskHelper.getInstance().fetchCplTasks(activity.activity, new TaskPickCallback((CpaFinishCallback<DetailAnswerActivity>) this));
        }
    }

    @Override
    public void onRetry() {

    }
}
