package com.evrilin.android.common.api.model

/**
 * Base of the request callbacks: onStart before the request, onCompletion after success or error.
 */
open class IBaseRequestResApi<T> {

    open fun onStart() {

    }

    open fun onCompletion() {

    }
}
