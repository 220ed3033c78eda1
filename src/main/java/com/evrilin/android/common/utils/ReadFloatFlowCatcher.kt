/*
 * Handles failures caught from a Preferences flow: an IOException is printed and replaced by one
 * empty Preferences, so collectors see no stored values; any other throwable is rethrown.
 */
package com.evrilin.android.common.utils

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

class ReadFloatFlowCatcher {
    suspend operator fun invoke(collector: FlowCollector<Preferences>, cause: Throwable) {
        if (cause is IOException) {
            cause.printStackTrace()
            collector.emit(emptyPreferences());
        } else {
            // Rethrowing keeps every non-I/O failure, cancellation included, from being swallowed
            // here.
            throw cause;
        }
    }

}
