/*
 * Advanced drum mode. A style preset fills five tracks, and each track has a MIDI and a repeat
 * count. The tracks with a count and a MIDI URL become the play list, the download list and the
 * selection handed back on close. Style, kit and user-drum choices come back from other pages as
 * DrumSettingEvents on the event bus. Saves, edits, favourites and the kit list go through the
 * presenter, which needs the host activity to be a CoroutineScope. The chosen style id is
 * persisted and restored once the style list has loaded.
 */
package com.elterio.enyamusic.tools.fragment

import app.drum.favor.DrumCreatorFragment
import app.ui.binding2.HigherDrumLayoutBinding
import app.util.ARouterUtil
import app.util.UserSPUtil
import app.util2.EventBus
import app.util2.ToastUtils
import com.elterio.enyamusic.common.config.BizCommonConstants
import com.elterio.enyamusic.common.event.NewDrumSelectedEvent
import com.elterio.enyamusic.common.model.AppSettingModel
import com.elterio.enyamusic.common.model.DrumDownDataModel
import com.elterio.enyamusic.common.model.FavorMidiData
import com.elterio.enyamusic.common.model.NewDrumSetData
import com.elterio.enyamusic.common.model.NewDrumStyleData
import com.elterio.enyamusic.common.model.NewDrumStylePresetData
import com.elterio.enyamusic.common.model.NewDrumUserPresetData
import com.elterio.enyamusic.common.model.StyleMidiData
import com.elterio.enyamusic.common.service.NewDrumPlayService
import com.elterio.enyamusic.drum.EnyaMidiFile
import com.elterio.enyamusic.drum.NewDrum
import com.elterio.enyamusic.tools.R
import com.elterio.enyamusic.tools.activity.NewDrumSetSelectActivity
import com.elterio.enyamusic.tools.activity.NewDrumStyleSelectActivity
import com.elterio.enyamusic.tools.event.DrumSettingEvent
import com.elterio.enyamusic.tools.presenter.NewerDrumPresenter
import com.elterio.enyamusic.tools.views.HigherDrumAllTrackView
import com.elterio.enyamusic.tools.views.HigherDrumControllerView
import com.elterio.enyamusic.tools.views.HigherDrumSettingView
import com.elterio.enyamusic.tools.views.NewDrumEffectBottomView
import com.evrilin.android.common.api.model.ApiPageResult
import com.evrilin.android.common.api.model.IRequestObjApi
import com.evrilin.android.common.utils.DataStoreUtils
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.core.component.get
import tools.api.MusicToolApi

/**
 * Advanced mode: a style preset spread over five tracks (MIDI + repeat count each), played in
 * order, once or looped, with an optional count-in; saved as the user's own drums.
 */
class HigherDrumFragment : BaseDrumFragment<HigherDrumLayoutBinding>(),
    HigherDrumControllerView.IDrumControllerView, HigherDrumAllTrackView.INewDrumAllTrackView,
    HigherDrumSettingView.IHigherDrumSettingView, NewerDrumPresenter.INewerDrumView {

    /**
     * Lazy, so the activity is only read after the fragment is attached. The cast throws if the
     * host activity is not a CoroutineScope.
     */
    private val presenter by lazy { NewerDrumPresenter(requireActivity() as CoroutineScope, this) }
    /**
     * Null until applyStyle accepts a style. onDataLoaded uses this to restore the saved style
     * only once.
     */
    private var style: NewDrumStyleData? = null
    /**
     * Kit picked on the kit page. When set, its sound font takes precedence over the style's in
     * sf2Url.
     */
    private var drumSet: NewDrumSetData? = null
    /**
     * Tempo used by start, buildSelectEvent and the saved preset config. It is stored by setBpm.
     */
    private var bpm = 120

    override fun initView() {
        // Registers for onDrumSettingEvent. onDestroyView unregisters, so events are only handled
        // while the view exists.
        get<EventBus>().register(this)
        binding?.apply {
            drumControllerView.setIDrumControllerView(this@HigherDrumFragment)
            // playBinder may still be null here. setDrumBinder hands the binder to the controller
            // when it arrives after the view.
            drumControllerView.drumPlayServiceBinder = playBinder
            drumAllTrackView.setINewDrumAllTrackView(this@HigherDrumFragment)
            drumSettingView.setIHigherDrumSettingView(this@HigherDrumFragment)
        }
    }

    override fun onDestroyView() {
        binding?.drumControllerView?.onDestroy()
        get<EventBus>().unregister(this)
        super.onDestroyView()
    }

    override fun setDrumBinder(binder: NewDrumPlayService.MyBinder) {
        super.setDrumBinder(binder)
        // The binder can arrive before or after the view is built. Assigning it here as well as in
        // initView covers both orders.
        binding?.drumControllerView?.drumPlayServiceBinder = binder
    }

    override fun onDataLoaded() {
        val styles = get<AppSettingModel>().drumStyleList
        // Once a style is applied, later data loads leave the user's choice alone.
        if (styles.isEmpty() || style != null) return
        val styleId = DataStoreUtils.get(BizCommonConstants.KEY_NEW_DRUM_CUSTOM_STYLE2, "")
        // Uses the persisted style id if it is still in the list, otherwise the first style.
        applyStyle(styles.firstOrNull { it.styleId == styleId } ?: styles[0])
        if (!isHidden) binding?.drumAllTrackView?.showGuide()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The guide points at the tracks, so it waits until this page shows them (not under the novice page).
        if (!hidden && style != null) binding?.drumAllTrackView?.showGuide()
    }

    private fun applyStyle(style: NewDrumStyleData) {
        // A style whose default config has fewer than five track entries is rejected, and the
        // current style stays.
        if (style.defaultConfig.configJson.size < TRACK_COUNT) return
        this.style = style
        DataStoreUtils.put(BizCommonConstants.KEY_NEW_DRUM_CUSTOM_STYLE2, style.styleId)
        binding?.apply {
            drumAllTrackView.currentStyle = style
            drumSettingView.setStyleName(style.styleName)
            drumControllerView.bpm = style.defaultConfig.bpm
        }
    }

    /** The kit chosen, else the sound font of the style. */
    private fun sf2Url(): String = drumSet?.sf2Url
        ?: get<AppSettingModel>().allStyleMidiList.firstOrNull { it.styleId == style?.styleId }?.styleSF2Url ?: ""

    /**
     * The file name is the text after the last slash, e.g. a/b/rock.sf2 gives rock.sf2. The true
     * flag marks this model as the kit.
     */
    private fun sf2Model(): DrumDownDataModel {
        val url = sf2Url()
        return DrumDownDataModel(url.substring(url.lastIndexOf("/") + 1), url, true)
    }

    /**
     * Skips tracks with a zero repeat count or without a MIDI URL, so only playable tracks are
     * downloaded, played or handed back.
     */
    private fun playedMidis(): List<StyleMidiData> =
        binding?.drumAllTrackView?.getMidis()?.filter { it.count > 0 && it.midiUrl.isNotEmpty() } ?: emptyList()

    /**
     * Null when the view is gone. Tracks with zero repeats are dropped, matching playedMidis.
     */
    override fun getDrumModels(): ArrayList<EnyaMidiFile>? =
        binding?.drumAllTrackView?.getEnyaMidiFiles()?.filter { it.count > 0 }?.let { ArrayList(it) }

    override fun getLoop(): Boolean = binding?.drumControllerView?.isLoop ?: false

    override fun getStyleId(): String = style?.styleId ?: ""

    override fun onPaidStateChanged(isVip: Boolean) {
        binding?.drumAllTrackView?.setPaid(isVip)
    }

    override fun updatePlayingStatus(status: NewDrum.DrumStatus) {
        binding?.drumControllerView?.status = status
        binding?.drumAllTrackView?.onUpdatePlayingStatus(status)
    }

    override fun updateProgress(index: Int, progress: Int, beatPosition: Int) {
        binding?.drumAllTrackView?.onUpdateProgress(index, progress, beatPosition)
        binding?.drumControllerView?.onChangeBeatPosition(beatPosition)
    }

    override fun changeBeatCount(newBeatCount: Int) {
        binding?.drumControllerView?.onChangeBeatCount(newBeatCount)
    }

    override fun reset() {
        binding?.drumAllTrackView?.reset()
    }

    // region controller
    override fun random() {
        // Non-VIP users draw only from styles flagged isRead. A VIP draws from every style.
        val styles = get<AppSettingModel>().drumStyleList.filter { it.isRead || UserSPUtil.isVip() }
        if (styles.isNotEmpty()) applyStyle(styles.random())
    }

    override fun getPendingModels(): ArrayList<DrumDownDataModel>? {
        // With no playable track there is nothing to fetch, and null tells callers to stop.
        val midis = playedMidis().ifEmpty { return null }
        val models = arrayListOf(sf2Model())
        // The kit comes first, then each MIDI file once. Tracks A, A, B give kit, A, B.
        midis.distinctBy { it.downFileName }.forEach { models.add(DrumDownDataModel(it.downFileName, it.midiUrl, false)) }
        return models
    }

    override fun buildSelectEvent(): NewDrumSelectedEvent? {
        val style = style ?: return null
        // The gain is derived from the stored setting. A stored 4 gives 50 + 20 = 70, and 0 gives
        // 50.
        return NewDrumSelectedEvent(style.styleName, bpm, 50 + 5 * DataStoreUtils.get(BizCommonConstants.KEY_NEW_DRUM_GAIN2, 0), sf2Model().name, true, ArrayList(playedMidis()))
    }

    override fun onPedalPress() {
        // The pedal reuses the play button's click path, so it starts or stops exactly as a tap
        // would.
        binding?.drumControllerView?.clickPlayBtn()
    }

    override fun onPedalAux() {
        binding?.drumControllerView?.clickAddFlower()
    }

    /**
     * The count-in uses the beat duration and beat count of the first playable track. One VIP-only
     * track blocks the whole start and shows the VIP dialog instead.
     */
    override fun start(isPreBeatOpen: Boolean) {
        val midis = playedMidis()
        val first = midis.firstOrNull() ?: return
        if (midis.any { it.isNeedVipUI }) {
            activityCallback?.showVipTipDialog()
            return
        }
        activityCallback?.start(isPreBeatOpen, bpm, first.beatDuration, first.beatCount, getPendingModels() ?: return)
    }

    /**
     * Uses every track, not only the playable ones, so zero-count tracks survive in the saved
     * preset. The beat comes from the first track.
     */
    private fun currentConfig(name: String): NewDrumStylePresetData {
        val midis = binding?.drumAllTrackView?.getMidis() ?: arrayListOf()
        return NewDrumStylePresetData(style?.styleId ?: "", name, bpm, midis.firstOrNull()?.beat ?: "", midis)
    }

    override fun save(presetName: String) {
        // The preset keeps the current style and kit ids, with the tracks and tempo currently on
        // screen.
        val map = mapOf("styleId" to (style?.styleId ?: ""), "guZuId" to (drumSet?.id ?: ""), "defaultConfig" to currentConfig(presetName))
        presenter.requestObj(get<MusicToolApi>().saveUserDrum(map), object : IRequestObjApi<Any>() {
            override fun onSuccess(code: String, result: Any?) {
                ToastUtils.show(getString(R.string.drum_save_success))
            }

            override fun onError(code: String, msg: String) {
                ToastUtils.show(getString(R.string.drum_save_failed))
            }
        })
    }

    override fun edit(userPresetData: NewDrumUserPresetData) {
        // Keeps the stored preset's id, style, kit and name, but replaces its tracks and tempo
        // with the current ones.
        val map = mapOf(
            "id" to userPresetData.id, "styleId" to userPresetData.styleId, "guZuId" to userPresetData.guZuId,
            "defaultConfig" to currentConfig(userPresetData.defaultConfig.name)
        )
        presenter.requestObj(get<MusicToolApi>().editUserDrum(map), object : IRequestObjApi<Any>() {
            override fun onSuccess(code: String, result: Any?) {
                ToastUtils.show(getString(R.string.drum_save_success))
            }

            override fun onError(code: String, msg: String) {
                ToastUtils.show(getString(R.string.drum_save_failed))
            }
        })
    }

    override fun setBpm(bpm: Int) {
        // Kept here because start and the saved config read this field rather than the controller.
        this.bpm = bpm
        playBinder?.setGain(bpm)
    }
    // endregion

    // region tracks
    override fun tryListen(selectMidi: StyleMidiData) {
        // A preview fetches only the kit and the one MIDI being tried.
        val models = arrayListOf(sf2Model(), DrumDownDataModel(selectMidi.downFileName, selectMidi.midiUrl, false))
        activityCallback?.downloadStyle(models) {
            playBinder?.apply {
                // The kit is loaded from the local drum path under the name sf2Model derived.
                loadSf2(app.util.MediaUtils.getDrumPath(requireContext(), models[0].name))
                // Loop is off so the preview plays once. stopListen restores the loop setting.
                setLoop(false)
                start(arrayListOf(selectMidi.toEnyaMidiFile(requireContext())))
            }
            // Marks the tried track as playing once playback has been started.
            binding?.drumAllTrackView?.refreshTryListenStatus(selectMidi, NewDrum.DrumStatus.PLAYING)
        }
    }

    override fun stopListen() {
        // Ends the preview, then puts back the loop state chosen in the controller, since
        // tryListen cleared it.
        playBinder?.release()
        playBinder?.setLoop(getLoop())
    }

    override fun collectAction(midiId: String, ifCollection: Int) {
        // A shown flag of 1 (favourited) sends 2, and anything else sends 1.
        presenter.drumCollect(midiId, if (ifCollection == 1) 2 else 1)
    }

    override fun loadFavorList(page: Int) {
        presenter.getCollectDrumList(page)
    }
    // endregion

    // region settings row
    override fun onSelectStyle() {
        // The chosen style returns through onDrumSettingEvent with code 11111.
        ARouterUtil.goToNewDrumStyleSelect(UserSPUtil.isVip())
    }

    override fun onSelectDrumSet() {
        // The kit list is fetched first and passed to the kit page, with an empty list if the
        // result is null. The choice returns with code 11112.
        presenter.requestObj(get<MusicToolApi>().getDrumSetList(), object : IRequestObjApi<ArrayList<NewDrumSetData>>() {
            override fun onSuccess(code: String, result: ArrayList<NewDrumSetData>?) {
                ARouterUtil.goToNewDrumSetSelect(result ?: arrayListOf(), UserSPUtil.isVip())
            }
        })
    }

    override fun onDrumEffect() {
        // Gain changes from the effect popup go straight to the host activity.
        XPopup.Builder(requireContext()).asCustom(NewDrumEffectBottomView(requireContext()) { gain ->
            activityCallback?.onChangeGain(gain)
        }).show()
    }

    override fun onMine() {
        ARouterUtil.goToNewDrumPersonalSelect()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDrumSettingEvent(event: DrumSettingEvent) {
        when (event.code) {
            // A new style clears any loaded user preset before applying.
            11111 -> (event.data.getSerializableExtra(NewDrumStyleSelectActivity.NEW_DRUM_STYLE_SELECT_DATA) as? NewDrumStyleData)?.let {
                binding?.drumControllerView?.userPreset = null
                applyStyle(it)
            }
            11112 -> (event.data.getSerializableExtra(NewDrumSetSelectActivity.NEW_DRUM_SET_SELECT_DATA) as? NewDrumSetData)?.let {
                drumSet = it
                binding?.drumSettingView?.setDrumSetName(it.name)
            }
            11113 -> {
                val preset = event.data.getSerializableExtra(DrumCreatorFragment.NEW_DRUM_PERSONAL_DATA) as? NewDrumUserPresetData
                // A reset request, or a missing preset, falls back to the first style.
                if (event.data.getBooleanExtra(DrumCreatorFragment.NEW_DRUM_PERSONAL_RESET, false) || preset == null) {
                    binding?.drumControllerView?.userPreset = null
                    get<AppSettingModel>().drumStyleList.firstOrNull()?.let { applyStyle(it) }
                } else {
                    // A preset whose style is no longer in the list is ignored.
                    val base = get<AppSettingModel>().drumStyleList.firstOrNull { it.styleId == preset.styleId } ?: return
                    binding?.drumControllerView?.userPreset = preset
                    // Builds a style from the base style's name, VIP and read flags, with the
                    // preset's config as its default, so applyStyle loads the user's tracks.
                    applyStyle(NewDrumStyleData().apply {
                        styleId = base.styleId
                        styleName = base.styleName
                        vipType = base.vipType
                        isRead = base.isRead
                        defaultConfig = preset.defaultConfig
                    })
                }
            }
        }
    }
    // endregion

    // region presenter
    override fun onCheckCollectResult(drumId: String, isCollected: Boolean) {}

    override fun onGetCollectDrumListResult(isSuccess: Boolean, page: Int, result: ApiPageResult<FavorMidiData>?) {
        // Paging and failures are handled by the track view.
        binding?.drumAllTrackView?.setFavorList(isSuccess, page, result)
    }

    override fun onDrumUpdateNameResult(midiId: String, nickName: String) {}

    override fun onDrumCollectResult(drumId: String, isDelete: Boolean) {
        // the presenter passes true when the MIDI is now favourited
        get<AppSettingModel>().allStyleMidiList.forEach { s ->
            s.list.filter { it.midiId == drumId }.forEach { it.favoriteFlag = if (isDelete) 1 else 0 }
        }
        binding?.drumAllTrackView?.refreshCurrentMidiResourceBottomView()
    }
    // endregion

    companion object {
        /**
         * Number of tracks a style config must provide for applyStyle to accept it.
         */
        private const val TRACK_COUNT = 5
    }
}
