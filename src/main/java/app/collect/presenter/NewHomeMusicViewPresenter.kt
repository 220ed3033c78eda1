/*
 * Loads the score tag list for a view and reports it through INewHomeQupuViewPresenter, with
 * loading shown in onStart and hidden in onCompletion around the single request.
 */
package app.collect.presenter

import app.common.api.ICommonApi
import com.elterio.enyamusic.common.model.QupuTagModel
import com.evrilin.android.common.api.model.IRequestObjApi
import com.evrilin.android.common.api.mvp.iview.IBaseView
import common.api.mvp.presenter.BasePresenter
import app.api.retrofit.ApiManager
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.get

class NewHomeMusicViewPresenter(val coroutineScope: CoroutineScope, val mINewHomeQupuViewPresenter: INewHomeQupuViewPresenter) : BasePresenter(coroutineScope) {


    /**
     * Resolved from the Koin container on first use, then reused for later tag requests.
     */
    private val iEnyaApi by lazy {
        get<ApiManager>().create(ICommonApi::class.java)
    }

    //获取曲谱标签列表
    fun getQupuTagList() {
        // Unlike the requests in CollectDirPresenter, this passes a trailing 0 (retryCount), and
        // loading is shown in onStart and hidden in onCompletion.
        requestObj(
            iEnyaApi.getQupuTagList(),
            object : IRequestObjApi<ArrayList<QupuTagModel>>() {
                override fun onSuccess(code: String, result: ArrayList<QupuTagModel>?) {
                    mINewHomeQupuViewPresenter.onQupuTagResult(true, result)
                }

                // Unlike getMusicListDir, this override does not call super.onCompletion.
                override fun onCompletion() {
                    mINewHomeQupuViewPresenter.hideLoading()
                }

                // Failure reports false with null, while success reports true with whatever list
                // arrived, which can itself be null.
                override fun onError(code: String, msg: String) {
                    mINewHomeQupuViewPresenter.onQupuTagResult(false, null)
                }

                override fun onStart() {
                    mINewHomeQupuViewPresenter.showLoading()
                }

            }, 0)
    }

    //曲谱标签结果响应
    interface INewHomeQupuViewPresenter : IBaseView {
        /**
         * isSuccess tells the view whether a null result means failure or an empty response.
         */
        fun onQupuTagResult(isSuccess: Boolean, result: ArrayList<QupuTagModel>?)
    }
}
