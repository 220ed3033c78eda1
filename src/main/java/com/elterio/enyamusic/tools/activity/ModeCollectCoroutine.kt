/*
 * Feeds every value of the view model's higher-mode flow to a ModeEmitter, suspending while
 * collecting.
 */
package com.elterio.enyamusic.tools.activity

import kotlinx.coroutines.CoroutineScope

internal class ModeCollectCoroutine(
    private val activity: NewDrumActivity,
) {
    suspend fun run(scope: CoroutineScope) {
        val viewModel = activity.peekViewModel()
        viewModel.higherModeFlow().collect(ModeEmitter(activity, scope))
    }
}
