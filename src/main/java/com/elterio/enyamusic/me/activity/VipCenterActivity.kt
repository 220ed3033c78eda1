/*
 * Shows the VIP center as a web page. initView builds the URL from the configured vipUrl, the page
 * source and the intent flags, then loads it. VipPageTracker state is set to 1 on creation and -1
 * on destroy. Resume, new-intent and destroy are posted as WebLifecycleEvent through EventBus.
 * Back moves through the web history before the screen closes.
 */
package com.elterio.enyamusic.me.activity

import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.elterio.enyamusic.common.activity.BaseBindingActivity
import com.elterio.enyamusic.common.event.WebLifecycleEvent
import com.elterio.enyamusic.common.event.WebLifecycleEventType
import com.elterio.enyamusic.common.model.AppH5UrlModel
import app.ui.binding.ActivityVipCenterBinding
import app.callback.ICommonWebGoBack
import app.util.UrlUtils
import app.util.VipPageTracker
import app.util2.EventBus
import app.util2.AnalyticsTracker
import org.koin.android.ext.android.get
import org.json.JSONObject

@Route(path = "/me/vip")
class VipCenterActivity :BaseBindingActivity<ActivityVipCenterBinding>(),ICommonWebGoBack{

    override fun initView() {
        // mPageSource is overwritten only when the "PAGE_SOURCE" extra exists; otherwise it keeps
        // its earlier value.
        intent.getStringExtra("PAGE_SOURCE")?.let {
            mPageSource = intent.getStringExtra("PAGE_SOURCE")?:""
        }
        VipPageTracker.setState(1)
        binding?.apply {
            var url =  UrlUtils.appendToken(get<AppH5UrlModel>().vipUrl, mPageSource)
            val isXuFei = intent.getBooleanExtra("isXuFei", false)
            val isPrivilege = intent.getBooleanExtra("isPrivilege", false)
            val vipRechargeId = intent.getStringExtra("vipRechargeId") ?: ""
            // isXuFei wins over isPrivilege, so with both true only "&isRecharge=1" is added.
            if (isXuFei) {
                url += "&isRecharge=1"
            } else if (isPrivilege) {
                url += "&isPrivilege=1"
            }
            // Added on its own. For example, isXuFei true with id "7" gives url +
            // "&isRecharge=1&vipRechargeId=7".
            if (vipRechargeId.isNotEmpty()) {
                url += "&vipRechargeId=$vipRechargeId"
            }
            vipWebView.loadUrl(url)
        }

        sendEnterCp()
    }

    private fun sendEnterCp() {
        // Logs the page-enter event together with the source used to build the URL.
        get<AnalyticsTracker>().trackEvent("page_enter_vip_center",JSONObject().apply {
            put("page_source", mPageSource)
        })
    }

    /**
     * super is not called, so system back only follows onWebviewBackClick.
     */
    override fun onBackPressed() {
        onWebviewBackClick()
    }

    override fun onWebviewBackClick() {
        // If binding is null, back does nothing and the activity stays open.
        binding?.apply { vipWebView?.let {
            if (it.canGoBack()) {
                it.goBack()
            } else {
                finish()
            }
        }
        }
    }

    override fun onDestroy() {
        // The web view is released before the destroy event is posted and before super.onDestroy.
        binding?.apply { vipWebView?.release() }
        get<EventBus>().post(WebLifecycleEvent(WebLifecycleEventType.ON_DESTROY))
        VipPageTracker.setState(-1)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The page is not reloaded here; the new intent is only forwarded in the event.
        get<EventBus>().post(WebLifecycleEvent(WebLifecycleEventType.ON_NEW_INTENT, intent))
    }

    override fun onResume() {
        super.onResume()
        get<EventBus>().post(WebLifecycleEvent(WebLifecycleEventType.ON_RESUME))
    }

}
