/*
 * Response wrapper whose data holds a list of DiscipleEntity, starting as an empty list rather
 * than null.
 */
package com.cyrilia.task.invite.result;

import com.cyrilia.task.http.result.BaseResult;
import com.cyrilia.task.invite.entity.DiscipleEntity;

import java.util.ArrayList;
import java.util.List;

public class DiscipleResult extends BaseResult {

    private static final long serialVersionUID = 1L;
    public List<DiscipleEntity> data = new ArrayList<>();
}
