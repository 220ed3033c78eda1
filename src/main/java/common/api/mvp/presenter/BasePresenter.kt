/*
 * Gives presenters a thin entry point for API calls: every request and showDefaultErrorMsg go to
 * one RequestApi bound to the constructor's coroutine scope. The extension form lets a subclass
 * start a Retrofit call directly.
 */
package common.api.mvp.presenter

import com.evrilin.android.common.api.model.ApiResponse
import com.evrilin.android.common.api.model.IBaseRequestResApi
import app.api.retrofit.RequestApi
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.KoinComponent
import retrofit2.Call

/**
 * BasePresenter(coroutineScope)
 * @property coroutineScope CoroutineScope
 * @constructor
 */
open class BasePresenter(private val coroutineScope: CoroutineScope):
    KoinComponent {
    /**
     * Built lazily on first use, so creating a presenter makes no RequestApi; later calls reuse
     * the same instance.
     */
    private val requestApi: RequestApi by lazy { RequestApi(coroutineScope) }

    /**
     * requestObj(objApi, iRequestApi, retryCount)
     * @param T
     * @param objApi Call<ApiResponse<T>>
     * @param iRequestApi IBaseRequestResApi<T>
     */
    fun <T> requestObj(objApi: Call<ApiResponse<T>>, iRequestApi: IBaseRequestResApi<T>, retryCount:Int = 0) {
        requestApi.requestObj(objApi, iRequestApi, retryCount)
    }

    /**
     * Same as requestObj(this, iRequestApi).
     */
    fun <T> Call<ApiResponse<T>>.requestObj(iRequestApi: IBaseRequestResApi<T>) {
        // Here this is the call itself, and retryCount keeps its default of 0.
        requestObj(this, iRequestApi)
    }

    fun showDefaultErrorMsg(){
        requestApi.showDefaultErrorMsg()
    }
}
