/*
 * Response wrapper whose data is a list of TotalRewardEntity, initialised empty so that reading it
 * gives no null unless it is reassigned.
 */
package com.cyrilia.task.invite.result;

import com.cyrilia.task.http.result.BaseResult;
import com.cyrilia.task.invite.entity.TotalRewardEntity;

import java.util.ArrayList;
import java.util.List;

public class TotalRewardResult extends BaseResult {
    private static final long serialVersionUID = 1L;
    public List<TotalRewardEntity> data = new ArrayList<>();
}
