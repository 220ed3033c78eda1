package com.evrilin.android.common.utils

import l.b.u0

class SaveSyncBooleanBlock(
        private val key: String,
        private val value: Boolean
) : suspend (u0) -> Unit {

    /**
     * The scope argument is never read; the value goes through DataStoreUtils.saveBooleanData.
     */
    override suspend fun invoke(scope: u0) {
        DataStoreUtils.saveBooleanData(key, value)
    }
}
