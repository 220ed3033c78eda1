/*
 * Sends every tempo from the view model to a BpmCollector and never returns normally.
 */
package com.elterio.enyamusic.tools.metronome

import app.metronome.vm.MetronomeVm

suspend fun observeBpm(
    vm: MetronomeVm,
    controller: MetronomeControllerView
): Nothing = vm.bpmFlow.collect(BpmCollector(controller))
