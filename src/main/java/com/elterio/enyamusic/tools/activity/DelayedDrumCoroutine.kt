/*
 * Suspending block that only waits 200 milliseconds and ignores its scope argument.
 */
package com.elterio.enyamusic.tools.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedDrumCoroutine : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(200)
    }
}
