/*
 * Float counterpart of ReadBooleanLambda; the value lands in the ref.
 */
package com.evrilin.android.common.utils

import androidx.datastore.preferences.core.Preferences
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first

val ReadFloatLambda: suspend (Ref.FloatRef, String, Float) -> Preferences = { ref, key, defaultValue ->
    DataStoreUtils.dataStore.data.first {
        // Accepts every snapshot, so the first emission decides the value.
        ReadFloatEditLambda(ref, key, defaultValue, it)
    }
}
