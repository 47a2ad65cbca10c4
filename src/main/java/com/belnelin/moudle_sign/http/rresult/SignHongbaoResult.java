/*
 * Extends BaseResult with a public data field holding a CommenSignEntity as the response payload.
 */
package com.belnelin.moudle_sign.http.rresult;

import com.cyrilia.task.http.result.BaseResult;
import com.belnelin.moudle_sign.entity.CommenSignEntity;

public class SignHongbaoResult extends BaseResult {
    private static final long serialVersionUID = 1L;
    public CommenSignEntity data;
}
