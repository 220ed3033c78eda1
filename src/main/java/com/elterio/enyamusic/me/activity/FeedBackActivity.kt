/*
 * Shows the feedback web page in a WebView, appending the user's token to the feedback URL from a
 * Koin-provided AppH5UrlModel. A button opens HelpActivity. The title back button and the system
 * back key both step back through web history before closing. A load failure shows an error view
 * whose retry reloads the same URL, and a successful load hides it.
 */
package com.elterio.enyamusic.me.activity

import android.content.Intent
import app.util.UrlUtils
import app.util2.AppUtils2
import com.alibaba.android.arouter.facade.annotation.Route
import com.elterio.enyamusic.common.activity.BaseBindingActivity
import app.ui.binding.ActivityFeedBackBinding
import com.elterio.enyamusic.common.model.AppH5UrlModel
import com.elterio.enyamusic.common.widget.webview.WebProgressView
import org.koin.android.ext.android.get

/**
 * 功能描述：意见反馈
 */
@Route(path = "/me/feedback")
class FeedBackActivity : BaseBindingActivity<ActivityFeedBackBinding>() {

    override fun initView() {
        binding?.apply {
            // Clears any error state before the first load starts.
            enyaErrorView.hide()
            webView.loadUrl(UrlUtils.appendToken(get<AppH5UrlModel>().feedbackUrl))
            llCommit.setOnClickListener {
                if (AppUtils2.isDoubleClick())
                    return@setOnClickListener
                startActivity(Intent(this@FeedBackActivity,HelpActivity::class.java))
            }
            baseTitleLayout.setTitle("反馈与帮助")
            baseTitleLayout.setBackClick {
                goBackOrFinish()
            }

            webView.setLoadSucListener(object : WebProgressView.LoadSucListener {
                override fun loadError() {
                    // The retry resolves the model and appends the token again, repeating exactly
                    // the initial load.
                    enyaErrorView.showError(retry = { webView.loadUrl(UrlUtils.appendToken(get<AppH5UrlModel>().feedbackUrl)) })
                }

                override fun loadSuc() {
                    enyaErrorView.hide()
                }
            })
        }
    }

    override fun onBackPressed() {
        goBackOrFinish()
    }

    /**
     * Shared by the title back button and the system back key, so both behave the same way.
     */
    private fun goBackOrFinish() {
        // 返回网页上一页
        if (binding?.webView?.canGoBack() == true) {
            binding?.webView?.goBack()
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        // Releases the WebView before the base class's own teardown runs.
        binding?.webView?.destroyWebView()
        super.onDestroy()
    }
}
