/*
 * A centered popup that shows a title, a web view with a local HTML service page, and cancel and
 * confirm buttons. onCreate looks up the title, web view and confirm button and stores them in
 * nullable fields. Until then, setDeviceType, setConfirmAction and setConfirmContent do nothing
 * through their safe calls, so callers must invoke them after the popup is created. Cancel and
 * confirm both close the popup.
 */
package com.elterio.enyamusic.me.view

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebView
import android.widget.TextView
import app.util.DensityUtils
import app.util2.AppUtils2
import com.elterio.enyamusic.me.R
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class DevicesServiceFixView(context: Context) : CenterPopupView(context) {
    override fun getImplLayoutId() = R.layout.view_device_service_fix

    private var titleView: TextView?=null

    private var protocolWebView: WebView?=null
    private var commitView: TextView?=null

    /**
     * Caps the popup width at 291 dp, converted to pixels for the current screen.
     */
    override fun getMaxWidth(): Int {
        return DensityUtils.dp2px(291f)
    }

    fun setDeviceType(deviceType: String) {
        // Only the exact string "1" picks the first title and page. Any other value, including an
        // empty string, falls through to the second variant.
        if (deviceType == "1") {
            titleView?.text="NEXG服务和维修"
            protocolWebView?.loadUrl("file:///android_asset/device_service_protocol.html")

        } else {
            titleView?.text="NEXG2服务和维修"
            protocolWebView?.loadUrl("file:///android_asset/device_service_protocol2.html")
        }
    }

    override fun onCreate() {
        super.onCreate()
        protocolWebView = findViewById(R.id.webView)
        commitView = findViewById(R.id.tv_commit)
        titleView = findViewById(R.id.tv_title)
        // 取消事件
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            if (AppUtils2.isDoubleClick().not()) {
                dismiss()
            }
        }

    }

    /**
     * Null clears the listener. Otherwise the action runs before dismiss(), and rapid repeat taps are
     * dropped by the double-click check.
     */
    fun setConfirmAction(action: (() -> Unit)?) {
        if (action == null) {
            commitView?.setOnClickListener(null)
        }else{
            commitView?.setOnClickListener {
                if (AppUtils2.isDoubleClick().not()) {
                    action.invoke()
                    dismiss()
                }
            }
        }
    }

    fun setConfirmContent(content:String){
        commitView?.text=content
    }
}
