/*
 * Sends a request that changes whether one item is collected and reports the result to the
 * callback given at construction. updateCollcetStatus builds a map of infoType, infoId and
 * updateStatus and hands it to MeApi.updateCollectStatus. Success goes to
 * onUpdateCollcetStatusSuc, an error shows the default error message, and completion hides
 * loading.
 */
package com.elterio.enyamusic.me.presenter

import app.me.api.MeApi
import com.evrilin.android.common.api.model.IRequestObjApi
import com.evrilin.android.common.api.mvp.iview.IBaseView
import common.api.mvp.presenter.BasePresenter
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.inject

class CollectStatusPresenter(coroutineScope: CoroutineScope, mICollectStatusPresenter: ICollectStatusPresenter) :
    BasePresenter(coroutineScope) {


    /**
     * Koin resolves this lazily on first use, so a MeApi binding must be registered before
     * updateCollcetStatus runs.
     */
    private val iEnyaApi: MeApi by inject()


    /**
     * The view implements this; extending IBaseView is what makes hideLoading available at
     * completion.
     */
    interface ICollectStatusPresenter : IBaseView {
        fun onUpdateCollcetStatusSuc()
    }

    private val coroutineScope: CoroutineScope = coroutineScope

    private val mICollectStatusPresenter: ICollectStatusPresenter = mICollectStatusPresenter
    fun getCoroutineScope(): CoroutineScope {
        return coroutineScope
    }

    fun getMICollectStatusPresenter(): ICollectStatusPresenter {
        return mICollectStatusPresenter
    }

    /**
     * 更新收藏情况
     */
    fun updateCollcetStatus(
        infoType: Int,
        infoId: String,
        status: Int
    ) {
        iEnyaApi.updateCollectStatus(HashMap<String, Any>().apply {
            this["infoType"] = infoType

            this["infoId"] = infoId
            // The caller's int is sent unchanged under the key updateStatus, not status.
            this["updateStatus"] = status
        }).requestObj(object : IRequestObjApi<Any>() {
            override fun onSuccess(code: String, result: Any?) {
                super.onSuccess(code, result)
                getMICollectStatusPresenter().onUpdateCollcetStatusSuc()
            }

            override fun onError(code: String, msg: String) {
                super.onError(code, msg)
                showDefaultErrorMsg()
            }

            override fun onCompletion() {
                super.onCompletion()
                // This presenter never calls showLoading itself, so any loading indicator must be
                // shown by the caller.
                getMICollectStatusPresenter().hideLoading()
            }


        })
    }

}
