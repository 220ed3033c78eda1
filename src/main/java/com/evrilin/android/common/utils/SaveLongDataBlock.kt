package com.evrilin.android.common.utils

import d.o.g.g.a
import d.o.g.g.f_2

/**
 * Holds one key and Long value; nothing is written until the block is invoked.
 */
class SaveLongDataBlock(
        private val key: String,
        private val value: Long
) : suspend (a) -> Unit {

    override suspend fun invoke(preferences: a) {
        // Long keys go through f_2.e, while SaveStringDataBlock uses f_2.f.
        preferences.o(f_2.e(key), value)
    }
}
