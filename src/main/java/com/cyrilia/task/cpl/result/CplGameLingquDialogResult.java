/*
 * Wraps a response whose data holds totals and grouped claim records.
 */
package com.cyrilia.task.cpl.result;

import com.cyrilia.task.cpl.bean.CplGameLingquDialogEntity;
import com.cyrilia.task.http.result.BaseResult;

public class CplGameLingquDialogResult extends BaseResult {
    public CplGameLingquDialogEntity data;
}
