/*
 * Collects the view model's UI-state events to show or dismiss the loading indicator, and on
 * success notifies every drum fragment before starting a download.
 */
package com.elterio.cyvotec.activity

import app.audio.DrumDownUtil
import app.metronome.vm.MutableEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.DrumUiStateSubscriber(activity: MyDrumActivity) {
    activity.viewModelOf().uiStateFlow().collect {
        when (it) {
            is MutableEvent.Dismiss -> {
                activity.dismissLoading()
            }
            is MutableEvent.Show -> {
                activity.showLoading()
            }
            is MutableEvent.Success -> {
                activity.dismissLoading()
                activity.drumFragmentsOf().forEach {
                    it.onDataLoaded()
                }
                // The download is launched on IO in the collector's scope, so collection continues
                // without waiting for it.
                this.launch(Dispatchers.IO) {
                    DrumDownUtil.download(activity)
                }
            }
            else -> {}
        }
    }
}
