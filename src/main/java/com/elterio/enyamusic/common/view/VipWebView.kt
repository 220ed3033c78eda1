/*
 * Hosts a web view for a VIP page, with a JS-to-native bridge obtained from Koin and an error view
 * that follows load results. Construction registers a callback, binds the bridge to the host
 * activity and exposes the bridge to page scripts as "android". loadError shows the error view,
 * whose retry reloads the page through JavaScript, and loadSuc hides it again. The navigation
 * methods hand off to the inner web view. release ends the view's use by updating VipPageTracker
 * with -1, destroying the web view and tearing down the bridge.
 */
package com.elterio.enyamusic.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.elterio.enyamusic.common.R
import com.elterio.enyamusic.common.activity.BaseBindingActivity
import app.ui.binding.VipWebviewBinding as ViewVipWebviewBinding
import app.util.VipPageTracker
import app.vipcenter.js.VipCenterJsCallback
import app.web.bridge.JsToNativeManager
import com.elterio.enyamusic.common.widget.webview.WebProgressView
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class VipWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), KoinComponent {
    private var url: String = ""
    private val jsToNativeManager: JsToNativeManager by lazy { get<JsToNativeManager>() }
    private val viewBinding = ViewVipWebviewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        viewBinding.enyaErrorView.hide()
        viewBinding.webView.setProgressbarDrawable(R.drawable.background_vip_progress_web_load)
        with(viewBinding.webView) {
            jsToNativeManager.addCallback(VipCenterJsCallback())
            // The cast requires the view's context to be a BaseBindingActivity, so any other
            // context throws ClassCastException during construction.
            jsToNativeManager.init(context as BaseBindingActivity<*>, viewBinding.webView)
            addJavascriptInterface(jsToNativeManager, "android")
            setLoadSucListener(object : WebProgressView.LoadSucListener {
                override fun loadError() {
                    with(viewBinding.enyaErrorView) {
                        showError {
                            //调用js刷新页面当前页面
                            viewBinding.webView.loadUrl("javascript:window.location.reload( true )")
                        }
                    }
                }

                override fun loadSuc() {
                    viewBinding.enyaErrorView.hide()
                }
            })
        }
    }

    fun loadUrl(url: String) {
        viewBinding.webView.loadUrl(url)
    }

    fun canGoBack(): Boolean {
        return viewBinding.webView.canGoBack()
    }

    fun goBack() {
        viewBinding.webView.goBack()
    }

    fun reload() {
        viewBinding.webView.reload()
    }

    fun release() {
        VipPageTracker.update(-1)
        viewBinding.webView.destroyWebView()
        jsToNativeManager.destroy()
    }
}
