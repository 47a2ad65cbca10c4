package com.cyrilia.task.activity;

import android.content.Context;
import android.os.Handler;

import com.cyrilia.task.entity.TaskCplRewardEntity;
import com.cyrilia.task.http.JsonResponseHandler;
import com.cyrilia.task.http.result.BaseResult;
import com.cyrilia.task.manager.AnalyticsHelper;
import com.cyrilia.task.manager.TaskHelper;
import com.landario.common_dealer.utils.ToastUtil;

/**
 * Handles a reward claim for one step. On success it records analytics, asks for voucher results
 * and reloads the page after 1 s. On failure it shows the server message; code 80005 also starts
 * the task's download or launch action.
 */
class RewardCallback extends JsonResponseHandler {
    final DetailCplActivity owner;
    final TaskCplRewardEntity entity;

    RewardCallback(DetailCplActivity owner, Context context, Class clazz, TaskCplRewardEntity entity) {
        super(context, clazz);
        this.owner = owner;
        this.entity = entity;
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
                if (owner.entryType == 1 || owner.entryType == 2) {
                    AnalyticsHelper.recordEvent(owner.activity, "sp_task_dialog_activity_task_cpl_get");
                } else {
                    AnalyticsHelper.recordEvent(owner.activity, "sp_task_cpl_get");
                }
                TaskHelper.getInstance().onCardFailed(owner.activity, entity.stepId, new RewardResultListener(this));
                // The delay gives the server time to record the claim before the page reloads; the
                // handler uses the looper of the thread where the response is handled.
                new Handler().postDelayed(new RefreshRunnable(this), 1000);
            } else {
                ToastUtil.shortShow(owner.activity, result.msg);
                if (result.code == 80005) {
                    try {
                        owner.rewardHelper.performAction();
                    } catch (Exception e) {
                    }
                }
            }
        } else {
            ToastUtil.shortShow(owner.activity, "操作失败");
        }
    }
}
