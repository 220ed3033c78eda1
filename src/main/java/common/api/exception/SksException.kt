/*
 * Defines a plain error value that pairs a string code with a user-facing message, plus the codes
 * and messages its subclasses use. Each message is picked once, when the companion is first
 * initialized: the shared English text if DebugConfig.isInternational() is true, otherwise a fixed
 * Chinese text.
 */
package common.api.exception

import app.util2.DebugConfig

open class SksException(val errorCode: String , val errorMsg: String) {

    companion object {
        const val NETWORK_ERROR_CODE = "404"
        const val JSON_PARSE_CODE = "401"
        const val DEFAULT_ERROR_CODE = "400"
        const val NULL_POINTER_CODE = "402"
        const val ILLEGAL_STATE_CODE = "403"

        /**
         * Reassigning this later does not change the message vals below, because they copied its
         * value during initialization.
         */
        var INTERNATIONAL_DEFAULT_ERROR_MSG ="Please check network and retry"
        val NETWORK_ERROR_MSG = if(DebugConfig.isInternational()) INTERNATIONAL_DEFAULT_ERROR_MSG else  "网络异常，请稍后再试"
        val JSON_PARSE_ERROR_MSG = if(DebugConfig.isInternational()) INTERNATIONAL_DEFAULT_ERROR_MSG else  "数据格式异常，请稍后再试"
        val DEFAULT_ERROR_MSG = if(DebugConfig.isInternational()) INTERNATIONAL_DEFAULT_ERROR_MSG else  "请求异常，请稍后再试"
        val NULL_POINTER_MSG = if(DebugConfig.isInternational()) INTERNATIONAL_DEFAULT_ERROR_MSG else  "数据为空，请稍后再试"
        val ILLEGAL_STATE_MSG = if(DebugConfig.isInternational()) INTERNATIONAL_DEFAULT_ERROR_MSG else  "字段异常，请稍后再试"
        val WIFI_PROXY_MSG = if(DebugConfig.isInternational()) INTERNATIONAL_DEFAULT_ERROR_MSG else  "请关闭WiFi代理，稍后再试"
    }

}
