/*
 * Empties the passed preferences; ClearSyncLambda runs it inside a DataStore edit.
 */
package com.evrilin.android.common.utils

import androidx.datastore.preferences.core.MutablePreferences

val ClearSyncEditLambda: suspend (MutablePreferences) -> Unit = { 
    it.clear()
}
