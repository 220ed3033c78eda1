/*
 * Adds a fixed set of headers to each request passing through it, then sends the rebuilt request
 * down the chain. The header values come from ApiConfig and DeviceInfo and are read at call time.
 * ApiManager installs this interceptor on its OkHttp client, so every request made through that
 * client gets these headers.
 */
package app.api.retrofit

import app.api.config.ApiConfig
import app.util2.DeviceInfo
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * @desc header头业务拦截类
 */
class HeaderInterceptor : BaseInterceptor() {
    
    /**
     * 添加一些通用请求头
     * @param builder 请求头构建类
     */
    private fun addCommonHeader(builder: Request.Builder) {
        builder.addHeader("Content-Type", "application/json;charset=UTF-8")
        // Formatted in the JVM's default time zone and locale, and computed per request, so each
        // request carries its own send time.
        builder.addHeader("timestamp", SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(System.currentTimeMillis())))
        builder.addHeader("phoneModel", DeviceInfo.getModel())
        builder.addHeader("phoneSystemVersion", DeviceInfo.getSdkVersionString())
        // addHeader appends rather than replaces, so a request that already sets one of these
        // names sends both values.
        builder.addHeader("Authorization", ApiConfig.instance.token)
        builder.addHeader("user_id", ApiConfig.instance.userId)
        
        // The app header is left out when empty; every other header here is added unconditionally,
        // even with an empty value.
        if (ApiConfig.instance.app.isNotEmpty()) {
            builder.addHeader("app", ApiConfig.instance.app)
        }
        
        builder.addHeader("version", ApiConfig.instance.version)
        builder.addHeader("systemType", "1")
        builder.addHeader("randomKey", ApiConfig.instance.randomKey)
        builder.addHeader("deviceId", ApiConfig.instance.deviceId)
        builder.addHeader("longitude", ApiConfig.instance.longitude)
        builder.addHeader("latitude", ApiConfig.instance.latitude)
        builder.addHeader("channel", ApiConfig.instance.channel)
        builder.addHeader("networkType", ApiConfig.instance.networkType)
        builder.addHeader("systemLanguage", ApiConfig.instance.systemLanguage)
        builder.addHeader("Accept-Language", ApiConfig.instance.acceptLanguage)
    }
    
    /**
     * 添加header头
     */
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Runs on every request made through ApiManager. newBuilder() keeps the request's own
        // headers.
        val request = chain.request()
        val builder = request.newBuilder()
        //添加header
        addCommonHeader(builder)
        
        // Reapplies the original method and body, which newBuilder already carries, so the
        // forwarded request keeps both unchanged.
        builder.method(request.method, request.body)
        
        return chain.proceed(builder.build())
    }
}
