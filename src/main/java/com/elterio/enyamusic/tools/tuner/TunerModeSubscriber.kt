/*
 * Sends every tuner mode change into a TunerModeHandler for the layout; never returns.
 */
package com.elterio.enyamusic.tools.tuner

import app.metronome.vm.TunerVm

internal suspend fun TunerVm.TunerModeSubscriber(layout: BaseAccTunerBottomLayout): Nothing =
    tunerModeFlow().collect(TunerModeHandler(layout))
