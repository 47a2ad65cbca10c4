package com.cyrilia.task.entity;

import java.util.List;

/**
 * 收益卡之
 */

public class CardTomorrowEntity extends BaseEntity {

    /**
     * May be null if absent. havaV and num describe the same card group.
     */
    public List<TicketEntity> adVouchers;

    /**
     * 收益卡-明日可用之 中的VipBase.Combine
     */
    public boolean havaV;

    /**
     * 收益卡-明日可用之 中的VipBase.Exchange 中的num
     */
    public float num;
}
