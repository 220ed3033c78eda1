package com.elterio.enyamusic.tools.tuner

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import app.metronome.vm.TunerViewModel
import app.metronome.vm.TunerVm
import app.audio.TunerSoundPoolUtils
import com.elterio.enyamusic.common.config.BizCommonConstants
import com.elterio.enyamusic.tools.event.TunerMode
import com.elterio.enyamusic.tools.model.TunerBtnResMapper
import com.elterio.enyamusic.tools.model.TunerStandard
import com.elterio.enyamusic.tools.model.TunerTypeData
import com.evrilin.android.common.utils.DataStoreUtils
import common.ui.utils.setOnSingleClickListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.qualifier.named

/**
 * The string panel of one instrument: a button per string (keyed by the string's note number), the
 * mode label, the tips line and the teaching-video link. Shown for the tunings it supports.
 */
abstract class BaseAccTunerBottomLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TunerResultView(context, attrs, defStyleAttr), KoinComponent {

    /** The buttons from the lowest-pitched string up, in TunerBtnResMapper's order. */
    protected abstract val toneBtnViews: List<TunerToneBtn>
    protected abstract val modeView: View
    protected abstract val modeNameView: TextView
    protected abstract val tipsView: TextView
    protected abstract val teachVideoView: View
    protected abstract val instrumentView: ImageView
    protected abstract val isUkulelePanel: Boolean
    abstract val supportedTunerTypes: Collection<TunerStandard>

    var tunerMode: TunerMode = TunerMode.AUTO_MODE
    var tunerType: TunerStandard = TunerStandard.GUITAR_STAND
    val tunerToneBtns: MutableMap<Int, TunerToneBtn> = LinkedHashMap()

    /** The instrument's tunings (MusicToolApplication's lists). */
    val visibleTypeDatas: List<TunerTypeData> by lazy {
        get<ArrayList<TunerTypeData>>(named(if (isUkulelePanel) "uk_tunerType_list" else "guitar_tunerType_list"))
    }

    /** The string measured; in manual and beginner mode it is the one the tuner measures against. */
    var currentToneBtn: TunerToneBtn? = null
        set(value) {
            if (field === value) return
            field?.isSelected = false
            field = value
            value?.isSelected = true
            val index = toneBtnViews.indexOf(value)
            TunerBtnResMapper.mapper[tunerType]?.getOrNull(index)?.let { instrumentView.setImageResource(it.bgResId) }
            viewModel?.dispatch(TunerVm.Action.SelectTone(tunerToneBtns.entries.firstOrNull { it.value === value }?.key ?: 0))
        }

    var noteTips: String?
        get() = tipsView.text?.toString()
        set(value) {
            tipsView.text = value
        }

    protected fun initPanel() {
        toneBtnViews.forEach { btn ->
            btn.setOnSingleClickListener {
                if (tunerMode == TunerMode.MANUAL_MODE) currentToneBtn = btn
                // the string's reference note; the sample posts NotePlaySoundEvent, so the tuner ignores it
                TunerSoundPoolUtils.instance?.let { TunerBtnResMapper.sounds[tunerType]?.getOrNull(toneBtnViews.indexOf(btn))?.invoke(it) }
            }
        }
        modeView.setOnSingleClickListener { viewModel?.showModeDialog(modeView) }
    }

    internal fun tipsViewClick(click: (() -> Unit)?) {
        tipsView.setOnClickListener(click?.let { { _: View -> it() } })
    }

    fun setTeachTipClick(click: () -> Unit) {
        teachVideoView.setOnSingleClickListener { click() }
    }

    /** Buttons for the tuning's strings, each with its image. */
    fun initToneBtns(data: TunerTypeData) {
        val res = TunerBtnResMapper.mapper[data.type]
        data.type.value.keys.forEachIndexed { i, key ->
            val btn = toneBtnViews[i]
            res?.getOrNull(i)?.let { btn.changeImageRes(it.toneResId) }
            btn.resetOk()
            tunerToneBtns[key] = btn
        }
    }

    /** Shown for its own instrument. */
    fun updateVisibility(isUkulele: Boolean) {
        visibility = if (isUkulele == isUkulelePanel) View.VISIBLE else View.GONE
    }

    /** Beginner mode: on to the next string once one is tuned. */
    fun onToneTuned() {
        val btns = tunerToneBtns.toSortedMap().values.toList()
        val next = btns.indexOf(currentToneBtn) + 1
        if (next in 1 until btns.size) currentToneBtn = btns[next]
    }

    fun setAndSaveModeName(name: String) {
        modeNameView.text = name
        DataStoreUtils.putData(
            if (isUkulelePanel) BizCommonConstants.KEY_UKULELE_TUNER_MODE else BizCommonConstants.KEY_GUITAR_TUNER_MODE, name
        )
    }

    private var collectJob: Job? = null
    private var activityJob: Job? = null

    // The collectors run from these calls until the panel is detached, and again once it is attached.
    override fun setViewModel(tunerVm: TunerVm) {
        super.setViewModel(tunerVm)
        collectJob?.cancel()
        val job = Job(tunerVm.viewModelScope.coroutineContext[Job]).also { collectJob = it }
        tunerVm.viewModelScope.launch(job) { tunerVm.TunerTypeSubscriber(this@BaseAccTunerBottomLayout) }
        tunerVm.viewModelScope.launch(job) { tunerVm.TunerModeSubscriber(this@BaseAccTunerBottomLayout) }
        tunerVm.viewModelScope.launch(job) { tunerVm.NoteSubscriber(this@BaseAccTunerBottomLayout) }
        tunerVm.viewModelScope.launch(job) { tunerVm.isUkuleleFlow.collect(VisibilityHandler(this@BaseAccTunerBottomLayout, tunerVm)) }
    }

    override fun setActivityVm(activityVm: TunerViewModel) {
        super.setActivityVm(activityVm)
        activityJob?.cancel()
        activityJob = activityVm.viewModelScope.launch { activityVm.ActivityVmSetup(this@BaseAccTunerBottomLayout) }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (collectJob == null) viewModel?.let { setViewModel(it) }
        if (activityJob == null) activityVm?.let { setActivityVm(it) }
    }

    override fun onDetachedFromWindow() {
        collectJob?.cancel()
        collectJob = null
        activityJob?.cancel()
        activityJob = null
        super.onDetachedFromWindow()
    }
}
