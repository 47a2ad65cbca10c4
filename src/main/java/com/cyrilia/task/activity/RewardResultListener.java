/*
 * Handles the ticket-card result after a reward claim. When tomorrowEntity carries a positive num,
 * it builds a TicketRewardDialog on the callback's owner and shows it unless the activity is
 * finishing or the dialog is already showing. Otherwise it only shows a success toast.
 */
package com.cyrilia.task.activity;

import com.cyrilia.task.callback.TicketCardListener;
import com.cyrilia.task.dialog.TicketRewardDialog;
import com.cyrilia.task.entity.CardTomorrowEntity;
import com.cyrilia.task.entity.TicketEntity;
import com.landario.common_dealer.utils.ToastUtil;

import java.util.List;

class RewardResultListener implements TicketCardListener {
    final RewardCallback callback;

    RewardResultListener(final RewardCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onTicketCardResult(boolean success, List<TicketEntity> ticketVoucherList, boolean canExchange, CardTomorrowEntity tomorrowEntity) {
        if (tomorrowEntity != null && tomorrowEntity.num > 0) {
            // The second amount is num plus the claimed entity's reward. For example, num 2 and
            // reward 3 give 5.
            callback.owner.suspensionDialog = new TicketRewardDialog(callback.owner.activity, tomorrowEntity.num, tomorrowEntity.num + callback.entity.reward, ticketVoucherList, tomorrowEntity.adVouchers, null);
            if (!callback.owner.activity.isFinishing() && !callback.owner.suspensionDialog.isShowing()) {
                callback.owner.suspensionDialog.show();
            }
        } else {
            ToastUtil.shortShow(callback.owner.activity, "领取成功");
        }
    }
}
