/*
 * Response type extending BaseResult; its public data field holds one EveryDayDetailEntity.
 */
package com.cyrilia.task.everydayhongbao.result;

import com.cyrilia.task.everydayhongbao.entity.EveryDayDetailEntity;
import com.cyrilia.task.http.result.BaseResult;

public class EveryDetailResult extends BaseResult {
    public EveryDayDetailEntity data;
}
