/*
 * Response type extending BaseResult; its public data field holds one EveryDayHongBaoEntity.
 */
package com.cyrilia.task.everydayhongbao.result;

import com.cyrilia.task.everydayhongbao.entity.EveryDayHongBaoEntity;
import com.cyrilia.task.http.result.BaseResult;

public class EverydayHongBaoResult extends BaseResult {

    public EveryDayHongBaoEntity data;
}
