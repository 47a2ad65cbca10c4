/*
 * Response wrapper carrying a single TotalDiscipleEntity in data, which is null until assigned.
 */
package com.cyrilia.task.invite.result;

import com.cyrilia.task.http.result.BaseResult;
import com.cyrilia.task.invite.entity.TotalDiscipleEntity;

public class InviteApprenticeResult extends BaseResult {
    public TotalDiscipleEntity data;

}
