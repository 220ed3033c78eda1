package com.evrilin.android.common.utils

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlin.jvm.internal.Ref

// Stores the stored value (or the default) in the ref and accepts the first emission.
val ReadBooleanEditLambda: suspend (Ref.BooleanRef, String, Boolean, Preferences) -> Boolean = { ref, key, defaultValue, preferences ->
    preferences[booleanPreferencesKey(key)].let {
        // A missing key yields defaultValue, so ref is always set.
        it ?: defaultValue
    }.let {
        ref.element = it
        // Returning true makes first() accept the current snapshot without waiting.
        true
    }
}
