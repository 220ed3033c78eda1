/*
 * Base callback receiving either a parsed T result or an error message; both hooks do nothing
 * unless overridden.
 */
package com.evrilin.android.common.api.model

import org.json.JSONException

open class IRequestObjApi<T> : IBaseRequestResApi<T>() {

    @Throws(JSONException::class)
    open fun onSuccess(code: String, result: T?) {

    }

    open fun onError(code: String, msg: String) {

    }
}
