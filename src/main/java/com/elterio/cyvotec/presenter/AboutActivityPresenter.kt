/*
 * Requests the app's update data and reports the outcome to the About screen's view through a
 * callback interface. The loading indicator is shown when the request starts and hidden on
 * completion. Success is then split on whether any data came back.
 */
package com.elterio.cyvotec.presenter

import cyvotec.api.IEnyaApi
import com.elterio.cyvotec.model.UpdateData
import com.evrilin.android.common.api.model.IRequestObjApi
import com.evrilin.android.common.api.mvp.iview.IBaseView
import common.api.mvp.presenter.BasePresenter
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.inject

/*
* 关于页面 - presenter
*/
class AboutActivityPresenter(
    val coroutineScope: CoroutineScope,
    val mIAboutActivityPresenter: IAboutActivityPresenter
) : BasePresenter(coroutineScope) {
    private val iEnyaApi:IEnyaApi by inject()

    /**
     * The view implements these callbacks. Failure is reported both when the request errors and
     * when it succeeds with null data.
     */
    interface IAboutActivityPresenter : IBaseView {
        fun onGetAppVersionInfoSuc(updateData: UpdateData)
        fun onGetAppVersionInfoFail()
    }

    /*
    * 获取app版本
    */
    fun getAppVersionInfo(){
        requestObj(
            iEnyaApi.getUpdateData(),
            object : IRequestObjApi<UpdateData?>() {
                override fun onSuccess(
                    code: String,
                    data: UpdateData?
                ) {
                    super.onSuccess(code, data)
                    // A null body counts as failure, so the view still gets
                    // onGetAppVersionInfoFail instead of no callback at all.
                    data?.let {
                        mIAboutActivityPresenter.onGetAppVersionInfoSuc(it)
                    } ?: mIAboutActivityPresenter.onGetAppVersionInfoFail()

                }

                override fun onCompletion() {
                    super.onCompletion()
                    mIAboutActivityPresenter.hideLoading()
                }

                override fun onError(
                    code: String,
                    msg: String
                ) {
                    super.onError(code, msg)
                    mIAboutActivityPresenter.onGetAppVersionInfoFail()
                }

                override fun onStart() {
                    super.onStart()
                    mIAboutActivityPresenter.showLoading()
                }
            })
    }
}
