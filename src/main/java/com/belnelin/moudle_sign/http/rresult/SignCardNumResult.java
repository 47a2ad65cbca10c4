/*
 * Extends BaseResult with a public data field that holds a SignTicketNumAndCountEntity as the
 * response payload.
 */
package com.belnelin.moudle_sign.http.rresult;

import com.cyrilia.task.http.result.BaseResult;
import com.belnelin.moudle_sign.entity.SignTicketNumAndCountEntity;

public class SignCardNumResult extends BaseResult {
    private static final long serialVersionUID = 1L;
    public SignTicketNumAndCountEntity data;
}
