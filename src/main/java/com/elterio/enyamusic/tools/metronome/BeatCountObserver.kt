/*
 * Sends every beat count from the view model to a BeatCountCollector and never returns normally.
 */
package com.elterio.enyamusic.tools.metronome

import app.metronome.vm.MetronomeVm

suspend fun observeBeatCount(
    vm: MetronomeVm,
    controller: MetronomeControllerView
): Nothing = vm.beatCountFlow.collect(BeatCountCollector(controller))
