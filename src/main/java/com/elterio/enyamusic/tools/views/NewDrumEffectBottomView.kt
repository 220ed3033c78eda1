/*
 * Bottom popup with a gain slider for newDrum mode. The slider's raw progress is saved under a
 * fixed key and shown with a "db" suffix, but the callback receives 50 + progress·5 (progress 4
 * gives 70). When the content is built, the saved progress, default 0, is restored and the
 * callback fires once, so the caller gets a gain without the user moving the slider.
 */
package com.elterio.enyamusic.tools.views

import android.content.Context
import android.widget.SeekBar
import android.widget.TextView
import com.elterio.enyamusic.tools.R
import com.evrilin.android.common.utils.DataStoreUtils
import com.lxj.xpopup.core.BottomPopupView
import org.koin.core.component.KoinComponent

/**
 * newDrum模式时的增益音量控制条弹窗
 */
class NewDrumEffectBottomView(
    context: Context,
    private val effectCallback: (gain: Int) -> Unit
) : BottomPopupView(context), KoinComponent {

    override fun initPopupContent() {
        super.initPopupContent()
        val seekbar = findViewById<SeekBar>(R.id.gainSeekbar)

        seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser && seekBar != null) {
                    findViewById<TextView>(R.id.tv_gain).text = "${seekBar.progress}db"
                    // 最终增益 = 50 + 进度 * 5
                    val finalGain = 50 + (seekBar.progress * 5)
                    effectCallback(finalGain)
                    DataStoreUtils.putData("KEY_NEW_DRUM_GAIN2", seekBar.progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // The thumb drawable is swapped for the length of a drag.
                seekbar.thumb = resources.getDrawable(R.drawable.background_video_seek_move)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seekbar.thumb = resources.getDrawable(R.drawable.background_video_seek)
            }

        })

        // Read after the listener is attached, but the fromUser check keeps this restore from
        // saving again.
        val progress: Int = DataStoreUtils.getData("KEY_NEW_DRUM_GAIN2", 0)
        findViewById<TextView>(R.id.tv_gain).text = "${progress}db"
        seekbar.progress = progress
        val finalGain = 50 + (progress * 5)
        effectCallback(finalGain)

    }

    /**
     * The layout must contain gainSeekbar and tv_gain, because initPopupContent looks both up by
     * id.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.layout_new_drum_effect_bottom_view
    }

}
