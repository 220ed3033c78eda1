/*
 * Bottom popup holding a BPM seek dial. A BPM set before the popup's content exists is kept and
 * applied when the content is built. Each BPM the dial reports is stored and passed to the onBpm
 * function.
 */
package com.elterio.enyamusic.tools.looper

import android.content.Context
import com.elterio.enyamusic.tools.R
import com.elterio.enyamusic.tools.drum.NewDrumSeekView
import com.lxj.xpopup.core.BottomPopupView

/**
 * Bottom popup with the BPM dial; every BPM the dial reports goes to onBpm.
 */
class LoopBpmControllerView(
    context: Context,
    private val onBpm: (Int) -> Unit
) : BottomPopupView(context) {

    private var bpm = 0

    override fun getImplLayoutId(): Int = R.layout.layout_loop_bottom_bpm_controller

    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<NewDrumSeekView>(R.id.newBpmSeekView).apply {
            // Applies a tempo set before the popup content was built. A value of 0 leaves the
            // dial's default.
            if (bpm > 0) setBpm(bpm)
            setDrumSeekCallBack(object : NewDrumSeekView.IDrumSeekCallBack {
                override fun onBpmChanged(progress: Int) {
                    bpm = progress
                    onBpm(progress)
                }
            })
        }
    }

    fun setBpm(bpm: Int) {
        this.bpm = bpm
        // The view may not exist yet, in which case only the stored value is kept.
        findViewById<NewDrumSeekView>(R.id.newBpmSeekView)?.setBpm(bpm)
    }
}
