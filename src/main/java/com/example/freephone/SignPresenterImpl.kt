/*
 * Loads the sign list from mApi, applies the schedulers from RxUtil, and sends the outcome to the
 * attached view: the data goes to showSign, and an error message goes to a toast.
 */
package com.example.freephone

import com.landario.common_dealer.base.BaseData
import com.landario.common_dealer.base.BaseObserver
import com.landario.common_dealer.base.BasePresenter
import com.landario.common_dealer.entity.SignBean
import com.landario.common_dealer.util.RxUtil

class SignPresenterImpl : BasePresenter<SignContract.SignView>(), SignContract.SignPresenter {
    override fun getSignList() {
        // The subscription returned by subscribeWith is passed to addRequest instead of being
        // dropped.
        addRequest(
            mApi.signList
                .compose(RxUtil.schedulerTransformer())
                .subscribeWith(object : BaseObserver<SignBean>(mView) {
                    override fun onSuccess(baseData: BaseData<SignBean>) {
                        // The data field can be null, which the nullable showSign parameter
                        // allows.
                        mView.showSign(baseData.data)
                    }

                    override fun onError(baseData: BaseData<SignBean>) {
                        // On error the view gets only the response message, and showSign is not
                        // called.
                        mView.showToastMsg(baseData.msg)
                    }

                })
        )
    }
}
