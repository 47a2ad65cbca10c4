/*
 * Holds one ticker line: an avatar URL and the text shown beside it.
 */
package com.cyrilia.task.invite.entity;

import com.cyrilia.task.entity.BaseEntity;

/** One line of the invite page's scrolling ticker (user/recom/getScrolList). */
public class InvitePollEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    public String faceUrl;
    public String text;
}
