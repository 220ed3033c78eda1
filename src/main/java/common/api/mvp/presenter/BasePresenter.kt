package common.api.mvp.presenter

import common.api.model.ApiResponse
import common.api.model.IBaseRequestResApi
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
     * Created on first use and bound to this presenter's scope. A presenter that never requests or
     * shows an error creates none.
     */
    private val requestApi: RequestApi by lazy { RequestApi(coroutineScope) }

    /**
     * requestObj(call, iRequestApi, retryCount)
     * @param T
     * @param call Call<ApiResponse<T>>
     * @param iRequestApi IBaseRequestResApi<T>
     */
    fun <T> requestObj(call: Call<ApiResponse<T>>, iRequestApi: IBaseRequestResApi<T>, retryCount:Int = 0) {
        // retryCount is passed through unchanged and defaults to 0 when omitted.
        requestApi.requestObj(call, iRequestApi, retryCount)
    }

    fun showDefaultErrorMsg(){
        requestApi.showDefaultErrorMsg()
    }
}
