package com.evrilin.android.common.utils

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first

// Stores the value for name in result, or defaultValue when it is not set.
suspend fun ReadStringDataSuspend(result: Ref.ObjectRef<String>, name: String, defaultValue: String): Preferences {
    return DataStoreUtils.dataStore.data.first { preferences: Preferences ->
        result.element = preferences[stringPreferencesKey(name)] ?: defaultValue
        // The lambda always returns true, so the value reaches the caller only through
        // result.element.
        true
    }
}
