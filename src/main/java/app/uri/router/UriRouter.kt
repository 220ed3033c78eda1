package app.uri.router

import android.content.Context
import android.net.Uri
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Resolves the app's own links (non-http URLs such as "enya://host/tool/tuner?x=1"): the link's path is a
 * page route, its query parameters go to the page as string extras.
 */
class UriRouter private constructor() {

    class UrlAction(private val path: String, private val params: Map<String, String>) {
        fun onUrlAction(context: Context) {
            val postcard = ARouter.getInstance().build(path)
            params.forEach { (k, v) -> postcard.withString(k, v) }
            postcard.navigation(context)
        }
    }

    /** The action for [url], or null when it names no route. */
    fun resolve(url: String): UrlAction? {
        val uri = Uri.parse(url)
        val path = uri.path?.takeIf { it.length > 1 && it.indexOf('/', 1) > 0 } ?: return null
        val params = uri.queryParameterNames.associateWith { uri.getQueryParameter(it) ?: "" }
        return UrlAction(path, params)
    }

    companion object {
        private val instance = UriRouter()

        @JvmStatic
        fun getInstance(): UriRouter = instance
    }
}
