/*
 * Keeps one shared, mutable set of request context strings (token, user id, device, location,
 * channel, network type, language) that any caller may set and read. The companion exposes that
 * single instance and string constants used as key names, several matching standard HTTP headers
 * such as Authorization and Accept-Language.
 */
package app.api.config

/**
 * The private constructor keeps the eagerly created companion instance as the only one.
 */
class ApiConfig private constructor() {

    var restUrlPrefix = ""
    var apiHttpsHost = ""
    var token = ""
    var userId = ""
    var randomKey = ""
    var version = ""
    var app = ""
    var systemLanguage = ""
    var longitude = ""
    var latitude = ""
    var channel = ""
    var deviceId = ""
    var networkType = ""
    var acceptLanguage = "zh-CN"

    companion object {
        @JvmField
        val instance = ApiConfig()

        @JvmStatic
        fun getInstance(): ApiConfig = instance

        const val DEVICE_ID = "deviceId"
        const val LONGITUDE = "longitude"
        const val LATITUDE = "latitude"
        const val CHANNEL = "channel"
        const val SYSTEM_LANGUAGE = "systemLanguage"
        const val NETWORK_TYPE = "networkType"
        const val ACCEPT_LANGUAGE = "Accept-Language"

        const val API_TOKEN_INVALID_CODE = "4001"
        const val CONTENT_TYPE = "Content-Type"
        const val TOKEN = "Authorization"
        const val USERID = "user_id"
        const val APP = "app"
        const val SYSTEM_TYPE = "systemType"
        const val PHONE_MODEL = "phoneModel"
        const val PHONE_SYSTEM_VERSION = "phoneSystemVersion"
        const val VERSION = "version"
        const val TIMESTAMP = "timestamp"
        const val RANDOM_KEY = "randomKey"
    }
}
