/*
 * Starts a WeChat payment and handles its result through the host activity's lifecycle. pay hands
 * the order fields to WxManager. The result can come back as an intent whose WX_PAY_RESULT extra
 * is 0 on success, which goes to dealPayResult and analytics. On every onResume the user is also
 * asked whether they paid, and confirming runs the order query.
 */
package app.pay

import android.content.Intent
import app.common.ui.dialog.EnyaCommonDialog as CommonDialog
import app.util.WxManager
import app.util2.AnalyticsTracker
import com.elterio.enyamusic.common.activity.BaseBindingActivity
import com.elterio.enyamusic.common.config.BizCommonConstants
import com.elterio.enyamusic.common.model.WXPayModel
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class WxPayTask(activity: BaseBindingActivity<*>, requestPayQuery: () -> Unit) : BasePayTask(activity, requestPayQuery),KoinComponent {

    override fun onNewIntent(intent: Intent?) {
        intent?.let {
            // A missing extra reads as -1, so it counts as a failure like any other nonzero value.
            val result = it.getIntExtra(WX_PAY_RESULT, -1)
            dealPayResult(if (result == 0) PAY_SUCCESS else PAY_ERROR)
            get<AnalyticsTracker>().trackEvent(
                "coin_recharge_result",
                JSONObject().apply {
                    put("status", if (result == 0) "成功" else "失败")
                    put("pay_type", "微信")
                }
            )
        }
    }

    // Asks the user whether the payment was completed before querying the order
    override fun onResume() {
        // The dialog is built once and reused; it cannot be dismissed by back or an outside touch,
        // so the user must pick a button.
        if (payTipDialog == null) {
            payTipDialog = CommonDialog.Companion.Builder(activity)
                .setMsgContent("是否完成支付")
                .setCancelContent("未支付")
                .setConfirmContent("已支付")
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setOnClickDialogBtn(object :CommonDialog.IEnyaCommonDialog{
                    override fun onClickConfirm() {
                        activity.showLoading("订单处理中")
                        requestPayQuery.invoke()
                    }

                    // Declining only closes the dialog and does not query the order.
                    override fun onClickCancel() = Unit
                })
                .build()
        }
        payTipDialog!!.show()
    }

    private var payTipDialog:CommonDialog? = null
    fun pay(payInfo: WXPayModel) {
        WxManager.instance.goToWxPay(
            BizCommonConstants.WX_APP_ID, payInfo.mch_id, payInfo.prepayid,
            payInfo.noncestr, payInfo.timestamp, payInfo.packages,
            payInfo.sign, ""
        )
    }
}
