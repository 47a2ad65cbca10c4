/*
 * One class serves two callers through two constructors, and each constructor fills only its own
 * fields and nulls the rest. The CpaFinishListener methods therefore need the
 * DetailAnswerUrlActivity constructor, and the response-handler methods need the DetailCplActivity
 * one.
 */
package com.cyrilia.task.activity;

import android.content.Context;
import android.os.Handler;
import com.cyrilia.task.callback.CpaFinishListener;
import com.cyrilia.task.entity.TaskAnswerEntity;
import com.cyrilia.task.entity.TaskCpaFinishEntity;
import com.cyrilia.task.entity.TaskCplRewardEntity;
import com.cyrilia.task.http.JsonResponseHandler;
import com.cyrilia.task.http.result.BaseResult;
import com.cyrilia.task.manager.AnalyticsHelper;
import com.cyrilia.task.manager.TaskHelper;
import com.landario.common_dealer.utils.ToastUtil;
import java.util.List;

/**
 * First link of the reward chain: adjust step rewards, pick a follow-up task, check channel, load
 * cards, then show the dialog (DetailAnswerUrlActivity).
 *
 * As a response handler (DetailCplActivity): handles a reward claim for one step. On success it
 * records analytics, asks for voucher results and reloads the page after 1 s. On failure it shows
 * the server message; code 80005 also starts the task's download or launch action.
 */
class RewardCallback extends JsonResponseHandler implements CpaFinishListener {
    /**
     * answer and resultType come from showAnswerDialog; answer may be null.
     */
    final TaskAnswerEntity answer;
    final int resultType;
    final DetailAnswerUrlActivity activity;

    final DetailCplActivity owner;
    final TaskCplRewardEntity entity;

    RewardCallback(DetailAnswerUrlActivity activity, TaskAnswerEntity answer, int resultType) {
        super(activity, BaseResult.class);
        this.activity = activity;
        this.answer = answer;
        this.resultType = resultType;
        this.owner = null;
        this.entity = null;
    }

    @Override
    public void onCpaFinishResult(boolean flag, List<TaskCpaFinishEntity> result) {
        // Rewards change only for answers with more than one step. A null result, not the flag,
        // makes every step count as done today. For example, reward 1.0, a daily prize of 0.3 and
        // vipAdd 0.2 give 1.5 for a done step and 1.2 otherwise.
        if (answer != null && answer.steps != null && answer.steps.size() > 1) {
            if (result != null) {
                for (int i = 0; i < answer.steps.size(); i++) {
                    if (activity.findTodayTaskDone(answer.steps.get(i).stepId, result) == 1) {
                        answer.steps.get(i).todayTaskDone = 1;
                        // The additions change the answer's step objects in place, and the reward
                        // dialog later reads them. No record of prized steps is kept here.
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
        // This runs whether or not rewards were adjusted, so single-step and null answers still
        // continue the chain.
        TaskHelper.getInstance().fetchCplTasks(activity.activity, new PickTaskCallback(this));
    }

    @Override
    public void onRetry() {
    }

    RewardCallback(DetailCplActivity owner, Context context, Class clazz, TaskCplRewardEntity entity) {
        super(context, clazz);
        this.owner = owner;
        this.entity = entity;
        this.activity = null;
        this.answer = null;
        this.resultType = 0;
    }

    @Override
    public void onRequestError() {
        ToastUtil.shortShow(owner.activity, "操作失败.");
    }

    @Override
    public void onRequestFinish() {
        owner.dismissLoadingDialog();
    }

    @Override
    public void onRequestSuccess(BaseResult result) {
        if (result != null) {
            if (result.isSuccess()) {
                // entryType 1 or 2 logs the dialog-entry event; every other value logs the plain
                // event.
                if (owner.entryType == 1 || owner.entryType == 2) {
                    AnalyticsHelper.recordEvent(owner.activity, "sp_task_dialog_activity_task_cpl_get");
                } else {
                    AnalyticsHelper.recordEvent(owner.activity, "sp_task_cpl_get");
                }
                // entity.stepId picks the step whose voucher result is requested, and
                // RewardResultListener holds this handler.
                TaskHelper.getInstance().onCardFailed(owner.activity, entity.stepId, new RewardResultListener(this));
                // A Handler made without arguments uses the current thread's Looper, so the reload
                // runs on the thread that delivered this response.
                new Handler().postDelayed(new RefreshRunnable(this), 1000);
            } else {
                ToastUtil.shortShow(owner.activity, result.msg);
                if (result.code == 80005) {
                    // Any exception from the action is dropped, and the failure toast already
                    // shown stays.
                    try {
                        owner.rewardHelper.performAction();
                    } catch (Exception e) {
                    }
                }
            }
        } else {
            // A null result counts as failure.
            ToastUtil.shortShow(owner.activity, "操作失败");
        }
    }
}
