/*
 * Contract for binding a view to a presenter and releasing it.
 */
package com.landario.common_dealer.base;

public interface IBasePresenter<T extends IBaseView> {
    void attachView(T iView);
    void detachView();
}
