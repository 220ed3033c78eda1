/*
 * A looper's bottom control bar that inflates its layout and routes taps on play/stop, bpm,
 * metronome and delete-all to a Loop. It also receives the Loop's status, bpm and track-count
 * callbacks as a LoopStatusListener. setLoop must be called before taps have any effect, since
 * every handler goes through the nullable loop field. Each callback stores its value at once and
 * then posts the UI refresh to Main through GlobalScope. updateBottomControllerPlayStatus derives
 * every control's enabled state from loopStatus and trackCount, while updateBottomMetronomeStatus
 * styles the metronome button and pushes the metronome setting back into the loop.
 */
package com.elterio.enyamusic.tools.looper

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.elterio.enyamusic.oboe.Loop
import com.elterio.enyamusic.tools.R
import app.loop.dialog.LooperDialogManager
import app.ui.binding2.LooperBottomControllerLayoutBinding
import com.elterio.enyamusic.tools.model.RhythmType
import app.util2.ViewUtils
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class NewBottomControllerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), Loop.LoopStatusListener {


    private val viewBinding: LooperBottomControllerLayoutBinding =
        LooperBottomControllerLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /** The word next to playFl; it takes the same tap. */
    private val playWord: TextView = viewBinding.root.findViewById(R.id.play_word)


    /**
     * Last status reported through updateLoopStatus; starting at NONE with trackCount 0 leaves
     * play and delete disabled and bpm and metronome enabled.
     */
    private var loopStatus = Loop.LoopStatus.NONE
    /**
     * Cached bpm, set by setLoop and updateCurrentBpm, and used whenever metronome settings are
     * sent to the loop.
     */
    private var currentBpm = 0
    /**
     * Created on the first metronome tap and then reused for every later tap.
     */
    private var loopMetronomeDialog: PopupWindow? = null
    private var loopMetronomeSwitchListView: LoopMetronomeSwitchListView? = null
    private var loop: Loop? = null

    /**
     * Includes one extra slot for the drum track when the loop has a drum.
     */
    private var trackCount = 0
    private var loopBpmControllerView: LoopBpmControllerView? = null

    private var looperDialogManager: LooperDialogManager? = null
    private var isStartAllTrack = false
    /**
     * Turned on or off by a metronome selection, and forced off when a track-count update finds a
     * drum track.
     */
    private var isMetronomeOn = false

    /**
     * Subscribing comes first so later status changes reach this view, and currentBpm must be set
     * before updateBottomMetronomeStatus, which sends it in the 4/4 default while the metronome is
     * off.
     */
    fun setLoop(loop: Loop, looperDialogManager: LooperDialogManager?) {
        loop.subscribe(this)
        this.loop = loop
        this.looperDialogManager = looperDialogManager
        this.currentBpm = loop.getCurrentBpm()
        viewBinding.bpmTv.text = currentBpm.toString()
        updateBottomMetronomeStatus()
    }


    init {
        // Toggles playback based on the last reported status: anything other than PLAYING_ALL
        // starts all tracks, and PLAYING_ALL stops them.
        val playClickListener = PlayClickListener({
            loop?.let {
                // Read from the loop's status, so a stop from elsewhere (pause, back) is seen.
                isStartAllTrack = loopStatus != Loop.LoopStatus.PLAYING_ALL
                if (isStartAllTrack) {
                    // 启动
                    it.playAllTrack()
                } else {
                    // 停止
                    it.stopAllTrack()
                }
            }
        }, viewBinding.playFl)
        viewBinding.playFl.setOnClickListener(playClickListener)
        // The label shares the same listener instance, so tapping it behaves exactly like tapping
        // playFl.
        playWord.setOnClickListener(playClickListener)

        viewBinding.bpmLl.setOnClickListener(BpmClickListener({
            loop?.let {
                // The bpm controller is built once; its callback sends each chosen bpm to the
                // loop.
                if(loopBpmControllerView==null){
                    loopBpmControllerView = LoopBpmControllerView(context) { bpm ->
                        it.updateCurrentBpm(bpm)
                    }
                }
                // dismissOnBackPressed(false) means the back key does not close this popup.
                XPopup.Builder(context).dismissOnBackPressed(false).asCustom(loopBpmControllerView).show()
                // The bpm is read from the loop when the 100 ms delay fires, not from currentBpm.
                postDelayed({
                    loopBpmControllerView?.setBpm(it.getCurrentBpm())
                }, 100L)
            }
        }, viewBinding.bpmLl))

        viewBinding.metronomeLl.setOnClickListener(MetronomeClickListener({
            if (loopMetronomeDialog == null) {
                loopMetronomeSwitchListView = LoopMetronomeSwitchListView(context)
                loopMetronomeSwitchListView?.setSelectCallback(object :
                    LoopMetronomeSwitchListView.ILoopMetronomeSelectCallback {
                    override fun onSelect(beatString: String) {
                        loopMetronomeDialog?.dismiss()
                        // A selection containing "/" is taken as beats/denominator, so "3/4" gives
                        // 3 and 4 with QUARTER, and "6/8" gives EIGHTH_EIGHTH_EIGHTH; a selection
                        // without "/" turns the metronome off.
                        if (beatString.contains("/")) {
                            isMetronomeOn = true
                            val beatArray = beatString.split("/")
                            val rhythmType = if (beatArray[1].toInt() == 4) {
                                RhythmType.QUARTER
                            } else {
                                RhythmType.EIGHTH_EIGHTH_EIGHTH
                            }
                            loop?.updateMetronome(
                                beatArray[0].toInt(), beatArray[1].toInt(),
                                currentBpm, rhythmType.value
                            )
                            viewBinding.tvMetronome.text = beatString
                        } else {
                            isMetronomeOn = false
                        }
                        updateBottomMetronomeStatus()

                    }
                })
                // The popup is fixed at 141dp wide with wrap-content height and is focusable.
                loopMetronomeDialog = PopupWindow(
                    loopMetronomeSwitchListView,
                    ViewUtils.dpToPxInt(context, 141f),
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true
                )
                loopMetronomeDialog?.isOutsideTouchable = true

            }
            // The x offset centres the popup over metronomeLl: with a 141px popup and a 101px
            // button, x is left minus (141-101)/2, which is left minus 20.
            loopMetronomeDialog?.showAtLocation(
                viewBinding.metronomeLl, Gravity.BOTTOM or Gravity.LEFT,

                viewBinding.metronomeLl.left - (ViewUtils.dpToPxInt(
                    context,
                    141f
                ) - viewBinding.metronomeLl.width) / 2,
                viewBinding.metronomeLl.top + viewBinding.metronomeLl.height / 2 +
                        ViewUtils.dpToPxInt(context, 16f)
            )

        }, viewBinding.metronomeLl))

        // Deleting goes through a confirmation dialog before anything is removed.
        viewBinding.deleteIv.setOnClickListener(DeleteClickListener({
            deleteAllTrack()
        }, viewBinding.deleteIv))

        // Applies the initial enabled states before any Loop is attached.
        updateBottomControllerPlayStatus()

    }


    override fun updateCurrentBpm(bpm: Int) {
        // Stored synchronously, so a metronome selection made before the Main post runs still uses
        // the new bpm.
        currentBpm = bpm
        // The bpm may be set off the main thread (the drum track's conversion), so the view is set on Main.
        GlobalScope.launch(Dispatchers.Main) {
            viewBinding.bpmTv.text = bpm.toString()
        }
    }

    override fun updateLoopStatus(status: Loop.LoopStatus) {
        this.loopStatus = status
        GlobalScope.launch(Dispatchers.Main) {
            updateBottomControllerPlayStatus()
        }
    }

    /**
     * A drum adds one to the count, so a report of 2 with a drum stores 3.
     */
    override fun updateTrackCount(trackCount: Int) {
        this.trackCount =
            if(loop?.isHadDrum()==true){
                trackCount + 1
            }else{
                 trackCount
            }
        GlobalScope.launch(Dispatchers.Main) {
            updateBottomControllerPlayStatus()
            loop?.let {
                // When a drum is present the metronome is switched off, which also resets it to
                // 4/4 quarter in the loop.
                if(it.isHadDrum()){
                    if(isMetronomeOn){
                        isMetronomeOn = false
                    }
                    updateBottomMetronomeStatus()
                }
            }
        }
    }

    private fun deleteAllTrack() {
        // loop.deleteAllTrack runs only from the dialog's confirm callback.
        looperDialogManager?.showDeleteAllTrackTipDialog {
            loop?.deleteAllTrack()
        }

    }

    /**
     * playFl is enabled first and disabled only in the no-tracks or non-NONE branch, so the label
     * copies the final state. Pause shows while PLAYING_ALL, play-enable shows in NONE with
     * tracks, and any other case shows play-disable.
     */
    private fun updateBottomControllerPlayStatus() {
        // 播放状态按钮
        (loopStatus == Loop.LoopStatus.NONE && trackCount > 0)
            .also { setEnable ->
                viewBinding.playFl.isEnabled = true
                viewBinding.playFl.setImageResource(
                    when (loopStatus) {
                        Loop.LoopStatus.PLAYING_ALL -> R.drawable.loop_bottom_pause
                        else -> {
                            when (setEnable) {
                                true -> R.drawable.loop_bottom_play_enable
                                false -> {
                                    viewBinding.playFl.isEnabled = false
                                    R.drawable.loop_bottom_play_disable
                                }
                            }
                        }
                    }
                )
                playWord.text = if (loopStatus == Loop.LoopStatus.PLAYING_ALL) "停止" else "全部播放"
                playWord.isEnabled = viewBinding.playFl.isEnabled
            }
        // 删除状态按钮
        viewBinding.deleteIv.isEnabled =
            (loopStatus == Loop.LoopStatus.NONE && trackCount > (if (loop?.isHadDrum() == true) 1 else 0))

        viewBinding.bpmLl.isEnabled =
            (loopStatus == Loop.LoopStatus.NONE)

        viewBinding.metronomeLl.isEnabled =
            (loopStatus == Loop.LoopStatus.NONE)
    }

    /**
     * 根据节拍器开关刷新样式，并同步到 loop
     */
    private fun updateBottomMetronomeStatus() {

        // Turning the metronome on removes an existing drum track, so the two are never active
        // together.
        if (isMetronomeOn) {
            viewBinding.metronomeLl.background =
                context.resources.getDrawable(R.drawable.looper_bottom_metronome_on_bg)
            viewBinding.tvMetronome.setTextColor(Color.parseColor("#363C54"))
            if (loop?.isHadDrum()==true) {
                loop?.deleteDrum()
            }

        } else {
            viewBinding.metronomeLl.background =
                context.resources.getDrawable(R.drawable.looper_bottom_metronome_off_bg)
            viewBinding.tvMetronome.setTextColor(Color.parseColor("#9B9EAD"))
            viewBinding.tvMetronome.text = "节拍器"
            // With the metronome off, the loop is reset to 4/4 quarter at the cached bpm.
            loop?.updateMetronome(
                4, 4, currentBpm, RhythmType.QUARTER.value
            )
        }
        // The on/off flag is sent last in both branches, after the metronome parameters are set.
        loop?.setMetronomeOn(isMetronomeOn)

    }
}
