/*
 * For each emitted play state, sets the play button's background drawable and its caption to the
 * playing or the stopped look.
 */
package com.elterio.enyamusic.tools.metronome

import android.widget.FrameLayout
import kotlinx.coroutines.flow.FlowCollector

class PlayStateCollector(
    private val controller: MetronomeControllerView
): FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        updatePlayState(value)
    }

    private fun updatePlayState(value: Boolean) {
        val viewBinding = controller.peekViewBinding()
        // The controller is itself a FrameLayout, and is used here only to get the resources for
        // the caption strings.
        val layout: FrameLayout = controller
        // True shows the stop background with the pause caption; false shows the play background
        // with the play caption.
        if (value){
            viewBinding.flPlay.setBackgroundResource(com.elterio.enyamusic.tools.R.drawable.metronome_stop_btn_bg_drawable)
            viewBinding.ivPlayStatus.text = layout.resources.getString(com.elterio.enyamusic.tools.R.string.metronome_pause)

        } else{
            viewBinding.flPlay.setBackgroundResource(com.elterio.enyamusic.tools.R.drawable.metronome_play_btn_bg_drawable)
            viewBinding.ivPlayStatus.text = layout.resources.getString(com.elterio.enyamusic.tools.R.string.metronome_play)
        }
    }
}
