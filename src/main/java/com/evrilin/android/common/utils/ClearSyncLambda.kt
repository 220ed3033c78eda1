/*
 * Wipes the shared DataStore in one edit transaction and returns the resulting preferences.
 */
package com.evrilin.android.common.utils

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

val ClearSyncLambda: suspend () -> Preferences = { 
    DataStoreUtils.dataStore.edit {
        ClearSyncEditLambda(it)
    }
}
