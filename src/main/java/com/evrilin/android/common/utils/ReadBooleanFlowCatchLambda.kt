/*
 * Handles errors from a preferences flow in the form a flow catch block expects.
 */
package com.evrilin.android.common.utils

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

// Read errors fall back to empty preferences; anything else is rethrown.
val ReadBooleanFlowCatchLambda: suspend (FlowCollector<in Preferences>, Throwable) -> Unit = { collector, error ->
    when (error) {
        is IOException -> {
            error.printStackTrace()
            // Downstream readers then find no keys and use their defaults rather than failing.
            collector.emit(emptyPreferences())
        }
        else -> {
            throw error
        }
    }
}
