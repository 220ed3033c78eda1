/*
 * Callback interface for a WebView script bridge whose implementers receive a nullable activity
 * and WebView in init.
 */
package app.callback

import android.webkit.WebView
import com.elterio.enyamusic.common.activity.BaseBindingActivity
import org.koin.core.component.KoinComponent

interface BaseJsCallBack : KoinComponent {
    fun init(activity: BaseBindingActivity<*>?, webView: WebView?)
    fun onH5InitSuc()
    fun destroy()
}
