/*
 * Shows the looper's track rows in a RecyclerView, turns row taps into calls on a Loop engine, and
 * redraws rows from the status callbacks the engine sends back. Rows live in loopTrackDataList,
 * the same list the adapter and its TrackItemHelper delegate read, so each change is a list edit
 * followed by an adapter notify. A tap mostly asks the engine to record, play or stop, and the
 * row's status changes later, when updateLoopStatus, updateTrackCount or the record-stop callback
 * arrives. setLoop must run first, because every engine and dialog call does nothing while loop or
 * looperDialogManager is null.
 */
package com.elterio.enyamusic.tools.looper

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.elterio.enyamusic.oboe.Loop
import com.elterio.enyamusic.tools.R
import app.loop.dialog.LooperDialogManager
import app.ui.binding2.LooperTrackBinding
import com.elterio.enyamusic.tools.model.LoopTrackData
import com.elterio.enyamusic.tools.model.TrackClickStatus
import com.elterio.enyamusic.tools.model.TrackStatus
import com.evrilin.android.common.ui.adapter.recyclerview.MultiItemTypeAdapter
import com.evrilin.android.common.ui.view.FixLinearLayoutManager
import com.evrilin.android.common.utils.DataStoreUtils
import app.util2.DeviceInfo
import app.util2.ToastUtils
import com.lxj.xpopup.XPopup
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * As a Loop.LoopStatusListener it is subscribed by setLoop, after which the engine drives
 * updateLoopStatus and updateTrackCount.
 */
class NewTrackView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), Loop.LoopStatusListener {
    companion object {
        /**
         * DataStore key read with a default of false, so the record tip dialog shows before each
         * recording until true is stored under it.
         */
        const val IS_NOT_SHOW_TIPS = "IS_NOT_SHOW_TIPS"
        /**
         * DataStore key for the latency the test dialog confirms; it is read back with a default
         * of 0 to prefill that dialog.
         */
        const val LATENCY_TIME = "LATENCY_TIME"
    }

    private val viewBinding = LooperTrackBinding.inflate(LayoutInflater.from(context), this, true)
    private var loop: Loop? = null
    /**
     * Mirrors the last status the engine reported; play and refreshTestAndAddUI read it to refuse
     * recording during playback and to gate the add and test buttons.
     */
    private var loopStatus: Loop.LoopStatus = Loop.LoopStatus.NONE
    /**
     * Row index of the track played alone, or -1 when none; set on a play tap, used when PLAYING
     * and NONE arrive, then reset to -1 on NONE.
     */
    private var currentPlayingTrackPosition: Int = -1
    /**
     * Row index chosen for recording, or -1; it is set before the record tip dialog, so the row is
     * known when RECORDING and the record-stop callback come in.
     */
    private var currentRecordingTrackPosition: Int = -1
    private var trackAdapter: MultiItemTypeAdapter<LoopTrackData>? = null
    private var trackEffectView: TrackEffectView? = null
    private var looperDialogManager: LooperDialogManager? = null

    /**
     * Starts with three blank rows, and the same list instance goes to the adapter and the
     * delegate, so edits here are what the RecyclerView draws once notified.
     */
    val loopTrackDataList: ArrayList<LoopTrackData> = arrayListOf<LoopTrackData>().apply {
        add(LoopTrackData().apply { trackName = "Track 01" })
        add(LoopTrackData().apply { trackName = "Track 02" })
        add(LoopTrackData().apply { trackName = "Track 03" })
    }

    init {
        viewBinding.loopAddTrackView.setOnClickListener(this::onAddTrackClick)
        viewBinding.flTest.setOnClickListener(this::onFlTestClick)
        viewBinding.flDelayTestTip.setOnClickListener(this::onDelayTestTipClick)
        viewBinding.trackRv.layoutManager = FixLinearLayoutManager(context).apply {
            orientation = RecyclerView.VERTICAL
        }
        val adapter: MultiItemTypeAdapter<LoopTrackData> = MultiItemTypeAdapter(
            context, loopTrackDataList
        )
        adapter.addDelegate(TrackItemHelper(object : TrackItemHelper.Callback {
            override fun onDeleteClick(position: Int, loopTrackData: LoopTrackData) {
                // The delete action captures this row and its position at tap time and runs only
                // if the dialog confirms.
                looperDialogManager?.showDeleteTrackTipDialog(deleteTrackAction(loopTrackData, position))
            }

            override fun onEffectClick(position: Int, loopTrackData: LoopTrackData) {
                // While another row plays alone, effect taps on other rows are ignored; a row with
                // id 0 has no recorded track for effects to act on.
                if (currentPlayingTrackPosition != -1 && currentPlayingTrackPosition != position) {
                    return
                }
                if (loopTrackData.id == 0L) {
                    return
                }
                // One TrackEffectView is built on first use and reused; setData is posted so it
                // runs after the popup has been shown.
                if (trackEffectView == null) {
                    trackEffectView = TrackEffectView(context, effectCallback(), effectOpenCallback())
                }
                XPopup.Builder(context).asCustom(trackEffectView).show()
                post { trackEffectView?.setData(position, loopTrackData) }
            }

            override fun onExportClick(position: Int, loopTrackData: LoopTrackData) {
                // Exports go to the app's external files directory, or to its internal one when
                // that is null.
                val trackDirPath by lazy { (context.getExternalFilesDir(null) ?: context.filesDir).absolutePath }
                val trackWavFile = createWavFile(trackDirPath, "${loopTrackData.trackName}.wav")
                // result is false when no loop is set, so the toast then reports failure.
                val result = loop?.saveWaveFile(loopTrackData.id, trackWavFile.absolutePath) ?: false
                ToastUtils.show(if (result) "导出成功" else "导出失败")
            }

            override fun onVolumeChange(position: Int, volume: Float) {
                loopTrackDataList[position].apply {
                    this.volume = volume
                    // The volume is kept on the row even before recording; it reaches the engine
                    // now only for a recorded row, and PREPARE sends it again before playing.
                    if (id != 0L) {
                        this@NewTrackView.loop?.setVolume(this.id, this.volume)
                    }
                    // Rows become MUTE or NO_MUTE only during play-all, so elsewhere the slider
                    // changes volume alone. For example, dragging to 0 marks the row MUTE, and
                    // dragging back to 0.5 marks it NO_MUTE and unmutes it in the engine.
                    if (loopTrackDataList[position].trackStatus == TrackStatus.MUTE
                        || loopTrackDataList[position].trackStatus == TrackStatus.NO_MUTE
                    ) {
                        if (volume == 0F) {
                            loopTrackDataList[position].trackStatus = TrackStatus.MUTE
                        } else {
                            loopTrackDataList[position].trackStatus = TrackStatus.NO_MUTE
                            // 当音量大于0的时候，要取消静音
                            this@NewTrackView.loop?.muteTrack(this.id, false)
                        }
                        adapter.notifyItemChanged(position)
                    }
                }
            }

            override fun onPlayClick(position: Int, loopTrackData: LoopTrackData) {
                play(position, loopTrackData)
            }
        }).apply { setItems(loopTrackDataList) })
        trackAdapter = adapter
        viewBinding.trackRv.adapter = adapter
    }

    private fun onAddTrackClick(view: View) {
        // 先判断是否可以添加
        for (data in loopTrackDataList) {
            if (data.trackClickStatus != TrackClickStatus.NORMAL) {
                return
            }
        }
        // Takes the lowest number no row has, so the fourth row is "Track 04" and a deleted row's
        // name is reused rather than repeated. The single-digit padding holds because the list stops at 8.
        loopTrackDataList.add(LoopTrackData().apply { trackName = "Track 0${(1..8).first { n -> loopTrackDataList.none { it.trackName == "Track 0$n" } }}" })
        // At 8 rows the add button is hidden; deleteTrackAction shows it again.
        if (loopTrackDataList.size == 8) {
            viewBinding.loopAddTrackView.visibility = View.GONE
        }
        trackAdapter?.notifyDataSetChanged()
        // The scroll runs 100 ms after notifyDataSetChanged has been issued, so it targets the new
        // last row.
        postDelayed({ scrollToLastTrack() }, 100L)
    }

    private fun deleteTrackAction(loopTrackData: LoopTrackData, position: Int): () -> Unit = {
        GlobalScope.launch(Dispatchers.IO) {
            if (loopTrackData.id != 0L) {
                loop?.deleteTrack(loopTrackData.id)
            }
        }
        loopTrackDataList.removeAt(position)
        viewBinding.loopAddTrackView.visibility = View.VISIBLE
        trackAdapter?.notifyDataSetChanged()
    }

    /**
     * Called only after a row is added, so the index is at least 0.
     */
    private fun scrollToLastTrack() {
        // 需要滚动到最后一个位置
        viewBinding.trackRv.smoothScrollToPosition(loopTrackDataList.size - 1)
    }

    /**
     * Creates missing directories, then replaces any existing file with an empty one, so a new
     * export overwrites an earlier one with the same track name.
     */
    private fun createWavFile(dirPath: String, wavFileName: String): File {
        val dir = File(dirPath)
        if (!dir.exists() || dir.isDirectory.not()) {
            dir.mkdirs()
        }
        val file = File("${dirPath}${File.separator}$wavFileName")
        file.delete()
        file.createNewFile()
        return file
    }

    /**
     * Effect type 0 is the delay (echo), 1 the reverb, 3 the chorus, as TrackEffectView sends them.
     */
    private fun effectCallback(): (Long, Int, Int) -> Unit = { trackId: Long, effectType: Int, progress: Int ->
        when (effectType) {
            // Any other effect type, such as 2, matches no branch and does nothing.
            0 -> loop?.setEchoEffect(trackId, progress)
            1 -> loop?.setReverbEffect(trackId, progress)
            3 -> loop?.setChorusEffect(trackId, progress)
        }
    }

    /**
     * Forwards the effect popup's on/off switch for one track to the engine.
     */
    private fun effectOpenCallback(): (Long, Boolean) -> Unit = { trackId: Long, isOpen: Boolean ->
        loop?.openEffect(trackId, isOpen)
    }

    private fun play(position: Int, data: LoopTrackData) {
        // A row's play button means something different for each track status; statuses not listed
        // here do nothing.
        when (data.trackStatus) {
            TrackStatus.BLANK -> {
                // Recording is refused while one or all tracks play, and when storage is short the
                // space dialog shows instead.
                if (loopStatus == Loop.LoopStatus.PLAYING || loopStatus == Loop.LoopStatus.PLAYING_ALL) {
                    ToastUtils.show("播放期间不能录制。")
                    return
                }
                if (DeviceInfo.hasEnoughStorage(context)) {
                    currentRecordingTrackPosition = position
                    if (DataStoreUtils.get(IS_NOT_SHOW_TIPS, false)) {
                        // 开始录制
                        startToRecord()
                    } else {
                        looperDialogManager?.showRecordTipDialog(this::onDialogConfirm)
                    }
                } else {
                    looperDialogManager?.showSpaceTipDialog()
                }
            }
            TrackStatus.RECORDING -> {
                // Stops only a recording this view started; the row turns PREPARE later, in
                // onRecordStop.
                if (currentRecordingTrackPosition != -1) {
                    // 停止录制
                    stopRecord()
                }
            }
            TrackStatus.PREPARE -> {
                // Only the position is stored here; the row turns PLAYING when the engine reports
                // PLAYING. The volume is sent first, so the track starts at the row's level.
                currentPlayingTrackPosition = position
                loop?.setVolume(data.id, data.volume)
                loop?.playTrack(data.id)
            }
            TrackStatus.PLAYING -> {
                // The row goes back to PREPARE when the engine later reports NONE.
                loop?.stopTrack(data.id)
            }
            TrackStatus.MUTE -> {
                // 音量不为0时，取消静音
                if (data.volume != 0F) {
                    data.trackStatus = TrackStatus.NO_MUTE
                    loop?.muteTrack(data.id, false)
                    trackAdapter?.notifyItemChanged(position)
                }
            }
            TrackStatus.NO_MUTE -> {
                // During play-all this button toggles a track's mute, and the row is redrawn to
                // show it.
                data.trackStatus = TrackStatus.MUTE
                loop?.muteTrack(data.id, true)
                trackAdapter?.notifyItemChanged(position)
            }
            else -> {}
        }
    }

    private fun onFlTestClick(view: View) {
        // The last confirmed latency, or 0 if none, prefills the dialog; its start action runs the
        // engine test, whose result arrives through latencyCallback.
        val latencyTime: Long = DataStoreUtils.get(LATENCY_TIME, 0L)
        looperDialogManager?.showDelayTestDialog(
            latencyTime, { loop?.startLatencyTest() }, delayTestConfirmAction()
        )
    }

    private fun onDelayTestTipClick(view: View) {
        looperDialogManager?.showDelayTestTipDialog()
    }

    /**
     * Stores the confirmed value so the next dialog shows it, and applies it to the engine.
     */
    private fun delayTestConfirmAction(): (Long) -> Unit = { latencyTime: Long ->
        DataStoreUtils.put(LATENCY_TIME, latencyTime)
        loop?.setLatencyTime(latencyTime)
    }

    private fun delayTestCancelAction() = {
        refreshTestAndAddUI()
    }

    /**
     * Captures the manager passed to setLoop, not the field, and forwards each measured latency to
     * the dialog.
     */
    private fun latencyCallback(looperDialogManager: LooperDialogManager?): (Long) -> Unit = { latencyTime: Long ->
        looperDialogManager?.setDelayTime(latencyTime)
    }

    private fun refreshTestAndAddUI() {
        // 只有在空闲状态才可以; the latency test only while the loop has no tracks
        val enabled = loopStatus == Loop.LoopStatus.NONE
        viewBinding.loopAddTrackView.isEnabled = enabled
        // With no loop set, isHadTrack() yields null, which is not true, so the test button then
        // follows enabled alone.
        viewBinding.flTest.isEnabled = enabled && loop?.isHadTrack() != true
    }

    private fun onDialogConfirm() {
        startToRecord()
    }

    private fun startToRecord() {
        loop?.startRecord()
    }

    private fun stopRecord() {
        loop?.stopRecording()
    }

    fun setLoop(loop: Loop, looperDialogManager: LooperDialogManager?) {
        // Subscribing, the record-stop hook and the latency hook are all bound to the loop passed
        // in here.
        loop.subscribe(this)
        this.loop = loop
        this.looperDialogManager = looperDialogManager
        loop.setOnRecordStop { onRecordStop(loop) }
        loop.setOnLatencyCallback(latencyCallback(looperDialogManager))
    }

    /**
     * readAgain limits the retry to one, since the delayed call passes false.
     */
    private fun onRecordStop(loop: Loop, readAgain: Boolean = true) {
        if (currentRecordingTrackPosition != -1) {
            // Binds the row chosen for recording to the loop's newest track id. If lastTrackId is
            // 0L, it is read once more after a short delay.
            val trackId = loopTrackDataList[currentRecordingTrackPosition]
            val lastTrackId = loop.getLastTrackId()
            if (lastTrackId != 0L) {
                trackId.id = lastTrackId
                trackId.trackStatus = TrackStatus.PREPARE
                // The adapter notify is posted to the view's thread rather than run inside this
                // engine callback.
                post { trackAdapter?.notifyDataSetChanged() }
            } else if (readAgain) {
                // 此时可能不准，做个延迟处理
                GlobalScope.launch(Dispatchers.Main) {
                    delay(100)
                    onRecordStop(loop, false)
                }
            }
        }
    }

    override fun updateLoopStatus(status: Loop.LoopStatus) {
        // loopStatus is set at once on the calling thread, so play sees a new status even before
        // the main-thread block below runs.
        loopStatus = status
        GlobalScope.launch(Dispatchers.Main) {
            when (status) {
                Loop.LoopStatus.RECORDING -> {
                    if (currentRecordingTrackPosition != -1) {
                        loopTrackDataList[currentRecordingTrackPosition].trackStatus = TrackStatus.RECORDING
                        trackAdapter?.notifyItemChanged(currentRecordingTrackPosition)
                    }
                    // The list is disabled while recording and enabled again when NONE arrives.
                    viewBinding.trackRv.isEnabled = false
                }
                Loop.LoopStatus.PLAYING_ALL -> {
                    for (data in loopTrackDataList) {
                        data.trackClickStatus = TrackClickStatus.ALL_PLAY
                        data.isPlaying = true
                        // While all play, a recorded row's button mutes it.
                        if (data.trackStatus == TrackStatus.PREPARE) data.trackStatus = TrackStatus.NO_MUTE
                    }
                    trackAdapter?.notifyDataSetChanged()
                }
                Loop.LoopStatus.PLAYING -> {
                    // Only the row tapped in play is updated; with no such row, PLAYING changes
                    // nothing here.
                    if (currentPlayingTrackPosition != -1) {
                        loopTrackDataList[currentPlayingTrackPosition].trackClickStatus =
                            TrackClickStatus.SINGLE_PLAY
                        loopTrackDataList[currentPlayingTrackPosition].isPlaying = true
                        loopTrackDataList[currentPlayingTrackPosition].trackStatus = TrackStatus.PLAYING
                        trackAdapter?.notifyItemChanged(currentPlayingTrackPosition)
                    }
                }
                Loop.LoopStatus.NONE -> {
                    // A finished recording, single play or play-all leaves recorded rows ready to play.
                    viewBinding.trackRv.isEnabled = true
                    loopTrackDataList.forEach {
                        // Muted tracks are unmuted in the engine so a later play is not silent,
                        // and every recorded row, whatever its status, goes back to PREPARE.
                        if (it.trackStatus == TrackStatus.MUTE) loop?.muteTrack(it.id, false)
                        if (it.id != 0L) it.trackStatus = TrackStatus.PREPARE
                    }
                    // After single play only that row's click status is reset and redrawn; after
                    // recording or play-all the position is -1, so every row is reset and the
                    // whole list redrawn.
                    if (currentPlayingTrackPosition != -1) {
                        loopTrackDataList[currentPlayingTrackPosition].trackClickStatus =
                            TrackClickStatus.NORMAL
                        loopTrackDataList[currentPlayingTrackPosition].isPlaying = false
                        trackAdapter?.notifyItemChanged(currentPlayingTrackPosition)
                    } else {
                        // 更新所有状态
                        loopTrackDataList.forEach {
                            it.trackClickStatus = TrackClickStatus.NORMAL
                            it.isPlaying = false
                        }
                        trackAdapter?.notifyDataSetChanged()
                    }
                    currentPlayingTrackPosition = -1
                }
                else -> {

                }
            }
            // Runs after every status, so the add and test buttons follow the new loopStatus.
            refreshTestAndAddUI()
        }
    }

    override fun updateCurrentBpm(bpm: Int) {
    }

    /**
     * Add stays enabled below 8 tracks, and the latency test only while the loop has no tracks.
     * With no tracks left (全部删除), the recorded rows become blank rows again.
     */
    override fun updateTrackCount(trackCount: Int) {
        GlobalScope.launch(Dispatchers.Main) {
            // For example, 8 engine tracks disable the add button and 0 tracks enable the test
            // button; refreshTestAndAddUI can change both again on the next status update.
            viewBinding.loopAddTrackView.isEnabled = trackCount < 8
            viewBinding.flTest.isEnabled = trackCount < 1
            if (trackCount == 0 && loopTrackDataList.any { it.id != 0L }) {
                // Only rows with an id are cleared, and the list is redrawn only when at least one
                // such row existed.
                loopTrackDataList.filter { it.id != 0L }.forEach { it.clear() }
                trackAdapter?.notifyDataSetChanged()
            }
        }
    }

}
