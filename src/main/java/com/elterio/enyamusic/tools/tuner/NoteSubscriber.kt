/*
 * Sends every note reading into a NoteHandler for the layout; never returns.
 */
package com.elterio.enyamusic.tools.tuner

import app.metronome.vm.TunerVm

internal suspend fun TunerVm.NoteSubscriber(layout: BaseAccTunerBottomLayout): Nothing =
    noteFlow().collect(NoteHandler(layout))
