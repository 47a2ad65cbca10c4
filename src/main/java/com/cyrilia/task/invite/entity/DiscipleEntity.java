/*
 * Holds one apprentice row: the id, nickname, join time and money in yuan, plus the confirmed
 * flag, which sets the row's button label and the flag sent on tap.
 */
package com.cyrilia.task.invite.entity;

import com.cyrilia.task.entity.BaseEntity;

/** An apprentice of the user (user/recom/list, user/recom/getUserRecomData). */
public class DiscipleEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    public int userId;
    public String nickName;
    public String faceUrl;
    public String createTime;
    public float money;
    /** Whether the user has confirmed this apprentice as valid. */
    public boolean confirmed;
}
