/*
 * Response type extending BaseResult whose public data field holds a list of
 * EveryDayHongBaoConfigEntity items.
 */
package com.cyrilia.task.everydayhongbao.result;

import com.cyrilia.task.everydayhongbao.entity.EveryDayHongBaoConfigEntity;
import com.cyrilia.task.http.result.BaseResult;

import java.util.List;

public class EverydayHongBaoConfigResult extends BaseResult {

    public List<EveryDayHongBaoConfigEntity> data;

}
