package com.cyrilia.task.callback;

import com.cyrilia.task.entity.CardTomorrowEntity;
import com.cyrilia.task.entity.TicketEntity;

import java.util.List;

/**
 * The ticket list and tomorrow's card are passed alongside the success flag, so implementations
 * should check the flag before relying on either value.
 */
public interface TicketCardListener {
    /**
     * 车票卡片业务结果回调
     *
     * @param isSuccess 是否成功
     * @param ticketList 车票列表
     * @param isCanExchange 是否是可以兑换的卡片
     * @param cardTomorrow 明日卡片信息
     */
    void onTicketCardResult(boolean isSuccess, List<TicketEntity> ticketList, boolean isCanExchange, CardTomorrowEntity cardTomorrow);
}
