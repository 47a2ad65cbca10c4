/*
 * Handles the server's answer to a cash request for OneCashActivity. On finish it always hides the
 * loading dialog and clears requesting, so requestCash can run again. On success it records a
 * once-per-day analytics event, broadcasts a finance-changed action, refreshes the screen and
 * opens a result panel: type 3 shows the step-3 panel, and other types show the cash-ok panel with
 * a message. On failure it refreshes and shows the server message as a toast.
 */
package com.cyrilia.task.cash;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cyrilia.task.http.JsonResponseHandler;
import com.cyrilia.task.http.result.BaseResult;
import com.cyrilia.task.manager.AnalyticsHelper;
import com.landario.common_dealer.utils.ToastUtil;

class CashResultCallback extends JsonResponseHandler {
    final CashCallback callback;

    CashResultCallback(CashCallback callbackArg, Context contextArg, Class resultClass) {
        super(contextArg, resultClass);
        this.callback = callbackArg;
    }

    public void onRequestFinish() {
        callback.owner.dismissLoadingDialog();
        callback.owner.requesting = false;
    }

    public void onRequestSuccess(BaseResult result) {
        if (result == null)
            return;
        if (result.isSuccess()) {
            AnalyticsHelper.recordEventOncePerDay(callback.owner, "um_onecash_success_dialog");
            callback.owner.sendBroadcast(new Intent("com.belnelin.ttqw.action_finance_changed"));
            callback.owner.onRefresh();
            // cashType is the source passed to requestCash, which the activity takes from its
            // launching intent.
            if (callback.cashType == 3) {
                callback.owner.binding.rlStep3Dialog.setVisibility(View.VISIBLE);
            } else {
                callback.owner.binding.rlCashokDialog.setVisibility(View.VISIBLE);
                String msg = result.msg;
                // A message naming a WeChat or Alipay account is replaced by a fixed prefix plus
                // the account name; any other message is shown as received.
                if (msg.contains("微信账户中")) {
                    callback.owner.binding.tvMsg.setText("已发放至您的");
                    callback.owner.binding.tvAccountName.setText("微信账户");
                } else if (msg.contains("支付宝账户中")) {
                    callback.owner.binding.tvMsg.setText("已发放至您的");
                    callback.owner.binding.tvAccountName.setText("支付宝账户");
                } else {
                    callback.owner.binding.tvMsg.setText(msg);
                }
            }
        } else {
            callback.owner.onRefresh();
            ToastUtil.shortShow(callback.owner, result.msg);
        }
    }
}
