/*
 * Deletes one boolean entry from the shared DataStore and returns the resulting preferences.
 */
package com.evrilin.android.common.utils

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit

suspend fun RemoveBooleanSyncBlock(key: String): Preferences {
    // If the key is absent, the edit leaves the stored values unchanged and raises no error.
    return DataStoreUtils.dataStore.edit { preferences: MutablePreferences ->
        preferences.remove(booleanPreferencesKey(key))
    }
}
