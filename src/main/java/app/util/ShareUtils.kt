/*
 * Dispatches a share by channel string. The two image channels hand a bitmap to WxManager, and the
 * two link channels pass the title, content, URL and icon. The copy channel puts the URL on the
 * clipboard, and any other value, including null, shows a fallback toast. getShareChannelName maps
 * each image channel and its link counterpart to one shared label, and returns an empty string for
 * copy, null or unknown values.
 */
package app.util

import android.content.Context
import android.graphics.Bitmap
import app.util2.AppUtils2
import app.util2.Logger
import app.util2.ToastUtils

object ShareUtils {
    val COPY_SHARE_TYPE = "copy"

    val WECHAT_FRIEND_SHARE_TYPE = "wechat_friend"
    val WECHAT_TIMELINE_SHARE_TYPE = "wechat_timeline"

    val WECHAT_FRIEND_SHARE_IMG_TYPE = "wechat_friend_img"
    val WECHAT_TIMELINE_SHARE_IMG_TYPE = "wechat_timeline_img"

    fun getShareChannelName(shareChannel: String?): String {
        return if (shareChannel == WECHAT_FRIEND_SHARE_TYPE
            || shareChannel == WECHAT_FRIEND_SHARE_IMG_TYPE
        ) {
            "微信好友"
        } else if (shareChannel == WECHAT_TIMELINE_SHARE_TYPE
            || shareChannel == WECHAT_TIMELINE_SHARE_IMG_TYPE
        ) {
            "朋友圈"
        } else {
            ""
        }
    }

    fun share(
        context: Context,
        title: String?,
        content: String?,
        shareUrl: String?,
        shareChannel: String?,
        shareIcon: String? = "",
        shareBitmap: Bitmap? = null
    ) {
        try {
            // shareBitmap defaults to null, so the image branches rely on the caller passing a
            // bitmap.
            if (shareChannel == WECHAT_FRIEND_SHARE_IMG_TYPE) {
                WxManager.instance.shareWxFriendWithImg(context, bitmap = shareBitmap)
            } else if (shareChannel == WECHAT_TIMELINE_SHARE_IMG_TYPE) {
                WxManager.instance.shareWxTimeLineWithImg(context, bitmap = shareBitmap)
            } else if (shareChannel == WECHAT_FRIEND_SHARE_TYPE) {
                WxManager.instance.shareWxFriend(context, title, content, shareUrl, shareIcon)
            } else if (shareChannel == WECHAT_TIMELINE_SHARE_TYPE) {
                WxManager.instance.shareWxTimeLine(context, title, content, shareUrl, shareIcon)
            } else if (shareChannel == COPY_SHARE_TYPE) {
                AppUtils2.copyToClipboard(context, shareUrl)
                // Shown only if copyToClipboard returns normally; if it throws, control goes
                // straight to the logger.
                ToastUtils.toastHelper.show("复制成功")
            } else {
                ToastUtils.toastHelper.show("暂无该分享方式")
            }
        } catch (e: Exception) {
            // Any failure in the chosen branch is logged here and not rethrown, so the caller
            // never learns whether the share happened.
            Logger.logError(e)
        }
    }
}
