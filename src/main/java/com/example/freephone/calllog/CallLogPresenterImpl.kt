/*
 * Each presenter method sends one request through mApi, applies RxUtil.schedulerTransformer,
 * subscribes a BaseObserver built with mView, and hands the subscription to addRequest. The
 * observer sends each outcome to exactly one view method. The phone and called arguments are
 * captured by the observer and passed back to the view unchanged, so the view does not need to
 * store them between the request and the reply. Most failures go to showToastMsg; checkFirstCall
 * sends its failures to showFirstCallError instead. The class keeps no state of its own beyond
 * what BasePresenter provides.
 */
package com.example.freephone.calllog

import com.example.freephone.calllog.CallLogContract.CallLogPresenter
import com.example.freephone.calllog.CallLogContract.CallLogView
import com.landario.common_dealer.base.BaseData
import com.landario.common_dealer.base.BaseObserver
import com.landario.common_dealer.base.BasePresenter
import com.landario.common_dealer.entity.AccountBean
import com.landario.common_dealer.entity.BaseBean
import com.landario.common_dealer.entity.FirstCallBean
import com.landario.common_dealer.entity.RouteBean
import com.landario.common_dealer.entity.UserBean
import com.landario.common_dealer.util.RxUtil

class CallLogPresenterImpl : BasePresenter<CallLogView>(), CallLogPresenter {
    /**
     * The phone and code go to the server without local checks. On success, the server's own
     * message is passed to showResult, and no response data is used.
     */
    override fun bindPhone(phone: String, code: String) {
        addRequest(mApi.bindPhone(phone, code)
                .compose(RxUtil.schedulerTransformer())
                .subscribeWith(object : BaseObserver<BaseBean>(mView) {
                    override fun onError(baseData: BaseData<BaseBean>) {
                        mView.showToastMsg(baseData.msg)
                    }

                    override fun onSuccess(baseData: BaseData<BaseBean>) {
                        mView.showResult(baseData.msg)
                    }

                }))
    }

    /**
     * This is the only method whose failure does not end in a toast. It goes to showFirstCallError
     * so the view can handle a failed check on its own path.
     */
    override fun checkFirstCall(phone: String, called: String) {
        addRequest(mApi.isFirstCall
                .compose(RxUtil.schedulerTransformer())
                .subscribeWith(object : BaseObserver<FirstCallBean>(mView) {
                    override fun onError(baseData: BaseData<FirstCallBean>) {
                        mView.showFirstCallError(baseData.msg)
                    }

                    override fun onSuccess(baseData: BaseData<FirstCallBean>) {
                        // baseData.data is passed through as is, and showFirstCallState accepts
                        // null for it.
                        mView.showFirstCallState(baseData.data, phone, called)
                    }

                }))
    }

    override fun loadAccount(phone: String, called: String) {
        addRequest(mApi.account
                .compose(RxUtil.schedulerTransformer())
                .subscribeWith(object : BaseObserver<AccountBean>(mView) {
                    override fun onError(baseData: BaseData<AccountBean>) {
                        mView.showToastMsg(baseData.msg)
                    }

                    override fun onSuccess(baseData: BaseData<AccountBean>) {
                        // The account data is returned with the same phone and called numbers the
                        // caller supplied.
                        mView.showAccount(baseData.data, phone, called)
                    }
                }))
    }

    override fun loadUserInfo(called: String) {
        addRequest(mApi.userInfo
                .compose(RxUtil.schedulerTransformer())
                .subscribeWith(object : BaseObserver<UserBean>(mView) {
                    override fun onError(baseData: BaseData<UserBean>) {
                        mView.showToastMsg(baseData.msg)
                    }

                    override fun onSuccess(baseData: BaseData<UserBean>) {
                        // The called number is returned with the user data so the view knows which
                        // call the reply belongs to.
                        mView.showUserInfo(baseData.data, called)
                    }
                }))
    }

    /**
     * On success, only the onPhoneCodeSent signal reaches the view, and the response body is
     * ignored.
     */
    override fun getPhoneCode(phone: String) {
        addRequest(mApi.getPhoneCode(phone)
                .compose(RxUtil.schedulerTransformer())
                .subscribeWith(object : BaseObserver<BaseBean>(mView) {
                    override fun onError(baseData: BaseData<BaseBean>) {
                        mView.showToastMsg(baseData.msg)
                    }

                    override fun onSuccess(baseData: BaseData<BaseBean>) {
                        mView.onPhoneCodeSent()
                    }
                }))
    }

    override fun getRouteList() {
        addRequest(mApi.routeList
                .compose(RxUtil.schedulerTransformer())
                .subscribeWith(object : BaseObserver<List<RouteBean>>(mView) {
                    override fun onError(baseData: BaseData<List<RouteBean>>) {
                        mView.showToastMsg(baseData.msg)
                    }

                    override fun onSuccess(baseData: BaseData<List<RouteBean>>) {
                        // The list is passed through without filtering, and showRouteList accepts
                        // null.
                        mView.showRouteList(baseData.data)
                    }

                }))
    }
}
