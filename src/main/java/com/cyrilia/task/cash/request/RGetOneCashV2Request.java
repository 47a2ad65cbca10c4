/*
 * Builds a normal request for the "DNaccount/canGetOneYuan" action with no added parameters. It
 * logs the url and the query when it is built.
 */
package com.cyrilia.task.cash.request;

import com.cyrilia.task.http.AnRequestBase;
import com.landario.common_dealer.utils.LogUtils;

public class RGetOneCashV2Request extends AnRequestBase {

	private static final long serialVersionUID = 1L;
	
	public RGetOneCashV2Request() {
		super(TYPE_NORMAL, 0, "DNaccount/canGetOneYuan", "");
		LogUtils.e("req: "+ mAction, mUrl + "?" + mRequestParams.toString());
	}

}
