/*
 * Binds one looper track row from its LoopTrackData and sends every tap and user volume change to
 * the Callback, together with the row's position and data. The bound data decides how the row
 * looks. trackStatus picks the play button's image and word, a zero id marks an empty track,
 * trackClickStatus gates delete, and isPlaying runs the wave. Listeners are set again on each
 * bind, so a recycled row reports for the track it was last bound to.
 */
package com.elterio.enyamusic.tools.looper

import android.widget.SeekBar
import app.ui.binding2.LooperTrackItemViewBinding
import com.elterio.enyamusic.tools.R
import com.elterio.enyamusic.tools.model.LoopTrackData
import com.elterio.enyamusic.tools.model.TrackClickStatus
import com.elterio.enyamusic.tools.model.TrackStatus
import com.evrilin.android.common.ui.adapter.recyclerview.base.ItemViewDelegate
import com.evrilin.android.common.ui.adapter.recyclerview.base.ViewHolder

/**
 * One looper track row: play/record button by trackStatus, name, volume slider (0..1), wave while
 * playing, effect, export and delete.
 */
class TrackItemHelper(private val callback: Callback) : ItemViewDelegate<LoopTrackData> {

    interface Callback {
        fun onDeleteClick(position: Int, loopTrackData: LoopTrackData)
        fun onEffectClick(position: Int, loopTrackData: LoopTrackData)
        fun onExportClick(position: Int, loopTrackData: LoopTrackData)
        fun onVolumeChange(position: Int, volume: Float)
        fun onPlayClick(position: Int, loopTrackData: LoopTrackData)
    }

    private var items: List<LoopTrackData> = emptyList()

    fun setItems(items: List<LoopTrackData>) {
        this.items = items
    }

    override fun getItemViewLayoutId(): Int = R.layout.looper_track_item_view

    /**
     * Every LoopTrackData row goes through this delegate, so the list has a single row layout.
     */
    override fun isForViewType(item: LoopTrackData, position: Int): Boolean = true

    override fun convert(holder: ViewHolder, t: LoopTrackData, position: Int) {
        val binding = LooperTrackItemViewBinding.bind(holder.convertView)
        // An id of 0 marks a track with nothing recorded, and effect and export stay disabled for
        // it.
        val recorded = t.id != 0L
        binding.trackNameTv.text = t.trackName
        // The button's image and, next to it, the word for what a tap does; both take the tap.
        val (image, word) = when (t.trackStatus) {
            // PREPARE is the only status not listed, so it falls to the play image and word.
            TrackStatus.BLANK -> R.drawable.loop_track_record to "录音"
            TrackStatus.RECORDING -> R.drawable.loop_track_recording to "停止录音"
            TrackStatus.PLAYING -> R.drawable.loop_bottom_pause to "停止"
            TrackStatus.MUTE -> R.drawable.icon_drum_volume_mute to "取消静音"
            TrackStatus.NO_MUTE -> R.drawable.icon_drum_volume_not_mute to "静音"
            else -> R.drawable.loop_bottom_play_enable to "播放"
        }
        binding.playTv.setImageResource(image)
        binding.playTv.setOnClickListener { callback.onPlayClick(position, t) }
        holder.setText(R.id.play_word, word)
        holder.setOnClickListener(R.id.play_word) { callback.onPlayClick(position, t) }
        binding.tvEffect.isEnabled = recorded
        binding.tvEffect.setOnClickListener { callback.onEffectClick(position, t) }
        binding.tvExport.isEnabled = recorded
        binding.tvExport.setOnClickListener { callback.onExportClick(position, t) }
        // Delete is enabled only in NORMAL; while the track plays alone or with all tracks, it is
        // disabled.
        binding.deleteTrackItemBtn.isEnabled = t.trackClickStatus == TrackClickStatus.NORMAL
        binding.deleteTrackItemBtn.setOnClickListener { callback.onDeleteClick(position, t) }
        binding.volumeSeekBar.max = 100
        // The volume's 0..1 maps to 0..100 and back: 0.75 shows as 75, and a drag to 75 reports
        // 0.75f. toInt truncates, so 0.999 shows as 99.
        binding.volumeSeekBar.progress = (t.volume * 100).toInt()
        binding.volumeSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags report. Setting progress above fires the listener left from the
                // row's previous bind with fromUser false, and this check keeps it from reporting
                // a volume for the old track.
                if (fromUser) callback.onVolumeChange(position, progress / 100f)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        if (t.isPlaying) binding.trackItemWaveEffectView.startWaveAnim()
        else binding.trackItemWaveEffectView.stopWaveAnim()
    }
}
