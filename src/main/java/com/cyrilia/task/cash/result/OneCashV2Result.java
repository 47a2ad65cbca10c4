/*
 * Holds the parsed response of the V2 request, exposing its payload as an OneCashV2Entity in data.
 */
package com.cyrilia.task.cash.result;

import com.cyrilia.task.cash.entity.OneCashV2Entity;
import com.cyrilia.task.http.result.BaseResult;

public class OneCashV2Result extends BaseResult {

    private static final long serialVersionUID = 1L;

    public OneCashV2Entity data;
}
