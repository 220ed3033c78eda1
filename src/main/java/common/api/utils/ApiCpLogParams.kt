/*
 * Keeps a timestamp string and an HTTP status code for each URL with its query string removed, in
 * two hash maps on one shared instance. Each setter and getter first passes the URL through
 * formatUrl, so "a?x=1" and "a?y=2" share one entry. Getters return -1 or an empty string when the
 * URL is null or absent, or when an exception is logged.
 */
package common.api.utils

import app.util2.Logger

/*
 * 用于保存公共cp_log的参数
 * */
class ApiCpLogParams private constructor() {

    // 这俩个值是为cp_log接口做准备
    val mUrlTsHashMap = HashMap<String, String>() // 用于保存cp_log上报的时间戳的
    val mUrlHttpCodeHashMap = HashMap<String, Int>() // 用于保存cp_log上报的http code的

    // 用于清空缓存数据
    fun clearByUrl(url: String?) {
        try {
            if (url != null) {
                // Entries are reset, not removed: -1 and the empty string match the getters'
                // fallbacks.
                mUrlHttpCodeHashMap[formatUrl(url)] = -1
                mUrlTsHashMap[formatUrl(url)] = ""
            }
        } catch (e: Exception) {
            Logger.logError(e)
        }
    }

    // 格式化URL, 去掉参数
    fun formatUrl(url: String?): String {
        try {
            if (url != null) {
                var newUrl = url
                val indexOf = newUrl.indexOf("?")
                // Only a '?' after position 0 is cut, so "/p?a=1" gives "/p", while "?a=1" is kept
                // whole.
                if (indexOf > 0) {
                    newUrl = newUrl.substring(0, indexOf)
                }
                return newUrl
            }
        } catch (e: Exception) {
            Logger.logError(e)
        }
        return ""
    }

    fun getHttpCodeByUrl(url: String?): Int =
        try {
            if (url != null) {
                (mUrlHttpCodeHashMap[formatUrl(url)] ?: -1)
            } else {
                -1
            }
        } catch (e: Exception) {
            Logger.logError(e)
            -1
        }

    fun getTsByUrl(url: String?): String =
        try {
            if (url != null) {
                mUrlTsHashMap[formatUrl(url)] ?: ""
            } else {
                ""
            }
        } catch (e: Exception) {
            Logger.logError(e)
            ""
        }

    fun setHttpCodeByUrl(url: String?, code: Int) {
        try {
            if (url != null) {
                mUrlHttpCodeHashMap[formatUrl(url)] = code
            }
        } catch (e: Exception) {
            Logger.logError(e)
        }
    }

    fun setTsByUrl(url: String?, ts: String) {
        try {
            if (null != url) mUrlTsHashMap[formatUrl(url)] = ts
        } catch (e: Exception) {
            Logger.logError(e)
        }
    }

    companion object {
        val INSTANCE: ApiCpLogParams = ApiCpLogParams()

        fun get(): ApiCpLogParams = INSTANCE
    }

}
