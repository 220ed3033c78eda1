/*
 * Suspends until the data store emits its first Preferences snapshot, writes the key's int (or
 * defaultValue) into ref, and returns that snapshot.
 */
package com.evrilin.android.common.utils

import androidx.datastore.preferences.core.Preferences
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first

class ReadIntDataScope(
    val ref: Ref.IntRef,
     val key: String,
     val defaultValue: Int
) {
    suspend operator fun invoke(): Preferences  {
        return DataStoreUtils.dataStore().data.first {
            // The reader always answers true, so first stops at the very first emission.
            ReadIntPreferenceReader(ref, key, defaultValue)(it)
        };
    }
}
