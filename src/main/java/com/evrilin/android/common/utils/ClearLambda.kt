/*
 * Suspend edit block that removes every key from the passed preferences.
 */
package com.evrilin.android.common.utils

import androidx.datastore.preferences.core.MutablePreferences

val ClearLambda: suspend (MutablePreferences) -> Unit = { 
    it.clear()
}
