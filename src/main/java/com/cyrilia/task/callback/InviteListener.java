/*
 * Single callback that delivers an InviteEntity, with no separate success or failure flag.
 */
package com.cyrilia.task.callback;

import com.cyrilia.task.invite.entity.InviteEntity;

public interface InviteListener {

    /**
     * 邀请数据结果回调
     * @param inviteData 邀请数据
     */
    void onInviteResult(InviteEntity inviteData);
}
