/*
 * Response wrapper whose data is a list of InviteEntity, null until assigned.
 */
package com.cyrilia.task.invite.result;

import com.cyrilia.task.http.result.BaseResult;
import com.cyrilia.task.invite.entity.InviteEntity;

import java.util.List;

public class InviteResult extends BaseResult {

    public List<InviteEntity> data;
}
