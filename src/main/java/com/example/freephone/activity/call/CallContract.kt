/*
 * Declares the call screen's contract. The presenter requests a call from a caller to a called
 * number with location and line id, and submits a call record id. The view receives the call
 * result and status updates.
 */
package com.example.freephone.activity.call

import com.landario.common_dealer.base.IBasePresenter
import com.landario.common_dealer.base.IBaseView
import com.landario.common_dealer.entity.FreeCallBean

interface CallContract {
    interface CallView : IBaseView {
        fun showCallSuccess(phone: String, bean: FreeCallBean?)
        fun showCallStatus(status: String, flag: Int, phone: String)
    }

    interface CallPresenter : IBasePresenter<CallView> {
        fun requestCall(phone: String, called: String, longitude: String, latitude: String, lineId: String)
        fun submitCallBack(userCallRecordId: String)
    }
}
