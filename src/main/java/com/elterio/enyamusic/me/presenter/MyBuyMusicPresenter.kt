/*
 * Fetches one page of the user's purchased music through the injected MeApi and reports back to
 * the view passed in, which also runs the loading indicator. Success and failure share one
 * callback: isSuccess tells them apart, and result is null on failure.
 */
package com.elterio.enyamusic.me.presenter

import com.elterio.enyamusic.common.model.NewMusicModel
import app.me.api.MeApi
import com.evrilin.android.common.api.mvp.iview.IBaseView
import com.evrilin.android.common.api.model.ApiPageResult
import com.evrilin.android.common.api.model.IRequestObjApi
import common.api.mvp.presenter.BasePresenter
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.inject

class MyBuyMusicPresenter(
    val coroutineScope: CoroutineScope,
    val iMyBuyPresenter: IMyBuyMusicPresenter
) : BasePresenter(coroutineScope) {

    private val iEnyaApi: MeApi by inject()

    interface IMyBuyMusicPresenter : IBaseView{
        fun onGetBuyMusicDataSuccess(isSuccess: Boolean, result: ApiPageResult<NewMusicModel>?, isRefresh: Boolean)
    }

    fun getBuyMusicData(page: Int = 1) {
        requestObj(iEnyaApi.getMyBuyMusicList(page = page), object : IRequestObjApi<ApiPageResult<NewMusicModel>>(){

            override fun onSuccess(code: String, result: ApiPageResult<NewMusicModel>?) {
                // isRefresh comes from the page number, so page 1 reports true and any later page,
                // for example page 3, reports false.
                iMyBuyPresenter.onGetBuyMusicDataSuccess(true, result, page == 1)
            }

            override fun onError(code: String, msg: String) {
                iMyBuyPresenter.onGetBuyMusicDataSuccess(false, null, page == 1)

            }

            override fun onStart() {
                // only the first page shows the loading indicator
                if (page == 1) {
                    iMyBuyPresenter.showLoading()
                }

            }

            override fun onCompletion() {
                // Runs for every page, so it also hides the indicator on pages after the first,
                // where onStart never showed it.
                iMyBuyPresenter.hideLoading()

            }
        })
    }
}
