/*
 * Response wrapper whose data is a list of InvitePollEntity, starting null rather than empty.
 */
package com.cyrilia.task.invite.result;

import com.cyrilia.task.http.result.BaseResult;
import com.cyrilia.task.invite.entity.InvitePollEntity;

import java.util.List;

public class InviteScrollResult extends BaseResult{
    private static final long serialVersionUID = 1L;

    public List<InvitePollEntity> data;
}
