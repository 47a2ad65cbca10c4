/*
 * Wraps a response whose data holds the chance-claim dialog contents.
 */
package com.cyrilia.task.cpl.result;

import com.cyrilia.task.cpl.bean.CplGameGetDialogEntity;
import com.cyrilia.task.http.result.BaseResult;

public class CplGameGetDialogResult extends BaseResult {
    public CplGameGetDialogEntity data;
}
