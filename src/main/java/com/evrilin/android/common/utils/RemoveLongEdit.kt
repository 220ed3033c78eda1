/*
 * Removes one long entry from the given MutablePreferences without starting a DataStore edit
 * itself.
 */
package com.evrilin.android.common.utils

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.longPreferencesKey

fun RemoveLongEdit(preferences: MutablePreferences, key: String) {
    preferences.remove(longPreferencesKey(key))
}
