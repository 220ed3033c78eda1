package app.api.retrofit

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * @desc 基础拦截器类
 */
open class BaseInterceptor : Interceptor {
    
    protected val GET = "GET"
    protected val POST = "POST"
    
    /**
     * Proceeds unchanged by default; subclasses override this and proceed the chain.
     */
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request())
    }
}
