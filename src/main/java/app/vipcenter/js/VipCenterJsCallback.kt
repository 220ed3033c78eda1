/*
 * Connects a VIP-center H5 page in a WebView to native payment. JSON pay messages from the page
 * are parsed and passed to a VipCenterPresenter, and the presenter's status-check results go back
 * to the page through a JavaScript call. init must run before messages arrive, because the
 * presenter and WebView are null until then and calls on them are skipped. The instance registers
 * itself on the Koin-provided EventBus when it is constructed. It follows web lifecycle events
 * posted there to resume or clear the presenter and to pass it new intents, and it unregisters
 * only on ON_DESTROY.
 */
package app.vipcenter.js

import android.webkit.WebView
import app.callback.VipCenterJsListener
import app.collect.presenter.VipCenterPresenter
import app.util.JsonUtils
import app.util2.EventBus
import com.elterio.enyamusic.common.activity.BaseBindingActivity
import com.elterio.enyamusic.common.event.VipCenterPayMessageEvent
import com.elterio.enyamusic.common.event.VipPaySuccessEvent
import com.elterio.enyamusic.common.event.WebLifecycleEvent
import com.elterio.enyamusic.common.event.WebLifecycleEventType
import com.elterio.enyamusic.common.model.WXPayModel
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.core.component.KoinComponent

class VipCenterJsCallback :
    VipCenterJsListener,
    VipCenterPresenter.IVipCenterPresenter,
    KoinComponent {

    init {
        getKoin().get<EventBus>().register(this)
    }

    private var activity: BaseBindingActivity<*>? = null

    private var webView: WebView? = null

    private var mPresenter: VipCenterPresenter? = null

    override fun init(activity: BaseBindingActivity<*>?, webView: WebView?) {
        this.activity = activity
        this.webView = webView
        // The activity must also be a CoroutineScope; the presenter gets that scope and reports
        // back to this object as its view interface.
        mPresenter = VipCenterPresenter(activity as CoroutineScope, this)
    }

    override fun showLoading() {

    }

    private fun notifyPayStatus(status: Int) {
        // Builds a javascript: URL for the page's setPayStatus, so status 1 gives
        // "javascript:setPayStatus(1)". evaluateJavascript runs it with no result callback, and
        // nothing runs if init has not set a WebView.
        val url = "javascript:setPayStatus($status)"
        webView?.evaluateJavascript(url, null)
    }

    /**
     * H5页面发消息，支付
     */
    override fun getPayMessage(event: String) {
        val payMessage = JsonUtils.fromJson(event, VipCenterPayMessageEvent::class.java)
        // Only types 1 and 2 are handled; any other type is ignored and the page gets no reply.
        when (payMessage.type) {
            //微信支付
            1 -> {
                val wxPayModel = JsonUtils.fromJson(payMessage.params, WXPayModel::class.java)
                mPresenter?.payOrder(payMessage.orderId, wxPayModel)
            }
            //支付宝
            2 -> {
                // The Alipay branch parses the params as WXPayModel only to read its orderString
                // field.
                val wxPayModel = JsonUtils.fromJson(payMessage.params, WXPayModel::class.java)
                mPresenter?.payOrderAlipay(payMessage.orderId, wxPayModel.orderString)
            }
        }
    }

    override fun onCheckPayStatusSuc() {
        notifyPayStatus(1)
        // The page is told first, and then a VipPaySuccessEvent is broadcast so other subscribers
        // can react to the payment.
        getKoin().get<EventBus>().post(VipPaySuccessEvent())
    }

    override fun onCheckPayStatusFail() {
        notifyPayStatus(0)
    }

    override fun onH5InitSuc() {}


    /**
     * Events are delivered on the main thread, where WebView calls must be made.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWebLifecycleEvent(event: WebLifecycleEvent) {
        when (event.type) {
            WebLifecycleEventType.ON_RESUME -> {
                mPresenter?.onResume()
            }
            WebLifecycleEventType.ON_DESTROY -> {
                // After this, no more lifecycle events reach this instance, including later CLEAR
                // or ON_RESUME events.
                getKoin().get<EventBus>().unregister(this)
            }
            WebLifecycleEventType.ON_NEW_INTENT -> {
                // A null intent is skipped, so the presenter only receives intents that are
                // present.
                if (event.intent != null) mPresenter?.onNewIntent(event.intent)
            }
            WebLifecycleEventType.CLEAR -> {
                mPresenter?.clear()
            }
            else -> {}
        }
    }

    override fun dismissLoading() {
    }

    override fun destroy() {
        // This only clears the presenter; the EventBus registration stays until an ON_DESTROY
        // event arrives.
        mPresenter?.clear()
    }

}
