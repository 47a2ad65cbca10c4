/*
 * Last link of the reward chain. It takes the ticket and tomorrow-card data, closes the loading
 * dialog, and opens either the multi-step reward dialog or the single result dialog on the
 * DetailAnswerActivity. It reads the answer entity and result type held by the CpaFinishCallback
 * it reaches through the CardStateCallback and TaskPickCallback links.
 */
package com.cyrilia.task.activity;

import com.cyrilia.task.callback.TicketCardListener;
import com.cyrilia.task.entity.CardTomorrowEntity;
import com.cyrilia.task.entity.TaskAnswerPutEntity;
import com.cyrilia.task.entity.TicketEntity;

import java.util.List;

class TicketResultCallback implements TicketCardListener {
    final CardStateCallback cardStateCallback;

    TicketResultCallback(CardStateCallback cardStateCallback) {
        this.cardStateCallback = cardStateCallback;
    }

    @Override
    public void onTicketCardResult(
            boolean success,
            List<TicketEntity> list,
            boolean canExchange,
            CardTomorrowEntity tomorrowCard) {
        cardStateCallback.taskPickCallback.cpaCallback.activity.dismissLoadingDialog();
        // A null tomorrow card gives 0 for tomorrow's cash. Otherwise its num is used.
        float tomorrowCash = (tomorrowCard != null) ? tomorrowCard.num : 0f;

        TaskAnswerPutEntity ans = cardStateCallback.taskPickCallback.cpaCallback.answerEntity;
        // Multi-step answers show the step dialog with the current step's reward. Otherwise the
        // single dialog shows reward plus vipReward, or 0 when answerEntity is
        // null.
        if (ans != null && ans.steps != null && ans.steps.size() > 1) {
            // The reward comes from the step at the activity's stepCount, which showAnswerDialog
            // set to today's step. This reward already includes any prize and vipAdd added by
            // CpaFinishCallback.
            CpaFinishCallback<DetailAnswerActivity> cpaCb = cardStateCallback.taskPickCallback.cpaCallback;
            cpaCb.activity.showRewardDialog(
                    cpaCb.activity.otherUser,
                    cpaCb.activity.task,
                    list,
                    tomorrowCard,
                    cpaCb.answerEntity,
                    cpaCb.activity.stepCount,
                    tomorrowCash,
                    cpaCb.answerEntity.steps.get(cpaCb.activity.stepCount).reward,
                    cpaCb.resultType
            );
        } else {
            CpaFinishCallback<DetailAnswerActivity> cpaCb = cardStateCallback.taskPickCallback.cpaCallback;
            // For the single dialog, with reward 1.5 and vipReward 0.5 the amount shown is 2.0.
            cpaCb.activity.showResultDialog(
                    cpaCb.activity.otherUser,
                    cpaCb.activity.task,
                    list,
                    tomorrowCard,
                    tomorrowCash,
                    ans != null ? cpaCb.answerEntity.reward + cpaCb.answerEntity.vipReward : 0,
                    cpaCb.resultType
            );
        }
    }
}
