/*
 * Opens a target URL. Links starting with "http" go to the iMessageUtils web-view hook, which must
 * be assigned first; anything else is resolved by UriRouter. Returns true only when a handler was
 * found and called. Blank input, an unset hook, no route or an exception give false.
 */
package common.h5.utils

import android.content.Context
import app.uri.router.UriRouter
import app.util2.Logger
import org.koin.core.component.KoinComponent

object MessageUtils: KoinComponent {

    var iMessageUtils: IMessageUtils? = null

    fun jumpToPageByUrl(context: Context, target_url: String?): Boolean {
        try {
            if (target_url == null || target_url.isBlank()) return false
            if (target_url.startsWith("http") || target_url.startsWith("https")) {
                iMessageUtils?.onGoToWebview(context, target_url) ?: return false
                return true
            } else {
                return UriRouter.getInstance().resolve(target_url)
                    ?.let { it.onUrlAction(context); true } ?: false
            }
        }catch (e: Exception) {
            Logger.logError(MessageUtils::class.java, e)
        }
        return false
    }

    interface IMessageUtils {
        fun onGoToWebview(context: Context, url: String)
    }

}
