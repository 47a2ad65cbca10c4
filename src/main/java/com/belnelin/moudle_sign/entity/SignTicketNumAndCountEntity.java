/*
 * Holds three integer counts, each described by its own field comment.
 */
package com.belnelin.moudle_sign.entity;

import com.cyrilia.task.entity.BaseEntity;

public class SignTicketNumAndCountEntity extends BaseEntity {

    public int reissueTickets;//	补签卡数量
    public int ticket;//	代金券数量
    public int sign;//	签到总次数
}
