/*
 * Runs a Retrofit call inside the given coroutine scope and reports the outcome to a callback
 * object. requestObj builds a flow that executes a copy of the call on the IO dispatcher and
 * retries only on connection or unknown-host failures. It then dispatches on the response code and
 * on which callback interface is implemented. Thrown errors and null bodies go to
 * dealSksException, which maps them to an SksException whose code reaches the callback. onStart
 * fires before the request, and onCompletion fires after success or error.
 */
package app.api.retrofit

import app.util2.DebugConfig
import app.util2.Logger
import app.util2.ToastUtils
import com.google.gson.JsonParseException
import com.evrilin.android.common.api.exception.EnyaWifiProxyException
import com.evrilin.android.common.api.model.ApiResponse
import com.evrilin.android.common.api.model.IBaseRequestResApi
import com.evrilin.android.common.api.model.IRequestObjApi
import com.evrilin.android.common.api.model.IRequestOriginApi
import common.api.exception.SksIllegalStateException
import common.api.exception.SksJsonParseException
import common.api.exception.SksNetworkException
import common.api.exception.SksNullPointerException
import common.api.exception.SksWifiProxyException
import common.api.exception.SksException
import common.api.exception.UnknownError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.launch
import retrofit2.Call
import java.net.ConnectException
import java.net.UnknownHostException

/**
 * 封装接口请求方法
 *
 */
class RequestApi(coroutineScope: CoroutineScope) {
    private val coroutineScope: CoroutineScope

    init {
        this.coroutineScope = coroutineScope
    }

    fun <T> requestObj(
        call: Call<ApiResponse<T>>,
        iRequestApi: IBaseRequestResApi<T>,
        retryCount: Int = 0
    ) {
        coroutineScope.launch {
            flow {
                // Cloning lets the same Call be passed in repeatedly and lets retryWhen re-run the
                // block, since a Retrofit Call executes only once; execute blocks, hence
                // flowOn(IO).
                val apiResponse = call.clone().execute()
                // Retrofit gives a null body for non-2xx HTTP responses; collect then reports it
                // as an unknown error.
                emit(apiResponse.body())
            }
                .flowOn(Dispatchers.IO)
                .onStart {
                    iRequestApi.onStart()
                }
                .retryWhen { cause: Throwable, attempt: Long ->
                    isNeedRetry(cause) && attempt < retryCount
                }
                .catch { e ->
                    val url: String = call.request().url.toString()
                    // Only errors left after retries arrive here: attempt starts at 0, so
                    // retryCount 2 allows three executions, while retryCount 0 passes the first
                    // ConnectException straight through.
                    dealSksException(url, e, iRequestApi)
                }
                .onCompletion {
                    iRequestApi.onCompletion()
                }
                .collect {
                    // The catch operator only covers upstream errors, so exceptions thrown in
                    // collect, including from the callbacks, need this try.
                    try {
                        if (it != null) {
                            // Only a code exactly equal to "2000" is success; a null code falls to
                            // the error branch.
                            if ("2000" == it.code) {
                                // IRequestOriginApi is checked first and gets the whole response,
                                // so a callback implementing both interfaces never sees the Obj
                                // variants.
                                if (iRequestApi is IRequestOriginApi) {
                                    iRequestApi.onSuccess(it.code, it)
                                } else {
                                    if (iRequestApi is IRequestObjApi) {
                                        iRequestApi.onSuccess(it.code, it.data)
                                    }
                                }
                            } else {
                                if (iRequestApi is IRequestOriginApi) {
                                    iRequestApi.onError(it.code, it)
                                } else {
                                    if (iRequestApi is IRequestObjApi) {
                                        iRequestApi.onError(it.code, it.msg)
                                    }
                                }
                            }
                        } else {
                            // A null body becomes a plain Exception, which maps to UnknownError.
                            dealSksException(call.request().url.toString(), Exception(), iRequestApi)
                        }
                    } catch (e: Exception) {
                        dealSksException(call.request().url.toString(), e, iRequestApi)
                    }
                }
        }
    }

    fun showDefaultErrorMsg() {
        if (DebugConfig.isDebug()) {
            // Debug builds show the replaceable companion message; other builds show the fixed
            // Chinese text.
            ToastUtils.showToast(INTERNATIONAL_DEFAULT_ERROR_MSG)
        } else {
            ToastUtils.showToast("数据加载失败，请重试")
        }
    }

    private fun <T> dealSksException(
        url: String?,
        e: Throwable,
        iRequestApi: IBaseRequestResApi<T>
    ) {
        Logger.logError(e)
        // Each caught class maps to one SksException; for example, UnknownHostException and
        // ConnectException both become SksNetworkException, and anything unmatched becomes
        // UnknownError.
        var exception: SksException
        if (e is ConnectException) {
            exception = SksNetworkException()
        } else {
            if (e is UnknownHostException) {
                exception = SksNetworkException()
            } else {
                if (e is JsonParseException) {
                    exception = SksJsonParseException()
                } else {
                    if (e is NullPointerException) {
                        exception = SksNullPointerException()
                    } else {
                        if (e is IllegalStateException) {
                            exception = SksIllegalStateException()
                        } else {
                            if (e is EnyaWifiProxyException) {
                                exception = SksWifiProxyException()
                            } else {
                                exception = UnknownError()
                            }
                        }
                    }
                }
            }
        }

        if (iRequestApi is IRequestOriginApi) {
            // Origin callbacks get a null response on failure, so they must read only the code.
            iRequestApi.onError(exception.errorCode, null)
        } else {
            if (iRequestApi is IRequestObjApi) {
                iRequestApi.onError(exception.errorCode, exception.errorMsg)
            }
        }
    }

    /**
     * 是否需要重试
     */
    private fun isNeedRetry(e: Throwable?): Boolean {
        // Parse and state errors are not retried, since repeating the same request would not
        // change them.
        return e != null && (e is UnknownHostException || e is ConnectException)
    }

    companion object {
        /**
         * Declared var so the debug message can be replaced at runtime for every instance.
         */
        var INTERNATIONAL_DEFAULT_ERROR_MSG = "Please check network and retry"
    }
}
