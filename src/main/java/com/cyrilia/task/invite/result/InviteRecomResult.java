/*
 * Response wrapper carrying one InviteRecomEntity in data, which is null until assigned.
 */
package com.cyrilia.task.invite.result;

import com.cyrilia.task.http.result.BaseResult;
import com.cyrilia.task.invite.entity.InviteRecomEntity;

public class InviteRecomResult extends BaseResult {

    private static final long serialVersionUID = 1L;
    public InviteRecomEntity data;
}
