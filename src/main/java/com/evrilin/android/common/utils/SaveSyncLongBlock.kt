package com.evrilin.android.common.utils

import l.b.u0

class SaveSyncLongBlock(
        private val key: String,
        private val value: Long
) : suspend (u0) -> Unit {

    /**
     * The scope argument is never read; the value goes through DataStoreUtils.saveLongData.
     */
    override suspend fun invoke(scope: u0) {
        DataStoreUtils.saveLongData(key, value)
    }
}
