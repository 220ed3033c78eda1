/*
 * Holds one process-wide Retrofit instance, through which service interfaces are created. init
 * stores the context, then builds an OkHttp client and a Retrofit on top of it. The client has
 * timeouts, a connection pool and the header interceptor, and non-release builds also get request
 * logging. The Retrofit's base URL is put together from ApiConfig. create must only be called
 * after init, because reading the lateinit apiRetrofit earlier throws
 * UninitializedPropertyAccessException. The single instance lives in a nested object, so it is
 * built on the first getInstance call.
 */
package app.api.retrofit

import android.content.Context
import app.api.config.ApiConfig
import app.util2.DebugConfig
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import java.net.Proxy
import java.util.concurrent.TimeUnit

class ApiManager private constructor() {
    
    /**
     * Assigned only by initApiRetrofit, so calling init again replaces it with a Retrofit built
     * from the current ApiConfig values.
     */
    private lateinit var apiRetrofit: Retrofit
    private lateinit var context: Context
    
    /**
     * 初始化接口访问的retrofit
     */
    private fun initApiRetrofit() {
        val builder = OkHttpClient.Builder()
        // Connect uses the 20 s REQUEST_TIMEOUT, while read and write both use the 40 s
        // WRITE_TIMEOUT; the pool keeps up to 15 idle connections for 5 minutes.
        builder.connectTimeout(REQUEST_TIMEOUT, TimeUnit.MILLISECONDS)
                .readTimeout(WRITE_TIMEOUT, TimeUnit.MILLISECONDS)
                .writeTimeout(WRITE_TIMEOUT, TimeUnit.MILLISECONDS)
                .connectionPool(ConnectionPool(15, 5, TimeUnit.MINUTES))
                .addInterceptor(HeaderInterceptor()) //header拦截器
        
        if (!DebugConfig.isReleaseBuild()) {
            // Only in non-release builds, on a real device or a proxied emulator: skip the system
            // proxy and log the requests.
            if (!DebugConfig.isEmulator() || DebugConfig.isDebugProxy()) {
                builder.proxy(Proxy.NO_PROXY) //不走系统代理
                builder.addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
            }
        }
        
        val okHttpClient = builder.build()
        val retrofit = Retrofit.Builder()
                .baseUrl(ApiConfig.instance.apiHttpsHost + ApiConfig.instance.restUrlPrefix + "/")
                .addConverterFactory(TokenCheckConverterFactory.create()) //自定义json解析
                .client(okHttpClient)
                .build()
        apiRetrofit = retrofit
    }
    
    fun <T> create(service: Class<T>): T {
        return apiRetrofit.create(service)
    }
    
    fun init(context: Context) {
        this.context = context
        initApiRetrofit()
    }
    
    private object Inner {
        val single = ApiManager()
    }
    
    companion object {
        val REQUEST_TIMEOUT = 20000L
        val WRITE_TIMEOUT = 40000L
        
        fun getInstance(): ApiManager {
            return Inner.single
        }
    }
}
