/*
 * Deletes one int entry from the shared DataStore and returns the new preferences.
 */
package com.evrilin.android.common.utils

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey

suspend fun RemoveIntSyncBlock(key: String): Preferences {
    // edit suspends until the change is persisted, then returns the updated snapshot.
    return DataStoreUtils.dataStore.edit { preferences: MutablePreferences ->
        preferences.remove(intPreferencesKey(key))
    }
}
