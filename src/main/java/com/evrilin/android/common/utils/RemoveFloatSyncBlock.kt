/*
 * Deletes one float entry from the shared DataStore and returns the preferences after the edit
 * commits.
 */
package com.evrilin.android.common.utils

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey

suspend fun RemoveFloatSyncBlock(key: String): Preferences {
    // The edit runs as one transaction, so a failed write keeps the stored preferences as they
    // were.
    return DataStoreUtils.dataStore.edit { preferences: MutablePreferences ->
        preferences.remove(floatPreferencesKey(key))
    }
}
