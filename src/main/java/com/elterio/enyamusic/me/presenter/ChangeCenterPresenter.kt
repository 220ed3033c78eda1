/*
 * Sends course and gift activation codes to MeApi through BasePresenter.requestObj and passes each
 * result to the IChangeCenterPresenter view. Both requests call showLoading in onStart and
 * hideLoading in onCompletion, so the view sees these as a pair around each request. Course
 * activation reports both success and failure through onCourseActivationResult. Gift activation
 * reports only success through onActivationSuccess, and shows failures as a toast. A type "1" gift
 * whose checkFlag is true also posts VipPaySuccessEvent on the EventBus.
 */
package com.elterio.enyamusic.me.presenter

import com.elterio.enyamusic.common.event.VipPaySuccessEvent
import com.elterio.enyamusic.common.model.CourseActivationData
import com.elterio.enyamusic.common.model.SerialCheckData
import app.me.api.MeApi
import com.evrilin.android.common.api.mvp.iview.IBaseView
import common.api.mvp.presenter.BasePresenter
import com.evrilin.android.common.api.model.ApiResponse
import com.evrilin.android.common.api.model.IRequestObjApi
import com.evrilin.android.common.api.model.IRequestOriginApi
import app.util2.ToastUtils
import app.util2.EventBus
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.get
import org.koin.core.component.inject

class ChangeCenterPresenter constructor(
    val coroutineScope: CoroutineScope,
    val iChangeCenterPresenter: IChangeCenterPresenter
) : BasePresenter(coroutineScope) {

    /**
     * Koin resolves MeApi lazily on first use, so a MeApi binding must be registered before either
     * activation method runs.
     */
    private val iEnyaApi by inject<MeApi>()

    fun activationCourse(courseString: String) {
        requestObj(
            iEnyaApi.activateCourse(courseString),
            object : IRequestObjApi<CourseActivationData?>() {
                override fun onStart() {
                    iChangeCenterPresenter.showLoading()
                }

                override fun onSuccess(
                    code: String,
                    data: CourseActivationData?
                ) {
                    // On success, msg keeps its empty default, so the view should tell the outcome
                    // by isSuccess rather than by msg.
                    iChangeCenterPresenter.onCourseActivationResult(true, data)
                }

                override fun onError(code: String, msg: String) {
                    // On failure, the view gets null data and the server's message.
                    iChangeCenterPresenter.onCourseActivationResult(false, null, msg)
                }

                override fun onCompletion() {
                    iChangeCenterPresenter.hideLoading()
                }
            }
        )
    }

    // type 只处理 "1"、"3"、"4"，其他值不发起请求
    fun activationGift(
        giftString: String,
        type: String
    ) {
        (when (type) {
            "1" -> iEnyaApi.activateTypeOneGift(giftString)
            "3" -> iEnyaApi.activateTypeThreeGift(giftString)
            "4" -> iEnyaApi.activateTypeFourGift(giftString)
            else -> null
        })?.let {
            // Runs only when type matched one of the three endpoints; for any other type there is
            // no loading, toast or view callback.
            requestObj(
                it,
                object : IRequestOriginApi<SerialCheckData>() {
                    override fun onStart() {
                        iChangeCenterPresenter.showLoading()
                    }

                    override fun onSuccess(
                        code: String,
                        response: ApiResponse<SerialCheckData>?
                    ) {
                        // Only type "1" can post the event, and only when checkFlag is true; for
                        // example, type "3" with checkFlag true, or type "1" with checkFlag false,
                        // still reaches the view but posts nothing.
                        val g1 = type == "1"
                        if (g1) {
                            if (response?.data?.checkFlag == true)
                                get<EventBus>().post(VipPaySuccessEvent())
                        }
                        // Called on every success, even when response or data is null, in which
                        // case both arguments are null.
                        iChangeCenterPresenter.onActivationSuccess(
                            response?.data?.checkFlag,
                            response?.data?.userVipInfo
                        )
                    }

                    override fun onError(
                        code: String,
                        response: ApiResponse<SerialCheckData>?
                    ) {
                        // Gift failures never reach the view: only a toast with the server message
                        // appears, which may be null, and onCompletion still hides loading.
                        ToastUtils.showToast(response?.msg)
                    }

                    override fun onCompletion() {
                        iChangeCenterPresenter.hideLoading()
                    }
                }
            )
        }
    }

    interface IChangeCenterPresenter : IBaseView {
        fun onActivationSuccess(result: Boolean?, msg: String?)

        fun onCourseActivationResult(
            isSuccess: Boolean,
            result: CourseActivationData?,
            msg: String = ""
        )
    }
}
