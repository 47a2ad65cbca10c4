/*
 * Response wrapper whose data field holds a single NewTreasureBoxIsShowEntity parsed from the
 * reply.
 */
package com.cyrilia.task.newtreasurebox.result;

import com.cyrilia.task.http.result.BaseResult;
import com.cyrilia.task.newtreasurebox.bean.NewTreasureBoxIsShowEntity;

public class NewTreasureBoxIsShowResult extends BaseResult {
    private static final long serialVersionUID = 1L;
    public NewTreasureBoxIsShowEntity data;
}
