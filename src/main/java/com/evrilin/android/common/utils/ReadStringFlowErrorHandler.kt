/*
 * Decides what a Preferences collector receives after a failure, based only on the type of the
 * cause.
 */
package com.evrilin.android.common.utils

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

// Emits empty preferences on I/O errors and rethrows anything else.
suspend fun ReadStringFlowErrorHandler(collector: FlowCollector<Preferences>, cause: Throwable): Unit {
    return collector.emit(
        if (cause is IOException) {
            cause.printStackTrace()
            emptyPreferences()
        } else {
            // The throw happens while the argument to emit is being built, so nothing is emitted
            // and the failure reaches the caller.
            throw cause
        }
    )
}
