/*
 * Wraps a click handler so that each click runs it and then stops the metronome.
 */
package com.elterio.enyamusic.tools.metronome

import android.view.View
import app.metronome.vm.MetronomeVm

class ClickActionLambda(
    private val onClick: () -> Unit,
    private val controller: MetronomeControllerView
) : (View) -> Unit {
    override fun invoke(view: View) = onViewClicked(view)

    fun onViewClicked(view: View) {
        onClick()
        // Runs after the handler, and is skipped when the controller has no view model.
        controller.peekMetronomeVm()?.sendAction(MetronomeVm.MetronomeAction.StopMetronome)
    }
}
