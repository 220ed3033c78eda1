/*
 * Acts only on true values, which set up the tuner and refresh its state; false values do nothing.
 */
package com.elterio.cyvotec.activity

import com.elterio.enyamusic.tools.fragment.TunerFragment
import kotlinx.coroutines.flow.FlowCollector

class EnabledCollector(private val activity: MyTunerActivity): FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            (activity.getTunerFragment() as TunerFragment?)?.initSimpleTuner()
            MyTunerActivity.refreshTunerState(activity)
        }
    }
}
