/*
 * A WebView subclass that adds a horizontal ProgressBar as a child view along its top edge and
 * drives it from the chrome client's progress callbacks. The view client clears an error flag when
 * each page starts and sets it only for main-frame errors. When the page finishes, it reports
 * loadError or loadSuc to the single registered listener. JavaScript and DOM storage are switched
 * on at construction. destroyWebView detaches the view and clears its children before calling
 * destroy.
 */
package com.elterio.enyamusic.common.widget.webview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.core.content.ContextCompat

/** WebView with a thin loading bar on top; tells its listener whether the page loaded. */
@SuppressLint("SetJavaScriptEnabled")
class WebProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : WebView(context, attrs) {

    interface LoadSucListener {
        fun loadError()
        fun loadSuc()
    }

    private val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply {
        max = 100
    }
    private var loadSucListener: LoadSucListener? = null
    private var hasError = false

    init {
        // 3 dp converted to pixels and truncated; at density 2.75 this gives 8.25, stored as 8.
        val height = (3 * resources.displayMetrics.density).toInt()
        // WebView's own LayoutParams take x and y, so 0, 0 pins the bar to the top left.
        addView(progressBar, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, 0, 0))
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                progressBar.progress = newProgress
                // Hidden once progress reaches 100, so the bar does not stay over a finished page.
                progressBar.visibility = if (newProgress >= 100) GONE else VISIBLE
            }
        }
        webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                // Reset for each page, so an error on the previous page does not mark the next one
                // as failed.
                hasError = false
                progressBar.visibility = VISIBLE
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                // Only a failed page counts, not a failed image or script inside it.
                if (request.isForMainFrame) {
                    hasError = true
                }
            }

            override fun onPageFinished(view: WebView, url: String?) {
                progressBar.visibility = GONE
                // The listener is optional; with none set, the result is dropped.
                if (hasError) loadSucListener?.loadError() else loadSucListener?.loadSuc()
            }
        }
    }

    fun setProgressbarDrawable(drawableRes: Int) {
        progressBar.progressDrawable = ContextCompat.getDrawable(context, drawableRes)
    }

    fun setLoadSucListener(listener: LoadSucListener) {
        loadSucListener = listener
    }

    fun destroyWebView() {
        // Loading is stopped and the view detached from its parent before destroy, since a WebView
        // should not be destroyed while still attached.
        stopLoading()
        (parent as? ViewGroup)?.removeView(this)
        removeAllViews()
        destroy()
    }
}
