/*
 * Receives a success flag together with the card ticket entity as one callback.
 */
package com.cyrilia.task.callback;

import com.cyrilia.task.entity.TaskCplCardTicketEntity;

public interface CplCardTicketListener {
    /**
     * CPL卡券结果回调
     */
    void onCardTicketResult(boolean isSuccess, TaskCplCardTicketEntity taskCplCardTicket);
}
