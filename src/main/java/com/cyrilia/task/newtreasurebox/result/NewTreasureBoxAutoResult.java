/*
 * Response wrapper whose data field holds the parsed list of NewTreasureBoxAutoEntity entries,
 * alongside what BaseResult holds.
 */
package com.cyrilia.task.newtreasurebox.result;

import com.cyrilia.task.http.result.BaseResult;
import com.cyrilia.task.newtreasurebox.bean.NewTreasureBoxAutoEntity;

import java.util.List;

public class NewTreasureBoxAutoResult extends BaseResult {
    private static final long serialVersionUID = 1L;
    public List<NewTreasureBoxAutoEntity> data;
}
