/*
 * Packs one key name and string value into a suspend block of the shape DataStore's edit call
 * accepts.
 */
package com.evrilin.android.common.utils

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

class SaveStringDataBlock(
        private val key: String,
        private val value: String
) : suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(preferences: MutablePreferences) {
        // Overwrites any entry already stored under this name.
        preferences[stringPreferencesKey(key)] = value
    }
}
