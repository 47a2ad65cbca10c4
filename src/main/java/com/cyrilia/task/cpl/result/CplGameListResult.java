/*
 * Wraps a response whose data is the activity list entity.
 */
package com.cyrilia.task.cpl.result;

import com.cyrilia.task.cpl.bean.CplGameListEntity;
import com.cyrilia.task.http.result.BaseResult;

public class CplGameListResult extends BaseResult {
    public CplGameListEntity data;
}
