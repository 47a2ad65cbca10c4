/*
 * Implements the person-screen presenter. Each method issues one mApi request, applies
 * RxUtil.schedulerTransformer, and subscribes a BaseObserver whose onSuccess and onError forward
 * to mView. Failures of route, phone-code, binding, account and user-info requests all become a
 * toast of the server message. Only checkFirstCall has its own error callback. The class keeps no
 * state of its own beyond what BasePresenter provides, so its methods can be called in any order.
 */
package com.example.freephone.activity.person

import com.landario.common_dealer.base.BaseData
import com.landario.common_dealer.base.BaseObserver
import com.landario.common_dealer.base.BasePresenter
import com.landario.common_dealer.entity.AccountBean
import com.landario.common_dealer.entity.BaseBean
import com.landario.common_dealer.entity.FirstCallBean
import com.landario.common_dealer.entity.RouteBean
import com.landario.common_dealer.entity.UserBean
import com.landario.common_dealer.util.RxUtil

class PersonPresenterImpl : BasePresenter<PersonContract.PersonView>(),
    PersonContract.PersonPresenter {
    /**
     * The route list may be null on success and is passed straight through, so showRouteList has
     * to handle null.
     */
    override fun getRouteList() {
        addRequest(
            mApi.routeList
                .compose(RxUtil.schedulerTransformer())
                .subscribeWith(object : BaseObserver<List<RouteBean>?>(mView) {
                    override fun onError(baseData: BaseData<List<RouteBean>?>) {
                        mView.showToastMsg(baseData.msg)
                    }

                    override fun onSuccess(baseData: BaseData<List<RouteBean>?>) {
                        mView.showRouteList(baseData.data)
                    }
                })
        )
    }

    /**
     * A successful send carries no data the view uses. The view is only told that the code went
     * out.
     */
    override fun getPhoneCode(phone: String) {
        addRequest(
            mApi.getPhoneCode(phone)
                .compose(RxUtil.schedulerTransformer())
                .subscribeWith(object : BaseObserver<BaseBean?>(mView) {
                    override fun onError(baseData: BaseData<BaseBean?>) {
                        mView.showToastMsg(baseData.msg)
                    }

                    override fun onSuccess(baseData: BaseData<BaseBean?>) {
                        mView.onPhoneCodeSent()
                    }
                })
        )
    }

    /**
     * On success the server message, not the data, is passed to the view.
     */
    override fun bindPhone(phone: String, code: String) {
        addRequest(
            mApi.bindPhone(phone, code)
                .compose(RxUtil.schedulerTransformer())
                .subscribeWith(object : BaseObserver<BaseBean?>(mView) {
                    override fun onError(baseData: BaseData<BaseBean?>) {
                        mView.showToastMsg(baseData.msg)
                    }

                    override fun onSuccess(baseData: BaseData<BaseBean?>) {
                        mView.onBindPhoneSuccess(baseData.msg)
                    }
                })
        )
    }

    /**
     * The request takes no parameters. phone and called are captured by the observer and returned
     * with the result, so the view can pair the answer with the call it was checking.
     */
    override fun checkFirstCall(phone: String, called: String) {
        addRequest(
            mApi.isFirstCall
                .compose(RxUtil.schedulerTransformer())
                .subscribeWith(object : BaseObserver<FirstCallBean?>(mView) {
                    override fun onSuccess(baseData: BaseData<FirstCallBean?>) {
                        mView.showFirstCall(baseData.data, phone, called)
                    }

                    override fun onError(baseData: BaseData<FirstCallBean?>) {
                        // Unlike the other methods, a failure here goes to a dedicated callback
                        // instead of a toast.
                        mView.showFirstCallError(baseData.msg)
                    }
                })
        )
    }

    /**
     * The account request takes no arguments. phone and called only ride along in the closure to
     * showAccount.
     */
    override fun loadAccount(phone: String, called: String) {
        addRequest(
            mApi.account
                .compose(RxUtil.schedulerTransformer())
                .subscribeWith(object : BaseObserver<AccountBean>(mView) {
                    override fun onError(baseData: BaseData<AccountBean>) {
                        mView.showToastMsg(baseData.msg)
                    }

                    override fun onSuccess(baseData: BaseData<AccountBean>) {
                        mView.showAccount(baseData.data, phone, called)
                    }
                })
        )
    }

    /**
     * Only called is echoed back with the user info. No phone value is involved here.
     */
    override fun loadUserInfo(called: String) {
        addRequest(
            mApi.userInfo
                .compose(RxUtil.schedulerTransformer())
                .subscribeWith(object : BaseObserver<UserBean?>(mView) {
                    override fun onError(baseData: BaseData<UserBean?>) {
                        mView.showToastMsg(baseData.msg)
                    }

                    override fun onSuccess(baseData: BaseData<UserBean?>) {
                        mView.showUserInfo(baseData.data, called)
                    }
                })
        )
    }
}
