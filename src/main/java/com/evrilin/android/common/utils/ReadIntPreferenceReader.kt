/*
 * Acts as a predicate on Preferences that copies one int entry into a shared IntRef as a side
 * effect.
 */
package com.evrilin.android.common.utils

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import kotlin.jvm.internal.Ref

class ReadIntPreferenceReader(
    private  val ref: Ref.IntRef,
     private  val key: String,
     private  val defaultValue: Int
) {
    operator fun invoke(value: Preferences): Boolean {
        // A missing key yields defaultValue; with the key absent and defaultValue 5, ref.element
        // becomes 5.
        ref.element = value[intPreferencesKey(key)] ?: defaultValue
        // Always true, so a caller using it with first accepts the first snapshot.
        return true
    }

}
