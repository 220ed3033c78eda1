/*
 * Wraps one float save as a suspend block over a CoroutineScope, fit for builders such as
 * runBlocking.
 */
package com.evrilin.android.common.utils

import kotlinx.coroutines.CoroutineScope

class SaveSyncFloatBlock(
        private val key: String,
        private val value: Float
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The scope is not passed on; DataStoreUtils does the write.
        DataStoreUtils.saveFloatData(key, value)
    }
}
