/*
 * Acts as a predicate on Preferences that copies one long entry into a shared LongRef as a side
 * effect.
 */
package com.evrilin.android.common.utils

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import kotlin.jvm.internal.Ref

class ReadLongPreferenceReader(
    private  val ref: Ref.LongRef,
     private  val key: String,
     private  val defaultValue: Long
) {
    operator fun invoke(value: Preferences): Boolean {
        // A missing key yields defaultValue; with the key absent and defaultValue 0L, ref.element
        // becomes 0L.
        ref.element = value[longPreferencesKey(key)] ?: defaultValue
        // Always true, so a caller using it with first accepts the first snapshot.
        return true
    }

}
