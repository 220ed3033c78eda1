/*
 * Runs an Alipay payment off the main thread and sends its outcome back to the UI thread. pay
 * creates a main-looper Handler and then starts a thread that calls PayTask.payV2. That thread
 * maps resultStatus to PAY_SUCCESS or PAY_ERROR, logs an analytics event and posts the code to the
 * Handler, which passes it to dealPayResult.
 */
package app.pay

import android.os.Handler
import android.os.Message
import app.util2.AnalyticsTracker
import com.alipay.sdk.app.PayTask
import com.elterio.enyamusic.common.activity.BaseBindingActivity
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class AliPayTask(activity: BaseBindingActivity<*>, requestPayQuery: () -> Unit) :
    BasePayTask(activity, requestPayQuery), KoinComponent {
    private var handler: Handler? = null

    fun pay(payInfo: String) {
        // The Handler is built on the first call and reused, so repeated pay calls share one
        // Handler.
        if (handler == null) {
            handler = object : Handler(activity.mainLooper) {
                override fun handleMessage(msg: Message) {
                    dealPayResult(msg.what)
                }
            }
        }
        // payV2 waits for the Alipay flow to finish, so it runs on its own thread, and each call
        // starts a new one.
        Thread {
            payInBackground(payInfo)
        }.start()
    }

    private fun payInBackground(payInfo: String) {
        val alipay = PayTask(activity)
        val map = alipay.payV2(payInfo, true)
        val msg = Message()
        // 9000, 8000 and 6004 go on to the order query; anything else counts as a failure
        when (map.get("resultStatus")) {
            "9000", "8000", "6004" -> {
                msg.what = PAY_SUCCESS
            }

            else -> {
                msg.what = PAY_ERROR
            }
        }
        get<AnalyticsTracker>().trackEvent(
            "coin_recharge_result",
            JSONObject().apply {
                put("status", if (msg.what == PAY_SUCCESS) "成功" else "失败")
                put("pay_type", "支付宝")
            })
        handler?.sendMessage(msg)
    }
}
