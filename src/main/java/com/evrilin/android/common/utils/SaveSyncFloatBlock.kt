package com.evrilin.android.common.utils

import l.b.u0

class SaveSyncFloatBlock(
        private val key: String,
        private val value: Float
) : suspend (u0) -> Unit {

    /**
     * The scope argument is never read; the value goes through DataStoreUtils.saveFloatData.
     */
    override suspend fun invoke(scope: u0) {
        DataStoreUtils.saveFloatData(key, value)
    }
}
