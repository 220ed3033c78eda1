/*
 * Loads one page of the user's purchased course records for a musical type and reports the result
 * to the view. Success and failure go to the same view callback, told apart by a boolean. The
 * loading indicator is shown only for the first page.
 */
package com.elterio.enyamusic.me.presenter

import app.me.api.MeApi
import com.elterio.enyamusic.me.model.MyBuyRecordBean
import com.evrilin.android.common.api.model.ApiPageResult
import com.evrilin.android.common.api.model.IRequestObjApi
import com.evrilin.android.common.api.mvp.iview.IBaseView
import common.api.mvp.presenter.BasePresenter
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.inject

/**
 * 我购买的课程
 */
class MyBuyCoursePresenter(val coroutineScope: CoroutineScope, val iMyBuyPresenter : IMyBuyCoursePresenter) :
    BasePresenter(coroutineScope) {

    private val iEnyaApi: MeApi by inject()


    /**
     * 获取购买记录课程
     */
     fun getBuyCourseData(musicalType:String,page:Int = 1){

        // isRefresh is page == 1, so the default call reports true, while page 3 reports false and
        // lets the view tell a later page from a reload.
        requestObj(iEnyaApi.getMyBuyRecords(musicalType,"2",page), object : IRequestObjApi<ApiPageResult<MyBuyRecordBean>>(){
            override fun onSuccess(code: String, t: ApiPageResult<MyBuyRecordBean>?) {
                iMyBuyPresenter.onGetBuyCourseDataSuccess(true,t, musicalType,page == 1)
            }

            override fun onCompletion() {
                iMyBuyPresenter.dismissLoading()
            }

            override fun onError(code: String, msg: String) {
                // A failure reuses the success callback with isSuccess false and a null result,
                // and keeps musicalType so the view knows which list failed.
                iMyBuyPresenter.onGetBuyCourseDataSuccess(false,null, musicalType,page == 1)
            }

            override fun onStart() {
                // Later pages load without the indicator, yet onCompletion still calls
                // dismissLoading after every page.
                if(page == 1){
                    iMyBuyPresenter.showDefaultLoading()
                }
            }

        })

    }

    /**
     * IBaseView supplies the showDefaultLoading and dismissLoading calls used above.
     */
    interface IMyBuyCoursePresenter : IBaseView {

           fun onGetBuyCourseDataSuccess(isSuccess: Boolean, result: ApiPageResult<MyBuyRecordBean>?, musicalType: String, isRefresh: Boolean)
    }

}
