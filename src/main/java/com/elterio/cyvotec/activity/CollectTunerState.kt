/*
 * Forwards events from the tuner fragment's view model to TunerStateCollector.
 */
package com.elterio.cyvotec.activity

import com.elterio.enyamusic.tools.fragment.TunerFragment

suspend fun collectTunerState(activity: MyTunerActivity) {
    // Returns at once when there is no tuner fragment; a null view model also skips collecting.
    val fragment = activity.getTunerFragment() as TunerFragment? ?: return
    fragment.getViewModel()?.eventFlow?.collect(TunerStateCollector)
}
