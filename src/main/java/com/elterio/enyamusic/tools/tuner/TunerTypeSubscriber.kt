/*
 * Sends every tuner type into a TunerTypeHandler for the layout; never returns.
 */
package com.elterio.enyamusic.tools.tuner

import app.metronome.vm.TunerVm

internal suspend fun TunerVm.TunerTypeSubscriber(layout: BaseAccTunerBottomLayout): Nothing =
    tunerTypeFlow().collect(TunerTypeHandler(layout))
