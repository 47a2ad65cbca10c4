/*
 * Invite summary: the user's invite code and id, with invitee counts and reward amounts both in
 * total and for today.
 */
package com.cyrilia.task.invite.entity;

import com.cyrilia.task.entity.BaseEntity;

/** Invite summary of the user (user/recom/sum). */
public class InviteRecomEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    public String inviteCode;
    public int userId;
    public int totalNumber;
    public float totalReward;
    public int todayNumber;
    public float todayReward;
}
