/*
 * Listener handed to reportTaskAction for one cash request. On cancel it shows the owner's loading
 * dialog and sends a cash request of its type, whose answer goes to CashResultCallback; on error
 * it only clears the owner's requesting flag.
 */
package com.cyrilia.task.cash;

import com.cyrilia.task.callback.StringResultListener;
import com.cyrilia.task.cash.request.RGetOneCashCashRequest;
import com.cyrilia.task.http.AsyncHttpHelper;
import com.cyrilia.task.http.result.BaseResult;

class CashCallback implements StringResultListener {
    final OneCashActivity owner;
    final int cashType;

    CashCallback(OneCashActivity activity, int type) {
        this.owner = activity;
        this.cashType = type;
    }

    public void onCancel() {
        owner.showLoadingDialog(owner);
        RGetOneCashCashRequest request = new RGetOneCashCashRequest(cashType);
        AsyncHttpHelper.executeRequest(request, new CashResultCallback(this, owner, BaseResult.class));
    }

    public void onError(String msg) {
        owner.requesting = false;
    }
}
