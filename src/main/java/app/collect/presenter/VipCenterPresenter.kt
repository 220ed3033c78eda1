/*
 * Starts WeChat Pay or Alipay payments for an order and then polls the server until it confirms
 * the order is paid. payOrder and payOrderAlipay record the order id, reset the retry count and
 * keep the pay task, so the activity's onNewIntent and onResume can be forwarded to it once. Each
 * task is given requestPayStatusApi as its callback; that call checks the status, and while the
 * order is unpaid or the check fails, retryPayRequestApi schedules another check on a Handler.
 * Polling ends with onCheckPayStatusSuc or, once retries run out, onCheckPayStatusFail, both after
 * dismissing loading.
 */
package app.collect.presenter

import android.content.Intent
import android.os.Handler
import com.elterio.enyamusic.common.activity.BaseBindingActivity
import app.common.api.ICommonApi
import com.elterio.enyamusic.common.model.WXPayModel
import app.pay.AliPayTask
import app.pay.BasePayTask
import app.pay.WxPayTask
import com.evrilin.android.common.api.mvp.iview.IBaseView
import com.evrilin.android.common.api.model.IRequestObjApi
import common.api.mvp.presenter.BasePresenter
import app.api.retrofit.ApiManager
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.get

class VipCenterPresenter(
    val coroutineScope: CoroutineScope,
    val iVipCenterPresenter: IVipCenterPresenter
) :
    BasePresenter(coroutineScope) {

    private val iEnyaApi by lazy { get<ApiManager>().create(ICommonApi::class.java) }

    interface IVipCenterPresenter : IBaseView {
        fun onCheckPayStatusSuc()
        fun onCheckPayStatusFail()
    }

    /**
     * Pending task awaiting activity events; it is dropped after one forward, or by clear()
     * without forwarding.
     */
    private var enyaPayTask: BasePayTask? = null

    fun clear() {
        enyaPayTask = null
    }

    fun onNewIntent(intent: Intent?) {
        if (enyaPayTask != null) {
            enyaPayTask!!.onNewIntent(intent);
        }
        enyaPayTask = null;
    }

    fun onResume() {
        if (enyaPayTask != null) {
            enyaPayTask!!.onResume();
        }
        enyaPayTask = null;
    }


    fun payOrder(orderId: String, result: WXPayModel) {

        // Set before paying because the status poll reads this id; each payment gets the full retry budget.
        mCurrentOrderId = orderId
        mCurRetryTime = 0

        // The coroutine scope must be a BaseBindingActivity, since it is cast to one here to build
        // the task and later to dismiss loading.
        val wxPayTask = WxPayTask((coroutineScope as BaseBindingActivity<*>)) {
            requestPayStatusApi()
        }
        result.packages = "Sign=WXPay"
        result.mch_id = "YOUR_WX_MCH_ID"
        wxPayTask.pay(result)
        enyaPayTask = wxPayTask
    }

    fun payOrderAlipay(orderId: String, orderInfo: String) {
        mCurrentOrderId = orderId
        mCurRetryTime = 0

        val alipayTask = AliPayTask(coroutineScope as BaseBindingActivity<*>) {
            requestPayStatusApi()
        }
        alipayTask.pay(orderInfo)
        enyaPayTask = alipayTask
    }

    // 发起付款后通过查询接口轮询支付状态，作为回调处理

    private var RETRY_TIME = 10
    private var CHECK_TIME = 5000L
    private val handler = Handler()
    private var mCurrentOrderId = ""
    private var mCurRetryTime = 0
    private var isRequestWxPay = false


    private fun requestPayStatusApi() {
        // With an empty order id no request is made and neither view callback fires.
        if (mCurrentOrderId.isNotEmpty()) {

            requestObj(
                    iEnyaApi.checkPayStatus(mCurrentOrderId),
                    object : IRequestObjApi<Boolean>(){
                        override fun onSuccess(code: String, b: Boolean?) {
                            // Only an explicit true counts as paid; false or a null body goes to
                            // retry just like an error.
                            if (b == true) {
                                (coroutineScope as BaseBindingActivity<*>).dismissLoading()
                                iVipCenterPresenter.onCheckPayStatusSuc()
                            } else {
                                retryPayRequestApi()
                            }
                        }

                        override fun onError(code: String, msg: String) {
                            retryPayRequestApi()
                        }
                    }
            )
        }

    }

    private fun retryPayRequestApi() {
        // With RETRY_TIME 10 and CHECK_TIME 5000 ms, the first check plus ten retries means about
        // 50 s of waiting before failure is reported.
        if (mCurRetryTime < RETRY_TIME) {
            mCurRetryTime++

            handler.postDelayed(Runnable {
                requestPayStatusApi()
            }, CHECK_TIME)
        } else {
            (coroutineScope as BaseBindingActivity<*>).dismissLoading()
            iVipCenterPresenter.onCheckPayStatusFail()
        }
    }
}
