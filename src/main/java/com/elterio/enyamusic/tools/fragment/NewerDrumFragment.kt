/*
 * Novice drum mode. The user picks one style from a horizontal list and one of its MIDIs, which
 * loops at the chosen tempo and volume. onDataLoaded picks the style, and selectStyle stores the
 * current style and MIDI, persists their ids, updates the setting view, asks whether the MIDI is
 * favourited and sets the tempo. Start, download and hand-back all read currentStyle and
 * currentMidi. Favourites open in a lazily built popup, and presenter results update the favourite
 * flags held in AppSettingModel and on the current MIDI.
 */
package com.elterio.enyamusic.tools.fragment

import app.ui.binding2.NewerDrumFragmentBinding
import com.elterio.enyamusic.common.config.BizCommonConstants
import com.elterio.enyamusic.common.event.NewDrumSelectedEvent
import com.elterio.enyamusic.common.model.AppSettingModel
import com.elterio.enyamusic.common.model.BaseMidiData
import com.elterio.enyamusic.common.model.DrumDownDataModel
import com.elterio.enyamusic.common.model.FavorMidiData
import com.elterio.enyamusic.common.model.NewDrumMidiData
import com.elterio.enyamusic.common.model.StyleMidiData
import com.elterio.enyamusic.common.service.NewDrumPlayService
import com.elterio.enyamusic.drum.EnyaMidiFile
import com.elterio.enyamusic.drum.NewDrum
import com.elterio.enyamusic.tools.drum.DrumCollectView
import com.elterio.enyamusic.tools.presenter.NewerDrumPresenter
import com.elterio.enyamusic.tools.views.NewerDrumControllerView
import com.elterio.enyamusic.tools.views.NewerDrumSettingView
import com.evrilin.android.common.api.model.ApiPageResult
import com.evrilin.android.common.utils.DataStoreUtils
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.get

/**
 * Novice mode: one style (horizontal list), one of its MIDIs, tempo and volume; the MIDI loops.
 * The last style, MIDI and volume are kept.
 */
class NewerDrumFragment : BaseDrumFragment<NewerDrumFragmentBinding>(),
    NewerDrumControllerView.DrumControllerListener, NewerDrumSettingView.INewerDrumSettingCallback,
    NewerDrumPresenter.INewerDrumView, DrumCollectView.INewerDrumCollectView {

    /**
     * Lazy, so the activity is read only after attachment. The host must be a CoroutineScope or
     * the cast throws.
     */
    private val presenter by lazy { NewerDrumPresenter(requireActivity() as CoroutineScope, this) }
    private var currentStyle: NewDrumMidiData? = null
    /**
     * May be a copy taken from the favourites list rather than the style's own entry; see
     * onDrumSelect.
     */
    private var currentMidi: BaseMidiData? = null
    /**
     * Stays 0 until a style is selected.
     */
    private var bpm = 0
    /**
     * Built on first showCollectView and reused, so page state and later updates reach the same
     * popup.
     */
    private var collectView: DrumCollectView? = null

    override fun initView() {
        binding?.apply {
            drumControllerView.setINewerDrumControllerView(this@NewerDrumFragment)
            drumControllerView.setDrumPlayServiceBinder(playBinder)
            drumSettingView.setINewerDrumSettingCallback(this@NewerDrumFragment)
            // Restores the persisted volume, which defaults to 100.
            drumControllerView.gain = DataStoreUtils.get(BizCommonConstants.KEY_OLD_DRUM_GAIN2, 100)
        }
    }

    override fun setDrumBinder(binder: NewDrumPlayService.MyBinder) {
        super.setDrumBinder(binder)
        // Covers the binder arriving after initView, where playBinder was still null.
        binding?.drumControllerView?.setDrumPlayServiceBinder(binder)
    }

    override fun onDataLoaded() {
        val styles = get<AppSettingModel>().allStyleMidiList
        if (styles.isEmpty()) return
        binding?.drumSettingView?.setStyles(styles)
        // the caller's selection first, then the last one kept, then the first style
        val styleId = DataStoreUtils.get(BizCommonConstants.KEY_OLD_DRUM_CUSTOM_STYLE2, "")
        // The caller's selection is matched by style name, not id, and only when that name is
        // non-empty.
        val style = styles.firstOrNull { startSelection?.styleName?.isNotEmpty() == true && it.styleName == startSelection?.styleName }
            ?: styles.firstOrNull { it.styleId == styleId } ?: styles[0]
        val midiId = DataStoreUtils.get(BizCommonConstants.KEY_OLD_DRUM_CUSTOM_MIDI2, "")
        // The saved MIDI id counts only if it belongs to the chosen style. Otherwise selectStyle
        // falls back to the first MIDI.
        selectStyle(style, style.list.firstOrNull { it.midiId == midiId })
        // Runs after selectStyle so the caller's tempo overrides the one selectStyle set.
        startSelection?.takeIf { it.bpm > 0 }?.let { setBpm(it.bpm) }
    }

    private fun selectStyle(style: NewDrumMidiData, midi: BaseMidiData?) {
        currentStyle = style
        // Null when the style has no MIDIs. The MIDI id is then not persisted, and the tempo comes
        // from the style.
        currentMidi = midi ?: style.list.firstOrNull()
        DataStoreUtils.put(BizCommonConstants.KEY_OLD_DRUM_CUSTOM_STYLE2, style.styleId)
        binding?.drumSettingView?.changeToStyle(style)
        currentMidi?.let {
            DataStoreUtils.put(BizCommonConstants.KEY_OLD_DRUM_CUSTOM_MIDI2, it.midiId)
            binding?.drumSettingView?.changeToMidi(style, it)
            // The answer arrives in onCheckCollectResult and updates the favourite heart.
            presenter.checkCollected(it.midiId)
        }
        // The MIDI's own tempo wins when positive. A MIDI at 0 in a style at 90 gives 90.
        setBpm(currentMidi?.bpm?.takeIf { it > 0 } ?: style.bpm)
    }

    private fun setBpm(bpm: Int) {
        this.bpm = bpm
        // Moves the seek bar to match when the tempo comes from code rather than from the bar.
        binding?.drumControllerView?.setBpmSeekBar(bpm)
        playBinder?.setGain(bpm)
    }

    override fun getDrumModels(): ArrayList<EnyaMidiFile>? {
        val midi = currentMidi ?: return null
        // Novice mode always plays exactly one file.
        return arrayListOf(midi.toEnyaMidiFile(requireContext()))
    }

    override fun getStyleId(): String = currentStyle?.styleId ?: ""

    override fun reset() {
        binding?.drumControllerView?.status = NewDrum.DrumStatus.STOP
    }

    override fun onPaidStateChanged(isVip: Boolean) {
        // Redraws the current style so its items reflect the new paid state.
        currentStyle?.let { binding?.drumSettingView?.changeToStyle(it) }
    }

    override fun updatePlayingStatus(status: NewDrum.DrumStatus) {
        binding?.drumControllerView?.status = status
    }

    override fun updateProgress(index: Int, progress: Int, beatPosition: Int) {
        binding?.drumControllerView?.apply {
            updateProgress(progress)
            updateProgressLabel(beatPosition)
        }
    }

    // region controller
    override fun onBpmChanged(bpm: Int) {
        // The value comes from the seek bar itself, so the bar is not set again.
        this.bpm = bpm
        playBinder?.setGain(bpm)
    }

    override fun onChangeGain(gain: Int) {
        // Persisted so initView restores it next time.
        DataStoreUtils.put(BizCommonConstants.KEY_OLD_DRUM_GAIN2, gain)
        activityCallback?.onChangeGain(gain)
    }

    override fun getPendingModels(): ArrayList<DrumDownDataModel>? {
        // Nothing is fetched unless both a style and a MIDI are chosen.
        val style = currentStyle ?: return null
        val midi = currentMidi ?: return null
        return arrayListOf(
            DrumDownDataModel(style.getSf2DownFileName(), style.styleSF2Url, true),
            DrumDownDataModel(midi.downFileName, midi.midiUrl, false)
        )
    }

    override fun buildSelectEvent(): NewDrumSelectedEvent? {
        val style = currentStyle ?: return null
        // Holds the single current MIDI, or nothing. The gain defaults to 100 when the view is
        // gone.
        val midis = currentMidi?.let { arrayListOf(StyleMidiData.fromBaseMidiData(it)) } ?: arrayListOf()
        return NewDrumSelectedEvent(style.styleName, bpm, binding?.drumControllerView?.gain ?: 100, style.getSf2DownFileName(), false, midis)
    }

    override fun onPedalPress() {
        binding?.drumControllerView?.togglePlay()
    }

    override fun start() {
        val midi = currentMidi ?: return
        // A VIP-only MIDI opens the VIP dialog instead of playing.
        if (midi.isNeedVipUI) {
            activityCallback?.showVipTipDialog()
            return
        }
        val models = getPendingModels() ?: return
        // Count-in is always off in this mode. The beat values come from the chosen MIDI.
        activityCallback?.start(false, bpm, midi.beatDuration, midi.beatCount, models)
        // Applies the controller's volume after starting.
        activityCallback?.onChangeGain(binding?.drumControllerView?.gain ?: 100)
    }
    // endregion

    // region setting view
    override fun drumCollect(midiId: String, ifCollection: Int) {
        // the shown flag is 1 when favourited: the tap asks for the other state
        presenter.drumCollect(midiId, if (ifCollection == 1) 2 else 1)
    }

    override fun showCollectView() {
        if (collectView == null) {
            collectView = DrumCollectView(requireContext(), this)
        }
        // Every opening reloads page 1 of the favourites.
        XPopup.Builder(requireContext()).asCustom(collectView).show()
        presenter.getCollectDrumList(1)
    }

    override fun onSelectStyle(styleData: NewDrumMidiData) {
        // Re-picking the current style is ignored, so playback continues. Otherwise playback stops
        // and the style's first MIDI is chosen.
        if (styleData.styleId == currentStyle?.styleId) return
        playBinder?.release()
        selectStyle(styleData, null)
    }
    // endregion

    // region favourites list
    override fun loadDrumCollect(page: Int) {
        presenter.getCollectDrumList(page)
    }

    override fun onDrumCollect(midiId: String, ifCollection: Int) {
        drumCollect(midiId, ifCollection)
    }

    override fun onDrumUpdateName(midiId: String, name: String) {
        presenter.drumUpdateName(midiId, name)
    }

    override fun onDrumSelect(midi: BaseMidiData) {
        // Favourites whose style is missing from the loaded lists are ignored.
        val style = get<AppSettingModel>().allStyleMidiList.firstOrNull { it.styleId == midi.styleId } ?: return
        playBinder?.release()
        // Prefers the style's own MIDI instance. The favourite item is used only if the style
        // lacks it.
        selectStyle(style, style.list.firstOrNull { it.midiId == midi.midiId } ?: midi)
        collectView?.setSelectStyleAndMidi(style.styleId, midi.midiId, true)
    }

    override fun onDrumTryListen(midi: BaseMidiData) {
        // Selecting first means start reads the newly chosen MIDI.
        onDrumSelect(midi)
        start()
    }

    override fun showVipTipDialog() {
        activityCallback?.showVipTipDialog()
    }
    // endregion

    // region presenter
    override fun onCheckCollectResult(drumId: String, isCollected: Boolean) {
        updateFavorite(drumId, isCollected)
    }

    override fun onGetCollectDrumListResult(isSuccess: Boolean, page: Int, result: ApiPageResult<FavorMidiData>?) {
        // Records are converted to BaseMidiData for the popup.
        collectView?.setData(isSuccess, page, result?.records?.map { it.toBaseMidiData() }?.let { ArrayList(it) })
    }

    override fun onDrumUpdateNameResult(midiId: String, nickName: String) {
        collectView?.updateMidiName(midiId, nickName)
        // Also renames the copy held in the current style's list.
        currentStyle?.list?.firstOrNull { it.midiId == midiId }?.nickname = nickName
    }

    override fun onDrumCollectResult(drumId: String, isDelete: Boolean) {
        // the presenter passes true when the MIDI is now favourited
        updateFavorite(drumId, isDelete)
        // When the MIDI is no longer favourited, its popup row is given flag 2.
        if (!isDelete) collectView?.updateCollect(drumId, 2)
    }

    private fun updateFavorite(midiId: String, collected: Boolean) {
        // Every style's copy of the MIDI is updated, since one MIDI can appear in several lists.
        get<AppSettingModel>().allStyleMidiList.forEach { style ->
            style.list.filter { it.midiId == midiId }.forEach { it.favoriteFlag = if (collected) 1 else 0 }
        }
        // currentMidi may be a separate object (see onDrumSelect), so it is updated and redrawn on
        // its own.
        currentMidi?.takeIf { it.midiId == midiId }?.let {
            it.favoriteFlag = if (collected) 1 else 0
            binding?.drumSettingView?.refreshCollectState(it)
        }
    }
    // endregion
}
