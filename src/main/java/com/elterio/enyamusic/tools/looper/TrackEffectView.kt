/*
 * Shows a bottom popup for editing one loop track's effects: three seek bars for echo, reverb and
 * chorus, plus a switch that turns effects on or off. initPopupContent attaches the listeners.
 * setData fills the views from a LoopTrackData and keeps that object as shared state. A user drag
 * writes the new value back into the held object, updates the matching count label, and reports
 * the track id, an effect type code and the progress through effectCallback. The switch reports
 * through effectOpen, and both the switch and setData repaint and enable or disable all three bars
 * through setEffectSeekBarEnable.
 */
package com.elterio.enyamusic.tools.looper

import android.content.Context
import android.widget.SeekBar
import android.widget.Switch
import android.widget.TextView
import app.util2.Logger
import com.elterio.enyamusic.tools.R
import com.elterio.enyamusic.tools.model.LoopTrackData
import com.lxj.xpopup.core.BottomPopupView

/**
 * effectCallback receives the track id, an effect type code and the new progress; effectOpen
 * receives the track id and the switch state.
 */
class TrackEffectView(
    context: Context,
    private val effectCallback: (trackId: Long, effectType: Int, progress: Int) -> Unit,
    private val effectOpen: (trackId: Long, isOpen: Boolean) -> Unit
) : BottomPopupView(context) {

    /**
     * Stays null until setData runs. The listeners read it with safe calls, so a change made
     * before then only updates the views and reports track id 0.
     */
    private var loopTrackData: LoopTrackData? = null

    /**
     * If any step throws, the exception is logged and the views after the failing step keep their
     * previous values.
     */
    fun setData(position: Int, loopTrackData: LoopTrackData) {
        try {
            this.loopTrackData = loopTrackData
            findViewById<TextView>(R.id.tv_name).text = loopTrackData.trackName

            // Setting progress from code reaches onProgressChanged with fromUser false, so the
            // listeners do not echo these values back through effectCallback.
            findViewById<SeekBar>(R.id.delaySeekbar).progress = loopTrackData.echo
            findViewById<TextView>(R.id.delayCountTv).text = loopTrackData.echo.toString()

            findViewById<SeekBar>(R.id.reverbSeekbar).progress = loopTrackData.reverb
            findViewById<TextView>(R.id.reverbCountTv).text = loopTrackData.reverb.toString()

            findViewById<SeekBar>(R.id.chorusSeekbar).progress = loopTrackData.chorus
            findViewById<TextView>(R.id.chorusCountTv).text = loopTrackData.chorus.toString()

            // If the switch listener is already attached and this changes the checked state, the
            // listener runs and also calls effectOpen with the stored value.
            findViewById<Switch>(R.id.cb_effect).isChecked = loopTrackData.isEffectOn
            setEffectSeekBarEnable(loopTrackData.isEffectOn)

        } catch (e: Exception) {
            Logger.logError(e)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_loop_effect
    }

    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<SeekBar>(R.id.delaySeekbar).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only touch-driven changes are handled, which keeps setData from writing the same
                // value back and firing callbacks.
                if (fromUser) {
                    seekBar?.let {
                        loopTrackData?.echo = seekBar.progress
                        findViewById<TextView>(R.id.delayCountTv).text =
                            seekBar.progress.toString()
                        // The delay bar edits the echo field and reports effect type 0.
                        effectCallback.invoke(loopTrackData?.id ?: 0, 0, seekBar.progress)
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        findViewById<SeekBar>(R.id.reverbSeekbar).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    seekBar?.let {
                        loopTrackData?.reverb = seekBar.progress
                        findViewById<TextView>(R.id.reverbCountTv).text =
                            seekBar.progress.toString()
                        // The reverb bar reports effect type 1.
                        effectCallback.invoke(loopTrackData?.id ?: 0, 1, seekBar.progress)
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        findViewById<SeekBar>(R.id.chorusSeekbar).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    seekBar?.let {
                        loopTrackData?.chorus = seekBar.progress
                        findViewById<TextView>(R.id.chorusCountTv).text =
                            seekBar.progress.toString()
                        // The chorus bar reports effect type 3. The code never sends type 2.
                        effectCallback.invoke(loopTrackData?.id ?: 0, 3, seekBar.progress)
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        // The steps run in order: the held data is updated first, then the caller is notified,
        // then the bars are restyled to match the new state.
        findViewById<Switch>(R.id.cb_effect).setOnCheckedChangeListener { compoundButton, b ->
            loopTrackData?.isEffectOn = b
            effectOpen.invoke(loopTrackData?.id ?: 0, b)
            setEffectSeekBarEnable(b)
        }
    }

    /**
     * Swaps the progress drawable and the enabled flag on all three bars together, so they always
     * share one state.
     */
    private fun setEffectSeekBarEnable(enable: Boolean) {
        if (enable) {
            // A drawable freshly loaded from resources has empty bounds. The old bounds are saved
            // here and copied onto the new drawable so the track keeps its current size until the
            // next layout.
            val delayDrawable = findViewById<SeekBar>(R.id.delaySeekbar).progressDrawable.bounds
            findViewById<SeekBar>(R.id.delaySeekbar).progressDrawable =
                resources.getDrawable(R.drawable.metronome_volume_seekbar_bg)
            findViewById<SeekBar>(R.id.delaySeekbar).progressDrawable.bounds = delayDrawable

            val reverbDrawable = findViewById<SeekBar>(R.id.reverbSeekbar).progressDrawable.bounds
            findViewById<SeekBar>(R.id.reverbSeekbar).progressDrawable =
                resources.getDrawable(R.drawable.metronome_volume_seekbar_bg)
            findViewById<SeekBar>(R.id.reverbSeekbar).progressDrawable.bounds = reverbDrawable

            val chorusDrawable = findViewById<SeekBar>(R.id.chorusSeekbar).progressDrawable.bounds
            findViewById<SeekBar>(R.id.chorusSeekbar).progressDrawable =
                resources.getDrawable(R.drawable.metronome_volume_seekbar_bg)
            findViewById<SeekBar>(R.id.chorusSeekbar).progressDrawable.bounds = chorusDrawable

            // Re-enabling lets touch input reach the listeners again.
            findViewById<SeekBar>(R.id.delaySeekbar).isEnabled = true
            findViewById<SeekBar>(R.id.reverbSeekbar).isEnabled = true
            findViewById<SeekBar>(R.id.chorusSeekbar).isEnabled = true
        } else {
            val delayDrawable = findViewById<SeekBar>(R.id.delaySeekbar).progressDrawable.bounds
            findViewById<SeekBar>(R.id.delaySeekbar).progressDrawable =
                resources.getDrawable(R.drawable.loop_drum_seekbar_mute_bg)
            findViewById<SeekBar>(R.id.delaySeekbar).progressDrawable.bounds = delayDrawable

            val reverbDrawable = findViewById<SeekBar>(R.id.reverbSeekbar).progressDrawable.bounds
            findViewById<SeekBar>(R.id.reverbSeekbar).progressDrawable =
                resources.getDrawable(R.drawable.loop_drum_seekbar_mute_bg)
            findViewById<SeekBar>(R.id.reverbSeekbar).progressDrawable.bounds = reverbDrawable

            val chorusDrawable = findViewById<SeekBar>(R.id.chorusSeekbar).progressDrawable.bounds
            findViewById<SeekBar>(R.id.chorusSeekbar).progressDrawable =
                resources.getDrawable(R.drawable.loop_drum_seekbar_mute_bg)
            findViewById<SeekBar>(R.id.chorusSeekbar).progressDrawable.bounds = chorusDrawable


            // Disabled bars ignore touch, so no effect callbacks are sent while effects are off,
            // but the stored values stay as they were.
            findViewById<SeekBar>(R.id.delaySeekbar).isEnabled = false
            findViewById<SeekBar>(R.id.reverbSeekbar).isEnabled = false
            findViewById<SeekBar>(R.id.chorusSeekbar).isEnabled = false
        }
    }
}
