/*
 * Feeds the tuner-active flow into an ActivityVmCollector for the layout; collection never
 * returns.
 */
package com.elterio.enyamusic.tools.tuner

import app.metronome.vm.TunerViewModel

internal suspend fun TunerViewModel.ActivityVmSetup(layout: BaseAccTunerBottomLayout): Nothing =
    tunerActive().collect(ActivityVmCollector(layout, this))
