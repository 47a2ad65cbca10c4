package com.cyrilia.task.callback;

import com.cyrilia.task.entity.TicketEntity;

import java.util.List;

/**
 * Implementations should check the success flag before trusting the list contents.
 */
public interface TicketListListener {
    /**
     * 车票列表业务结果回调
     *
     * @param isSuccess 是否成功
     * @param ticketList 车票列表
     */
    void onTicketListResult(boolean isSuccess, List<TicketEntity> ticketList);
}
