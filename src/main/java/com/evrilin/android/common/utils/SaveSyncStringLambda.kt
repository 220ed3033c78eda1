/*
 * Wraps DataStoreUtils.saveSyncString as a suspend lambda taking key, then value.
 */
package com.evrilin.android.common.utils

val SaveSyncStringLambda: suspend (String, String) -> Unit = { key, value ->
    DataStoreUtils.saveSyncString(key, value)
}
