/*
 * Response type extending BaseResult whose public data field holds one EveryDayHongBaoLinquEntity.
 */
package com.cyrilia.task.everydayhongbao.result;

import com.cyrilia.task.everydayhongbao.entity.EveryDayHongBaoLinquEntity;
import com.cyrilia.task.http.result.BaseResult;

public class EveryDayHongLingquResult extends BaseResult {
    public EveryDayHongBaoLinquEntity data;
}
