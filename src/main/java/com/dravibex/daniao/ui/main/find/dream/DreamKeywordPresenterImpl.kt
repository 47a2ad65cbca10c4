/*
 * Fetches dream keywords for a key through mApi and hands the result to the attached view. The
 * request is wrapped by RxUtil.schedulerTransformer, subscribed with a BaseObserver bound to
 * mView, and registered through addRequest.
 */
package com.dravibex.daniao.ui.main.find.dream

import com.landario.common_dealer.base.BaseData
import com.landario.common_dealer.base.BaseObserver
import com.landario.common_dealer.base.BasePresenter
import com.landario.common_dealer.entity.DreamKeywordBean
import com.landario.common_dealer.util.RxUtil
import com.dravibex.daniao.ui.main.find.dream.DreamKeywordContract.DreamKeywordPresenter
import com.dravibex.daniao.ui.main.find.dream.DreamKeywordContract.DreamKeywordView

class DreamKeywordPresenterImpl : BasePresenter<DreamKeywordView>(),
    DreamKeywordPresenter {
    override fun getDreamKeywordList(dreamKey: String) {
        addRequest(
            mApi
                .getDreamKeywordList(dreamKey)
                .compose(RxUtil.schedulerTransformer())
                .subscribeWith(object : BaseObserver<List<DreamKeywordBean>>(mView) {
                    // A failed response reaches the user only as a toast showing its message.
                    override fun onError(baseData: BaseData<List<DreamKeywordBean>>) {
                        mView.showToastMsg(baseData.msg)

                    }

                    override fun onSuccess(baseData: BaseData<List<DreamKeywordBean>>) {
                        // The data may be null; DreamKeywordView accepts a nullable list.
                        mView.showDreamKeywords(baseData.data)
                    }

                })
        )
    }

}
