/*
 * Callbacks a view supplies to BasePresenter: loading and toast feedback, plus one success hook
 * per shared request, with getJumpDoListSuccess also receiving the requested type.
 */
package com.landario.common_dealer.base;

import com.landario.common_dealer.entity.AccountBean;
import com.landario.common_dealer.entity.ConfigBean;
import com.landario.common_dealer.entity.JumpDoBean;
import com.landario.common_dealer.entity.UserBean;

import java.util.List;

public interface IBaseView {
    void showLoadingView();
    void showDismissView();
    void showToastMsg(String msg);

    void getAccountSuccess(AccountBean object);
    void getConfigSuccess(List<ConfigBean> list);
    void getJumpDoListSuccess(List<JumpDoBean> list, String type);

    void getUserInfoSuccess(UserBean object);

}
