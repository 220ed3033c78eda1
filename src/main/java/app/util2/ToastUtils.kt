/*
 * Shows short toasts from any thread by posting them to a handler on the main looper, using the
 * Context that Koin resolves. ToastHelper and every alias method lead into show, so null or blank
 * text is dropped on every path.
 */
package app.util2

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import org.koin.java.KoinJavaComponent

/**
 * Short toasts on the main thread, with the application context. Blank messages show nothing.
 */
object ToastUtils {
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmField
    val helper = ToastHelper

    @JvmField
    val toastHelper = ToastHelper

    @JvmStatic
    fun show(msg: String?) {
        if (msg.isNullOrBlank()) return
        // Koin must already be started with a Context definition; without one, this lookup throws.
        val context = KoinJavaComponent.get<Context>(Context::class.java)
        mainHandler.post { Toast.makeText(context, msg, Toast.LENGTH_SHORT).show() }
    }

    @JvmStatic
    fun showToast(msg: String?) = show(msg)

    @JvmStatic
    fun shortToast(msg: String?) = show(msg)

    @JvmStatic
    fun toastFail(msg: String?) = show(msg)

    object ToastHelper {
        @JvmStatic
        fun show(msg: String?) = ToastUtils.show(msg)

        @JvmStatic
        fun showToast(msg: String?) = ToastUtils.show(msg)

        @JvmStatic
        fun showText(msg: String?) = ToastUtils.show(msg)

        @JvmStatic
        fun showRes(resId: Int) = showResource(resId)

        // The string is looked up on the calling thread before show posts it. An empty resource
        // string shows nothing.
        @JvmStatic
        fun showResource(resId: Int) =
            ToastUtils.show(KoinJavaComponent.get<Context>(Context::class.java).getString(resId))
    }
}
