/*
 * Fetches contact-us information from MeApi and passes it to the callback given at construction as
 * a success flag plus a model. On success the model, which may be null, is sent with true. On
 * error the code and message are dropped and false with null is sent.
 */
package com.elterio.enyamusic.me.presenter

import app.me.api.MeApi
import com.elterio.enyamusic.me.model.ContactUsModel
import com.evrilin.android.common.api.model.IRequestObjApi
import common.api.mvp.presenter.BasePresenter
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.inject

class ContactUsPresenter(coroutineScope: CoroutineScope,  private val mIContactUsPresenter: IContactUsPresenter) :
    BasePresenter(coroutineScope) {


    private val iEnyaApi: MeApi by inject()


    /**
     * Unlike the other callbacks here, this one does not extend IBaseView, so this presenter does
     * not drive any loading state.
     */
    interface IContactUsPresenter {
        fun onGetContactUsInfo(isSuccess: Boolean, result: ContactUsModel?)
    }

    private val coroutineScope: CoroutineScope = coroutineScope

    fun getCoroutineScope(): CoroutineScope {
        return coroutineScope
    }

    fun getMIContactUsPresenter() = mIContactUsPresenter

    /**
     * 获取联系我们信息
     */
    fun getContactUsInfo() {
        iEnyaApi.getContactUsInfo()
            .requestObj(object : IRequestObjApi<ContactUsModel?>() {
                override fun onSuccess(code: String, model: ContactUsModel?) {
                    super.onSuccess(code, model)
                    getMIContactUsPresenter().onGetContactUsInfo(true,model)
                }
                override fun onError(code: String, msg: String) {
                    super.onError(code, msg)
                    getMIContactUsPresenter().onGetContactUsInfo(false,null)
                }
            })
    }
}
