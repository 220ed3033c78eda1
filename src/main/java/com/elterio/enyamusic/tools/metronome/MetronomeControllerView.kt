/*
 * Turns taps, drags and text input into MetronomeAction dispatches on the MetronomeVm given to
 * setViewModel, and keeps the views in step with that VM's flows. Until setViewModel is called,
 * and again after resolveKoinDependency, metronomeVm is null and each dispatch is skipped. Every
 * kind of tempo input goes through setBpm, which clamps it to 30..250. The tempo-range,
 * time-signature, rhythm and sound popups are built on first use and reused. resolveKoinDependency
 * drops the first three.
 */
package com.elterio.enyamusic.tools.metronome

import android.app.Dialog
import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.SeekBar
import androidx.lifecycle.viewModelScope
import app.metronome.vm.MetronomeVm
import app.metronome.vm.MetronomeVm.MetronomeAction
import app.ui.binding2.MetronomeControllerBinding
import app.ui.binding2.MetronomeVipDialogBinding
import app.util.ARouterUtil
import app.util.UserSPUtil
import com.elterio.enyamusic.common.model.MetronomeModel
import com.elterio.enyamusic.tools.looper.MetronomeVoiceTypeListView
import com.elterio.enyamusic.tools.model.BpmRangeData
import com.elterio.enyamusic.tools.model.MetronomeVoiceType
import com.elterio.enyamusic.tools.views.MusicToolSeekBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

/**
 * The metronome's controls: tempo (+/-, dial, text, tempo ranges, tap), time signature, rhythm, sound,
 * volume and play. Every change goes to the view model as an action.
 */
class MetronomeControllerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), KoinComponent {

    /**
     * Passing true attaches the inflated layout as this FrameLayout's child.
     */
    private val viewBinding = MetronomeControllerBinding.inflate(LayoutInflater.from(context), this, true)
    private var metronomeVm: MetronomeVm? = null
    /**
     * Holds the collectors started by setViewModel, so that resolveKoinDependency can cancel them.
     */
    private val jobs = ArrayList<Job>()
    private var teachTipClick: (() -> Unit)? = null

    /** Taps of the tap-tempo button, newest last. */
    private val tapTimes = ArrayList<Long>()

    /** The popups are Koin definitions when the host activity gives its own (MyMetronomeActivity). */
    private var changeBeatCountView: ChangeBeatCountView? = null
    private var changeBpmRangeView: ChangeBpmRangeView? = null
    private var changeRhythmView: ChangeRhythmView? = null
    private var voicePopup: PopupWindow? = null
    private var voiceTypeListView: MetronomeVoiceTypeListView? = null

    fun peekViewBinding(): MetronomeControllerBinding = viewBinding

    fun peekMinBpm(): Int = BpmRangeData.MIN_BPM

    fun peekMaxBpm(): Int = BpmRangeData.MAX_BPM

    fun peekMetronomeVm(): MetronomeVm? = metronomeVm

    fun peekChangeRhythmView(): ChangeRhythmView? = changeRhythmView

    init {
        // The dial covers the same 30..250 that setBpm clamps to.
        viewBinding.metroBpmSeekBar.setMin(peekMinBpm())
        viewBinding.metroBpmSeekBar.setMax(peekMaxBpm())
        viewBinding.seekVolume.max = 100
        viewBinding.llTeachVideo.setOnSingleClickListener { teachTipClick?.invoke() }
        viewBinding.addMetroBtn.setOnClickListener { changeBpm(1) }
        viewBinding.minusMetroBtn.setOnClickListener { changeBpm(-1) }
        viewBinding.metroBpmSeekBar.setOnChangeListener(object : MusicToolSeekBar.OnSeekChangeListener {
            override fun onProgressChanged(progress: MusicToolSeekBar, percent: Float, scale: Float, fromUser: Boolean) {
                // Only user drags dispatch, so moving the dial from code does not send its value
                // back.
                if (fromUser) setBpm(progress.progress)
            }

            override fun onStartTrackingTouch() {}

            override fun onStopTrackingTouch(progress: MusicToolSeekBar, pressed: Boolean) {}

            override fun onSingleTap() {}
        })
        viewBinding.bpmEt.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Text that is not a whole number is ignored. A number out of range is clamped, so
                // 400 becomes 250.
                v.text.toString().toIntOrNull()?.let { setBpm(it) }
            }
            // Returning false leaves the event unconsumed, so the editor's own Done handling still
            // runs.
            false
        }
        // The tap icon, its label and the finger image share one listener and one tap history.
        val tap = View.OnClickListener { onTap() }
        viewBinding.ivTap.setOnClickListener(tap)
        viewBinding.tvTap.setOnClickListener(tap)
        viewBinding.tapFingerImg.setOnClickListener(tap)
        viewBinding.tvBpmRange.setOnSingleClickListener(ClickActionLambda({ showBpmRange() }, this))
        viewBinding.flBeatCount.setOnSingleClickListener(ClickActionLambda({ showBeatCount() }, this))
        viewBinding.flRhythm.setOnSingleClickListener(ClickActionLambda({ showRhythm() }, this))
        viewBinding.ivQie.setOnSingleClickListener(ClickActionLambda({ showVoiceTypes() }, this))
        viewBinding.flPlay.setOnSingleClickListener {
            metronomeVm?.apply {
                // The action follows isPlayingFlow's current value, so the same button both starts
                // and stops.
                dispatch(if (isPlayingFlow.value) MetronomeAction.StopMetronome else MetronomeAction.StartMetronome)
            }
        }
        viewBinding.seekVolume.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // The volume collector below sets progress from code; this check keeps that from
                // being dispatched back.
                if (fromUser) metronomeVm?.dispatch(MetronomeAction.SetVolume(progress))
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    private fun View.setOnSingleClickListener(action: (View) -> Unit) = setOnClickListener(SingleClickListener(action, this))

    fun setTeachTipClick(click: () -> Unit) {
        teachTipClick = click
    }

    fun setViewModel(vm: MetronomeVm) {
        metronomeVm = vm
        // Each collector runs in the VM's scope, so it ends when that scope is cancelled as well
        // as when resolveKoinDependency cancels it.
        jobs += vm.viewModelScope.launch { observeBpm(vm, this@MetronomeControllerView) }
        jobs += vm.viewModelScope.launch { observeBeatCount(vm, this@MetronomeControllerView) }
        jobs += vm.viewModelScope.launch { observePlayState(vm, this@MetronomeControllerView) }
        jobs += vm.viewModelScope.launch { vm.patternFlow.collect(RhythmCollector(this@MetronomeControllerView)) }
        jobs += vm.viewModelScope.launch {
            vm.rhythmFlow.collect { type ->
                changeRhythmView?.currentRhythmType = type
                // The icon comes from the pattern whose type matches; if none matches, the icon
                // stays as it was.
                vm.patternFlow.value.firstOrNull { it.type == type }?.let { viewBinding.ivRhythm.setImageResource(it.defaultResId) }
            }
        }
        jobs += vm.viewModelScope.launch { vm.volumeFlow.collect { viewBinding.seekVolume.progress = it } }
        // voiceTypeListView is null until the sound list is first opened, so earlier emissions are
        // dropped; showVoiceTypes applies the current type itself when it opens.
        jobs += vm.viewModelScope.launch { vm.voiceTypeFlow.collect { voiceTypeListView?.setCurrentType(it) } }
    }

    /** Clamped to the dial's range. */
    private fun setBpm(bpm: Int) {
        // For example, 20 becomes 30 and 300 becomes 250.
        metronomeVm?.dispatch(MetronomeAction.SetBpm(bpm.coerceIn(peekMinBpm(), peekMaxBpm())))
    }

    private fun changeBpm(delta: Int) {
        // Steps from bpmFlow's current value: at 250, +1 gives 251, which setBpm clamps back to
        // 250.
        metronomeVm?.let { setBpm(it.bpmFlow.value + delta) }
    }

    /** Tempo from the mean interval of the last taps; a pause over 2 s starts a new count. */
    private fun onTap() {
        // uptimeMillis does not follow wall-clock changes, so the intervals between taps are not
        // thrown off by them.
        val now = SystemClock.uptimeMillis()
        if (tapTimes.isNotEmpty() && now - tapTimes.last() > 2000) tapTimes.clear()
        tapTimes.add(now)
        // At most five taps are kept, so the tempo follows the last four intervals.
        while (tapTimes.size > 5) tapTimes.removeAt(0)
        if (tapTimes.size >= 2) {
            // Taps at 0, 500, 1000 and 1500 ms give (1500 - 0) / 3 = 500 ms, and 60000 / 500 = 120
            // BPM.
            val interval = (tapTimes.last() - tapTimes.first()) / (tapTimes.size - 1)
            // Two taps in the same millisecond give an interval of 0, which is skipped instead of
            // divided by.
            if (interval > 0) setBpm((60_000 / interval).toInt())
        }
    }

    private fun showBpmRange() {
        // Looks first for the cached view, then for one provided by Koin, then builds the default;
        // whichever is found is cached.
        val view = changeBpmRangeView ?: (getKoin().getOrNull<ChangeBpmRangeView>()
            ?: ChangeBpmRangeView(context) { popup: BottomPopupView, range: BpmRangeData ->
                metronomeVm?.dispatch(MetronomeAction.SetBpm(range.min))
                // Picking a range sets the tempo to its lower bound: Allegro gives 120.
                popup.dismiss()
            }).also { changeBpmRangeView = it }
        // With no VM, the popup receives 0 as the current tempo.
        view.currentBpm = metronomeVm?.bpmFlow?.value ?: 0
        XPopup.Builder(context).asCustom(view).show()
    }

    private fun showBeatCount() {
        val view = changeBeatCountView ?: (getKoin().getOrNull<ChangeBeatCountView>()
            ?: ChangeBeatCountView(context) { popup, data ->
                metronomeVm?.dispatch(MetronomeAction.SetBeatCount(data))
                popup.dismiss()
            }).also { changeBeatCountView = it }
        // Set before showing so the highlight matches the VM. With no VM it is null and no row is
        // highlighted.
        view.currentBeatCountData = metronomeVm?.beatCountFlow?.value
        XPopup.Builder(context).asCustom(view).show()
    }

    private fun showRhythm() {
        // Unlike the other popups, this one does not open at all without a VM.
        val vm = metronomeVm ?: return
        val view = changeRhythmView ?: ChangeRhythmView(context) {
            vm.dispatch(MetronomeAction.SetBeatType(it.type))
            changeRhythmView?.dismiss()
        }.also { changeRhythmView = it }
        // The patterns are taken from patternFlow again each time the popup opens.
        view.rhythmDatas = vm.patternFlow.value
        view.currentRhythmType = vm.rhythmFlow.value
        XPopup.Builder(context).asCustom(view).show()
    }

    private fun showVoiceTypes() {
        // The list and its select callback are created once and reused on later openings.
        val listView = voiceTypeListView ?: MetronomeVoiceTypeListView(context).also { list ->
            voiceTypeListView = list
            list.setSelectCallback(object : MetronomeVoiceTypeListView.IMetronomeVoiceSelectCallback {
                override fun onSelect(metronomeVoiceType: MetronomeVoiceType) {
                    // The popup closes before either outcome.
                    voicePopup?.dismiss()
                    // A VIP sound needs VIP.
                    if (metronomeVoiceType.vipFlag == 1 && !UserSPUtil.isVip()) {
                        showVipDialog()
                    } else {
                        metronomeVm?.dispatch(MetronomeAction.SetVoiceType(metronomeVoiceType))
                    }
                }
            })
        }
        metronomeVm?.let { listView.setCurrentType(it.voiceTypeFlow.value) }
        // The window is created once and reused, wrapping the list's size, with the last argument
        // making it focusable.
        val popup = voicePopup ?: PopupWindow(listView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true)
            .also { voicePopup = it }
        popup.showAsDropDown(viewBinding.ivQie)
    }

    private fun showVipDialog() {
        val dialog = Dialog(context)
        val binding = MetronomeVipDialogBinding.inflate(LayoutInflater.from(context))
        binding.tvCancel.setOnClickListener { dialog.dismiss() }
        binding.goToOpenIv.setOnClickListener {
            dialog.dismiss()
            ARouterUtil.goToVip()
        }
        dialog.setContentView(binding.root)
        dialog.show()
    }

    /** The server's VIP flags of the sounds (matched by their shown names). */
    fun setVoiceTypeStatus(list: ArrayList<MetronomeModel>) {
        // This writes vipFlag on the enum constants themselves, so every user of
        // MetronomeVoiceType sees it. A sound with no matching name keeps its flag.
        MetronomeVoiceType.values().forEach { type ->
            list.find { it.name == resources.getString(type.type) }?.let { type.vipFlag = it.vipFlag }
        }
        // Re-applies the current type to the list, but only if the list has already been created.
        metronomeVm?.let { voiceTypeListView?.setCurrentType(it.voiceTypeFlow.value) }
    }

    fun stopPlayback() {
        metronomeVm?.dispatch(MetronomeAction.StopMetronome)
    }

    /** Drops the popups and collectors; called when the screen goes. */
    fun resolveKoinDependency() {
        jobs.forEach { it.cancel() }
        jobs.clear()
        voicePopup?.dismiss()
        // With these dropped, the next opening resolves from Koin or builds anew.
        // voiceTypeListView and voicePopup stay cached.
        changeBeatCountView = null
        changeBpmRangeView = null
        changeRhythmView = null
        metronomeVm = null
    }
}
