/*
 * Wraps a response whose data is one ranking list entity.
 */
package com.cyrilia.task.cpl.result;

import com.cyrilia.task.cpl.bean.CplGameBangEntity;
import com.cyrilia.task.http.result.BaseResult;

public class CplGameBangResult extends BaseResult {
    public CplGameBangEntity data;
}
