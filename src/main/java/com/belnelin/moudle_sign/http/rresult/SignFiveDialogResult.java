/*
 * Extends BaseResult with a public data field holding a SignFiveEntity payload.
 */
package com.belnelin.moudle_sign.http.rresult;

import com.cyrilia.task.http.result.BaseResult;
import com.belnelin.moudle_sign.entity.SignFiveEntity;

public class SignFiveDialogResult extends BaseResult {
    public SignFiveEntity data;
}
