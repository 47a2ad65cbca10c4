/*
 * Wraps a response whose data is a list of bottom detail items.
 */
package com.cyrilia.task.cpl.result;

import com.cyrilia.task.cpl.bean.CplGameBottomItemDataEntity;
import com.cyrilia.task.http.result.BaseResult;

import java.util.List;

public class CplGameZhedieDataResult extends BaseResult {
    public List<CplGameBottomItemDataEntity> data;
}
