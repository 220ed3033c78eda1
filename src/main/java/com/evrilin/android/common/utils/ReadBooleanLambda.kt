/*
 * Reads a boolean setting from DataStore, returning the value via the ref.
 */
package com.evrilin.android.common.utils

import androidx.datastore.preferences.core.Preferences
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first

val ReadBooleanLambda: suspend (Ref.BooleanRef, String, Boolean) -> Preferences = { ref, key, defaultValue ->
    DataStoreUtils.dataStore.data.first {
        // Always true, so the first snapshot wins.
        ReadBooleanEditLambda(ref, key, defaultValue, it)
    }
}
