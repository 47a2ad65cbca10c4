/*
 * Reply envelope whose data holds the account as an AccountBean.
 */
package com.cyrilia.task.http.result;

import com.landario.common_dealer.entity.AccountBean;

public class AccountResult extends BaseResult {
    private static final long serialVersionUID = 1L;

    public AccountBean data;
}
