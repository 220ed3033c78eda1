/*
 * Shows the H5 page described by the TransH5Data in the "intentData" extra, and closes at once if
 * that extra is missing. initView blocks screenshots when asked, sets up the title bar, and joins
 * the page to native code through JsToNativeManager. A failed load shows a retry view, and the
 * back button and the title's back arrow both step through web history before closing. Resume,
 * new-intent and destroy events go out on the EventBus.
 */
package com.elterio.enyamusic.common.activity

import android.content.Intent
import android.view.View
import android.view.WindowManager
import app.callback.ICommonWebGoBack
import app.ui.binding.ActivityWebBinding
import app.util2.EventBus
import app.vipcenter.js.WebJsCallback
import app.web.bridge.JsToNativeManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.elterio.enyamusic.common.event.WebLifecycleEvent
import com.elterio.enyamusic.common.event.WebLifecycleEventType
import com.elterio.enyamusic.common.model.trans.TransH5Data
import com.elterio.enyamusic.common.widget.webview.WebProgressView
import org.koin.core.component.get

/**
 * H5 页面（/common/web）：标题、加载失败重试，页面通过 window.android 调用原生（JsToNativeManager）
 */
@Route(path = "/common/web")
class WebActivity : BaseBindingActivity<ActivityWebBinding>(), ICommonWebGoBack {

    private val jsToNativeManager: JsToNativeManager by lazy { get<JsToNativeManager>() }

    private var intentData: TransH5Data? = null

    override fun initView() {
        // A missing extra casts to null, and the next line then finishes the activity and returns
        // from initView.
        intentData = intent.getSerializableExtra("intentData") as TransH5Data?
        val data = intentData ?: return finish()
        if (data.isNotAbleCapture) {
            // FLAG_SECURE keeps this window out of screenshots and screen recordings.
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        binding?.apply {
            baseTitle.visibility = if (data.isShowTitle) View.VISIBLE else View.GONE
            baseTitle.setTitle(data.title)
            baseTitle.setBackClick { onWebviewBackClick() }
            enyaErrorView.hide()
            // callbacks first, then init hands them this page and its web view
            jsToNativeManager.addCallback(WebJsCallback())
            jsToNativeManager.init(this@WebActivity, webView)
            // Page scripts see this object as window.android, and because it is added before
            // loadUrl the first page load already has it.
            webView.addJavascriptInterface(jsToNativeManager, "android")
            webView.setLoadSucListener(object : WebProgressView.LoadSucListener {
                override fun loadError() {
                    // Retry reloads the current URL, and loadSuc hides the error view again once a
                    // load succeeds.
                    enyaErrorView.showError { webView.reload() }
                }

                override fun loadSuc() {
                    enyaErrorView.hide()
                }
            })
            webView.loadUrl(data.url)
        }
    }

    fun updateTitle(title: String) {
        binding?.baseTitle?.setTitle(title)
    }

    override fun onWebviewBackClick() {
        val webView = binding?.webView
        // With no binding, or no web history left, the page closes. Otherwise it moves one page
        // back.
        if (webView != null && webView.canGoBack()) {
            webView.goBack()
        } else {
            finish()
        }
    }

    /**
     * The system back button follows the same rule as the title's back arrow.
     */
    override fun onBackPressed() {
        onWebviewBackClick()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // WX_PAY_RESULT from WXPayEntryActivity goes to the page's pay callback
        get<EventBus>().post(WebLifecycleEvent(WebLifecycleEventType.ON_NEW_INTENT, intent))
    }

    override fun onResume() {
        super.onResume()
        get<EventBus>().post(WebLifecycleEvent(WebLifecycleEventType.ON_RESUME))
    }

    override fun onDestroy() {
        // The event is posted first. Then the bridge and the web view are destroyed, and
        // super.onDestroy runs last.
        get<EventBus>().post(WebLifecycleEvent(WebLifecycleEventType.ON_DESTROY))
        jsToNativeManager.destroy()
        binding?.webView?.destroyWebView()
        super.onDestroy()
    }
}
