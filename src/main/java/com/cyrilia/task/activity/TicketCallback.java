/*
 * Final step of the answer reward chain: it dismisses the loading dialog, turns the card info into
 * an amount (0 when absent), and opens the answer dialog for several sub-steps or the single
 * result dialog.
 */
package com.cyrilia.task.activity;

import com.cyrilia.task.entity.CardTomorrowEntity;
import com.cyrilia.task.entity.TaskAnswerEntity;
import com.cyrilia.task.entity.TicketEntity;
import com.cyrilia.task.callback.TicketCardListener;

import java.util.List;

/**
 * 回调接口
 */
class TicketCallback implements TicketCardListener {

    final UserStateCallback stateCallback;

    TicketCallback(UserStateCallback stateCallback) {
        this.stateCallback = stateCallback;
    }

    @Override
    public void onTicketCardResult(boolean success, List<TicketEntity> ticketData, boolean canExchange, CardTomorrowEntity cardInfo) {
        DetailTaskTypeMoreActivity tempActivity = stateCallback.listCallback.callback.activity;
        tempActivity.dismissLoadingDialog();

        float cardAmount = 0;
        if (cardInfo != null) {
            cardAmount = cardInfo.num;
        }

        CpaFinishCallback<DetailTaskTypeMoreActivity> callback = stateCallback.listCallback.callback;
        TaskAnswerEntity answer = callback.answerEntity;
        // Nothing is shown when the callback holds no answer.
        if (answer == null) {
            return;
        }
        if (answer.steps != null && answer.steps.size() > 1) {
            // stepCount, set in showAnswerSteps, picks the sub-step whose reward is shown. The
            // single dialog shows reward plus vipReward, for example 0.5 + 0.2 = 0.7.
            int index = tempActivity.stepCount;
            tempActivity.showAnswerDialog(tempActivity.otherUser, tempActivity.task, ticketData, cardInfo, answer, index, cardAmount, answer.steps.get(index).reward, callback.resultType);
        } else {
            tempActivity.showResultDialog(tempActivity.otherUser, tempActivity.task, ticketData, cardInfo, cardAmount, answer.reward + answer.vipReward, callback.resultType);
        }
    }
}
