/*
 * Login callback taking a provider type code, with constants for Facebook (0) and Google (1).
 */
package app.callback

/**
 * 第三方登录
 */
interface IThirdLoginCallback {
    fun loginToEnya(type: Int, accessToken: String, email: String, userId: String)

    companion object {
        const val TYPE_FACEBOOK = 0
        const val TYPE_GOOGLE = 1
    }
}
