/*
 * Builds a normal request for the "DNaccount/cash/oneYuan" action that carries the caller's
 * dataType as a string parameter. It logs the url and the query when it is built.
 */
package com.cyrilia.task.cash.request;

import com.cyrilia.task.http.AnRequestBase;
import com.landario.common_dealer.utils.LogUtils;

public class RGetOneCashCashRequest extends AnRequestBase {

	private static final long serialVersionUID = 1L;
	
	public RGetOneCashCashRequest(int dataType) {
		super(TYPE_NORMAL, 0, "DNaccount/cash/oneYuan", "");

		// The parameter is added after super has run, so the log line below includes it.
		mRequestParams.add("dataType", dataType + "");
		LogUtils.e("req: "+ mAction, mUrl + "?" + mRequestParams.toString());
	}

}
