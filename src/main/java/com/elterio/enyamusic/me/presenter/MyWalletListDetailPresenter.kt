/*
 * Fetches paged wallet-account and integral-record lists through the injected MeApi and passes
 * each outcome to the view callback interface. Each fetch method wraps one API call in requestObj
 * with an IRequestObjApi listener. Success forwards the page result, and error forwards false with
 * a null result. The loading indicator is shown and hidden only when isFresh is true, so
 * later-page loads run without it.
 */
package com.elterio.enyamusic.me.presenter

import app.me.api.MeApi
import com.elterio.enyamusic.me.model.IntegralRecordItemModel
import com.elterio.enyamusic.me.model.WalletAccountListModel
import com.evrilin.android.common.api.mvp.iview.IBaseView
import common.api.mvp.presenter.BasePresenter
import com.evrilin.android.common.api.model.ApiPageResult
import com.evrilin.android.common.api.model.IRequestObjApi
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.inject

/**
 * 钱包列表 子界面 presenter
 */
class MyWalletListDetailPresenter(val coroutineScope: CoroutineScope, val mIMyWalletListDetailPresenter: IMyWalletListDetailPresenter) : BasePresenter(
    coroutineScope
) {

    /**
     * Koin's inject resolves this lazily, so MeApi is looked up on the first request, not at
     * construction.
     */
    private val iEnyaApi by inject<MeApi>()

    interface IMyWalletListDetailPresenter : IBaseView {
        /**
         * 获取到钱包账户列表信息
         */
        fun onGetWalletAccountList(isSuccess: Boolean, myWalletAccountListInfoData: ApiPageResult<WalletAccountListModel>?, type : Int, isFresh : Boolean)

        /**
         * 获取积分记录列表
         */
        fun onGetIntegralRecordList(
            isSuccess: Boolean, model: ApiPageResult<IntegralRecordItemModel>?, isFresh : Boolean
        )
    }

    /**
     * fundType goes to the API and is echoed back in the callback so the view can tell which list
     * a result belongs to; the page size is fixed at 20.
     */
    fun getAccountListInfo(fundType : Int, page: Int, isFresh : Boolean) {
        requestObj(iEnyaApi.getWalletAccountList(fundType, page, 20), object: IRequestObjApi<ApiPageResult<WalletAccountListModel>>() {
            override fun onSuccess(code: String, result: ApiPageResult<WalletAccountListModel>?) {
                mIMyWalletListDetailPresenter.onGetWalletAccountList(true, result, fundType, isFresh)
            }

            // Paired with onCompletion below, so a refresh shows and hides loading exactly when
            // the isFresh flag is set.
            override fun onStart() {
                if (isFresh){
                    mIMyWalletListDetailPresenter.showLoading()
                }
            }

            override fun onCompletion() {
                if (isFresh){
                    mIMyWalletListDetailPresenter.hideLoading()
                }
            }

            // The error code and message are dropped; the view only learns of the failure through
            // false and a null result.
            override fun onError(code: String, msg: String) {
                mIMyWalletListDetailPresenter.onGetWalletAccountList(false, null, fundType, isFresh)
            }

        })
    }

    /**
     * Follows the same flow as getAccountListInfo, without a fund type, also with page size 20.
     */
    fun getInteGralRecordInfo(page: Int, isFresh : Boolean) {
        requestObj(iEnyaApi.getIntegralRecordList(page, 20), object: IRequestObjApi<ApiPageResult<IntegralRecordItemModel>>() {
            override fun onSuccess(code: String, result: ApiPageResult<IntegralRecordItemModel>?) {
                mIMyWalletListDetailPresenter.onGetIntegralRecordList(true, result, isFresh)
            }

            override fun onStart() {
                if (isFresh){
                    mIMyWalletListDetailPresenter.showLoading()
                }
            }

            override fun onCompletion() {
                if (isFresh){
                    mIMyWalletListDetailPresenter.hideLoading()
                }
            }

            override fun onError(code: String, msg: String) {
                mIMyWalletListDetailPresenter.onGetIntegralRecordList(false, null, isFresh)
            }

        })
    }

}
