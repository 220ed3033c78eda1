package com.evrilin.android.common.utils

import d.o.g.g.a
import d.o.g.g.f_2

/**
 * Holds one key and String value; nothing is written until the block is invoked.
 */
class SaveStringDataBlock(
        private val key: String,
        private val value: String
) : suspend (a) -> Unit {

    override suspend fun invoke(preferences: a) {
        preferences.o(f_2.f(key), value)
    }
}
