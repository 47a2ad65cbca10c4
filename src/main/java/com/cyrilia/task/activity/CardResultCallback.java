/*
 * Final link of the reward chain. It receives the ticket and card lookup, closes the loading
 * dialog and picks one of the activity's two reward dialogs. An answer with more than one step
 * gets showRewardDialog, with the reward of the step at the activity's stepCount. Any other answer
 * gets showResultDialog, with a flat reward. Every value is reached back through
 * cardActionCallback, pickTaskCallback and rewardCallback, so the whole chain must still hold the
 * same activity.
 */
package com.cyrilia.task.activity;

import com.cyrilia.task.entity.CardTomorrowEntity;
import com.cyrilia.task.entity.TicketEntity;
import com.cyrilia.task.callback.TicketCardListener;

import java.util.List;

class CardResultCallback implements TicketCardListener {
    final CardActionCallback cardActionCallback;

    CardResultCallback(CardActionCallback cardActionCallback) {
        this.cardActionCallback = cardActionCallback;
    }

    @Override
    public void onTicketCardResult(boolean success, List<TicketEntity> tickets, boolean canExchange, CardTomorrowEntity card) {
        cardActionCallback.pickTaskCallback.rewardCallback.activity.dismissLoadingDialog();
        // The card amount shown defaults to 0 when no card came back. For example, a card with num
        // 1.5 shows 1.5.
        float money = 0f;
        if (card != null) {
            money = card.num;
        }
        // A single-step answer falls through to the flat dialog even when answer.steps is
        // non-null. stepCount is used directly as the index into answer.steps.
        if (cardActionCallback.pickTaskCallback.rewardCallback.answer != null && cardActionCallback.pickTaskCallback.rewardCallback.answer.steps != null && cardActionCallback.pickTaskCallback.rewardCallback.answer.steps.size() > 1) {
            cardActionCallback.pickTaskCallback.rewardCallback.activity.showRewardDialog(cardActionCallback.pickTaskCallback.rewardCallback.activity.otherUser, cardActionCallback.pickTaskCallback.rewardCallback.activity.task, tickets, card, cardActionCallback.pickTaskCallback.rewardCallback.answer, cardActionCallback.pickTaskCallback.rewardCallback.activity.stepCount, money, cardActionCallback.pickTaskCallback.rewardCallback.answer.steps.get(cardActionCallback.pickTaskCallback.rewardCallback.activity.stepCount).reward, cardActionCallback.pickTaskCallback.rewardCallback.resultType);
        } else {
            // This branch is also reached when answer is null; a missing answer means 0 reward.
            cardActionCallback.pickTaskCallback.rewardCallback.activity.showResultDialog(cardActionCallback.pickTaskCallback.rewardCallback.activity.otherUser, cardActionCallback.pickTaskCallback.rewardCallback.activity.task, tickets, card, money, cardActionCallback.pickTaskCallback.rewardCallback.answer != null ? cardActionCallback.pickTaskCallback.rewardCallback.answer.reward + cardActionCallback.pickTaskCallback.rewardCallback.answer.vipReward : 0, cardActionCallback.pickTaskCallback.rewardCallback.resultType);
        }
    }
}
