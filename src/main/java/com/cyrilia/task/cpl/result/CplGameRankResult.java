/*
 * Wraps a response whose data holds ranking rows and total.
 */
package com.cyrilia.task.cpl.result;

import com.cyrilia.task.cpl.bean.CplGameRankEntity;
import com.cyrilia.task.http.result.BaseResult;

public class CplGameRankResult extends BaseResult {
    public CplGameRankEntity data;
}
