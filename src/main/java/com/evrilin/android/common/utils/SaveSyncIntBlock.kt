package com.evrilin.android.common.utils

import l.b.u0

class SaveSyncIntBlock(
        private val key: String,
        private val value: Int
) : suspend (u0) -> Unit {

    /**
     * The scope argument is never read; the value goes through DataStoreUtils.saveIntData.
     */
    override suspend fun invoke(scope: u0) {
        DataStoreUtils.saveIntData(key, value)
    }
}
