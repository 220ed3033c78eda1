/*
 * Base class shared by the Alipay and WeChat tasks, holding the activity and the order-query
 * callback, with empty lifecycle hooks that subclasses may override.
 */
package app.pay

import android.content.Intent
import app.util2.ToastUtils
import com.elterio.enyamusic.common.activity.BaseBindingActivity

abstract class BasePayTask(
    val activity: BaseBindingActivity<*>,
    val requestPayQuery: () -> Unit
) {
    companion object {
        const val PAY_SUCCESS = 0x99999
        const val PAY_ERROR = 0x9998
        const val WX_PAY_RESULT = "WX_PAY_RESULT"
    }

    open fun onNewIntent(intent: Intent?) {
    }

    open fun onResume() {

    }

    /**
     * Codes other than the two constants are ignored, so neither a toast nor a query happens for
     * them.
     */
    fun dealPayResult(code: Int) {
        when (code) {
            PAY_ERROR -> {
                ToastUtils.show("支付失败，请重试")
            }

            PAY_SUCCESS -> {
                activity.showLoading("订单处理中")
                requestPayQuery.invoke()
            }
        }
    }
}
