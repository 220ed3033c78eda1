/*
 * Callback whose success and error hooks both receive the full ApiResponse; both do nothing by
 * default.
 */
package com.evrilin.android.common.api.model

open class IRequestOriginApi<T> : IBaseRequestResApi<T>() {

    open fun onSuccess(code: String, result: ApiResponse<T>?) {

    }

    open fun onError(code: String, result: ApiResponse<T>?) {

    }
}
