/*
 * Suspends until the data store emits its first Preferences snapshot, writes the key's long (or
 * defaultValue) into ref, and returns that snapshot.
 */
package com.evrilin.android.common.utils

import androidx.datastore.preferences.core.Preferences
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first

class ReadLongDataScope(
    val ref: Ref.LongRef,
     val key: String,
     val defaultValue: Long
) {
    suspend operator fun invoke(): Preferences {
        return DataStoreUtils.dataStore().data.first {
            // The reader always answers true, so first stops at the very first emission.
            ReadLongPreferenceReader(ref, key, defaultValue)(it)
        };
    }
}
