/*
 * Wraps a response whose data is one dice roll outcome.
 */
package com.cyrilia.task.cpl.result;

import com.cyrilia.task.cpl.bean.CplGameYaoShaiZiEntity;
import com.cyrilia.task.http.result.BaseResult;

public class CplGameYaoShaiZiResult extends BaseResult {
    public CplGameYaoShaiZiEntity data;
}
