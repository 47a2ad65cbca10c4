/*
 * Extends BaseResult with a public data field holding the payload as a list of strings.
 */
package com.belnelin.moudle_sign.http.rresult;

import com.cyrilia.task.http.result.BaseResult;

import java.util.List;

public class SignTaskStringResult extends BaseResult {
    private static final long serialVersionUID = 1L;
    public List<String> data;
}
