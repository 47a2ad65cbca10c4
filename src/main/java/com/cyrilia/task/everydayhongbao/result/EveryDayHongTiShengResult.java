/*
 * Response type extending BaseResult; its public data field holds one EveryDayTiShengEntity.
 */
package com.cyrilia.task.everydayhongbao.result;

import com.cyrilia.task.everydayhongbao.entity.EveryDayTiShengEntity;
import com.cyrilia.task.http.result.BaseResult;

public class EveryDayHongTiShengResult extends BaseResult {

    public EveryDayTiShengEntity data;
}
