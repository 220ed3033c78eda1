/*
 * Sends every play state from the view model to a PlayStateCollector and never returns normally.
 */
package com.elterio.enyamusic.tools.metronome

import app.metronome.vm.MetronomeVm

suspend fun observePlayState(
    vm: MetronomeVm,
    controller: MetronomeControllerView
): Nothing = vm.playStateFlow.collect(PlayStateCollector(controller))
