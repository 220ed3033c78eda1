/*
 * Acts as a predicate on Preferences that copies one string entry into a shared ObjectRef as a
 * side effect.
 */
package com.evrilin.android.common.utils

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlin.jvm.internal.Ref

class ReadStringPreferenceReader(
    private  val ref: Ref.ObjectRef<String?>,
     private  val key: String,
     private  val defaultValue: String
) {
    operator fun invoke(value: Preferences): Boolean {
        // The ref accepts null, but this line always stores a non-null string, falling back to
        // defaultValue when the key is missing.
        ref.element = value[stringPreferencesKey(key)] ?: defaultValue
        // Always true, so a caller using it with first accepts the first snapshot.
        return true
    }

}
