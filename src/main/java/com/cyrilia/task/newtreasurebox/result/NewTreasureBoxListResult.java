/*
 * Response wrapper whose data field holds the parsed list of NewTreasureBoxEntity boxes from the
 * list request.
 */
package com.cyrilia.task.newtreasurebox.result;

import com.cyrilia.task.http.result.BaseResult;
import com.cyrilia.task.newtreasurebox.bean.NewTreasureBoxEntity;

import java.util.List;

public class NewTreasureBoxListResult extends BaseResult {
    private static final long serialVersionUID = 1L;
    public List<NewTreasureBoxEntity> data;
}
