/*
 * Holds shared string keys and message texts as compile-time constants. The one exception is
 * isCanLoadDsp, which is read from the device's SDK level once, when the object first loads.
 */
package app.util

import android.os.Build

object CommonConstant {
    const val IS_UKULELE = "IS_UKULELE"
    const val PAGE_SOURCE = "PAGE_SOURCE"
    const val PAGE_TAB = "PAGE_TAB"
    const val IS_FROM_SHORT_CUT = "IS_FROM_SHORT_CUT"
    const val IS_GIFT = "IS_GIFT"

    const val NOT_MORE_DATA = "已经没有其他内容啦~"
    const val NOT_NETWORK = "网络请求异常，请检查网络"
    const val DATA_ERROR = "数据加载失败，请重试"
    const val WIFI_PROXY_ERROR = "网络请求异常，请关闭WiFi代理"

    const val USER_TAG = "user"

    const val musicType = "musicType"
    const val musicalType = "musicalType"
    const val pageSource = "pageSource"
    const val from = "from"
    const val dirId = "dirId"
    const val myWorkType = "myWorkType"
    const val collectType = "collectType"


    /**
     * True on API 24 (N) and later.
     */
    val isCanLoadDsp = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N

    /**
     * Gives Java callers a static getter for the same cached flag.
     */
    @JvmStatic
    fun getSdkAtLeast24(): Boolean = isCanLoadDsp

}
