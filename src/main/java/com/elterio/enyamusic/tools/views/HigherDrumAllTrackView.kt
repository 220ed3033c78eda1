/*
 * A FrameLayout that holds five drum track views, acts as their callback, and lets the user pick a
 * MIDI clip for each track from a reusable bottom popup of style MIDI resources. Each track's
 * state lives in its view's trackModel. Setting currentStyle fills all five tracks from the
 * style's default config, and getMidis or getEnyaMidiFiles read them back. A host registered
 * through setINewDrumAllTrackView gets preview, stop, favorite and paging requests from the popup,
 * and pushes play status, progress, favorites and paid state back in.
 */
package com.elterio.enyamusic.tools.views

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.elterio.enyamusic.drum.EnyaMidiFile
import app.music.core.tools.dialog.NewDrumEditPartNameDialog
import app.ui.binding2.HigherDrumAllTrackBinding
import app.util.ARouterUtil
import app.util.NewerGuideUtils
import app.util2.AnalyticsTracker
import app.util2.AppUtils2
import app.util2.DebugConfig
import com.elterio.enyamusic.common.model.AppH5UrlModel
import com.elterio.enyamusic.common.model.AppSettingModel
import com.elterio.enyamusic.common.model.BaseMidiData
import com.elterio.enyamusic.common.model.FavorMidiData
import com.elterio.enyamusic.common.model.LocationViewPadding
import com.elterio.enyamusic.common.model.NewDrumMidiData
import com.elterio.enyamusic.common.model.NewDrumStyleData
import com.elterio.enyamusic.common.model.StyleMidiData
import com.elterio.enyamusic.common.model.TipsViewLocationModel
import com.elterio.enyamusic.common.view.GuideIKnowBtnView
import com.elterio.enyamusic.drum.NewDrum
import com.elterio.enyamusic.tools.R
import com.elterio.enyamusic.tools.model.NewDrumTrackModel
import com.evrilin.android.common.api.model.ApiPageResult
import com.evrilin.android.common.utils.DataStoreUtils
import com.lxj.xpopup.core.BasePopupView
import app.popup.widget.builder.PopupBuilder
import app.music.core.common.popup.PopupListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

//高级鼓点 ：布局持有 所有音轨
class HigherDrumAllTrackView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attributeSet, defStyleAttr), KoinComponent, NewDrumTrackView.IDrumTrackView {
    private val viewBinding: HigherDrumAllTrackBinding
    /**
     * Tracks are added in the order drumTrack1 to drumTrack5, so index 0 to 4 here matches the
     * indexes used by onUpdateProgress and by the currentStyle setter.
     */
    private val trackViews = arrayListOf<NewDrumTrackView>()
    private var midiResourceBottomView: NewDrumMidiResourceBottomView? = null
    /**
     * Passed to the bottom view whenever its MIDI lists are set up or refreshed, so it changes
     * which clips are offered as available.
     */
    private var paid = false
    /**
     * Stays null until setINewDrumAllTrackView is called; until then every popup action is dropped
     * by the safe calls.
     */
    private var iNewDrumAllTrackView: INewDrumAllTrackView? = null
    /**
     * Created on the first label edit and then reused for later edits.
     */
    private var newDrumSaveTrackNameDialog: NewDrumEditPartNameDialog? = null
    init {
        viewBinding =
            HigherDrumAllTrackBinding.inflate(LayoutInflater.from(context), this, true)


        if (DebugConfig.isEnabled()) {
            viewBinding.llTeachVideo.visibility = View.GONE
        }

        viewBinding.llTeachVideo.setOnClickListener {
            // The double-click guard keeps a quick second tap from opening the web page twice.
            if (!AppUtils2.isDoubleClick()) {
                ARouterUtil.goToWeb(
                    "",
                    get<AppH5UrlModel>().drumUseUrl,
                    isShowTitle = false
                )
            }
        }
        // Each track reports its clip and label taps back to this view through onSelectTrack and
        // onSelectTrackLabel.
        viewBinding.drumTrack1.apply {
            setIDrumTrackView(this@HigherDrumAllTrackView)
            trackViews.add(this)
        }

        viewBinding.drumTrack2.apply {
            setIDrumTrackView(this@HigherDrumAllTrackView)
            trackViews.add(this)
        }
        viewBinding.drumTrack3.apply {
            setIDrumTrackView(this@HigherDrumAllTrackView)
            trackViews.add(this)
        }
        viewBinding.drumTrack4.apply {
            setIDrumTrackView(this@HigherDrumAllTrackView)
            trackViews.add(this)
        }
        viewBinding.drumTrack5.apply {
            setIDrumTrackView(this@HigherDrumAllTrackView)
            trackViews.add(this)
        }

        // Built once and reused by every onSelectTrack popup. Its callbacks forward a clip choice
        // as a preview, a favorite toggle with its id and flag, and a favorites page request to
        // the host.
        midiResourceBottomView =
            NewDrumMidiResourceBottomView(context, { selectMidi ->
                iNewDrumAllTrackView?.stopListen()
                // The running preview is stopped before the new clip is sent, so picking several
                // clips in a row plays only the latest one.
                iNewDrumAllTrackView?.tryListen(StyleMidiData.fromBaseMidiData(selectMidi))
            }, { midiId, ifCollection ->
                iNewDrumAllTrackView?.collectAction(midiId, ifCollection)
            }) { page ->
                iNewDrumAllTrackView?.loadFavorList(page)
            }
    }
    fun isPaid(): Boolean {
        return paid
    }


    /**
     * Returns the clip of the first track whose loop count is above zero, or null when every track
     * has a loop count of 0.
     */
    fun getFirstMidi(): StyleMidiData? {
        return trackViews.firstOrNull { it.trackModel.loopCount > 0 }?.trackModel?.midiData
    }

    /**
     * Writes each track's loop count and label into its midiData before adding it, so the returned
     * list holds the same objects the tracks hold. Tracks with a loop count of 0 are still
     * included.
     */
    fun getMidis(): ArrayList<StyleMidiData> {
        val midis = arrayListOf<StyleMidiData>()
        val loadTrackModels = trackViews.map { it.trackModel }
        for (loadTrackModel in loadTrackModels) {
            val midiData = loadTrackModel.midiData
            midiData.count = loadTrackModel.loopCount
            midiData.classify = loadTrackModel.trackLabel
            midis.add(loadTrackModel.midiData)
        }
        return midis
    }

    /**
     * Only count is copied here before conversion, while classify is left as it already is on each
     * midiData.
     */
    fun getEnyaMidiFiles(): ArrayList<EnyaMidiFile> {
        val midiFiles = trackViews.map {
            it.trackModel.midiData.count = it.trackModel.loopCount
            it.trackModel.midiData.toEnyaMidiFile(context)
        }
        return ArrayList(midiFiles)
    }

    /**
     * onShow preselects the track's current style and clip. Confirming builds a new model that
     * keeps the track's label and loop count and swaps in the chosen clip.
     */
    override fun onSelectTrack(view: NewDrumTrackView) {
        midiResourceBottomView?.setMidiResource(get<AppSettingModel>().allStyleMidiList)
        PopupBuilder(context).setPopupListener(object : PopupListener {
            override fun onConfirm(popupView: BasePopupView?) {
                iNewDrumAllTrackView?.stopListen()
                // When the bottom view has no selection, the elvis return leaves onConfirm before
                // the model is replaced. The preview has already been stopped by then, and the
                // track keeps its old clip.
                view.trackModel =
                    NewDrumTrackModel(view.trackModel.trackLabel,
                        StyleMidiData.fromBaseMidiData(midiResourceBottomView?.selectMidi ?: return),
                        view.trackModel.loopCount)
            }

            override fun onShow(popupView: BasePopupView?) {
                midiResourceBottomView?.setStyleAndMidi(view.trackModel.midiData.styleId,view.trackModel.midiData.midiId, isPaid())
            }

            // Cancelling leaves the track's model as it was.
            override fun onCancel(popupView: BasePopupView?) {

            }

        }).asCustom(midiResourceBottomView).show()
    }

    override fun onSelectTrackLabel(view: NewDrumTrackView) {
        if (newDrumSaveTrackNameDialog == null) {
            // The context is cast to Activity, so this view must be inflated with an Activity
            // context.
            newDrumSaveTrackNameDialog = NewDrumEditPartNameDialog(context as Activity)
        }
        newDrumSaveTrackNameDialog?.show(
            view.trackModel.trackLabel,
            object : NewDrumEditPartNameDialog.INewDrumEditPartNameDialog {
                override fun onClickCancel() {
                    newDrumSaveTrackNameDialog!!.dismiss()
                }

                override fun onClickConfirm(name: String) {
                    val trackModel = view.trackModel
                    // The new name is set on the existing model, which is then assigned back
                    // through the track's trackModel property.
                    trackModel.trackLabel = name
                    view.trackModel = trackModel
                    newDrumSaveTrackNameDialog!!.dismiss()
                }

            }
        )
    }

    /**
     * Setting a non-null style gives track i a new model built from defaultConfig.configJson[i],
     * taking label, clip and loop count from that entry, so configJson needs at least five
     * entries. Setting null keeps the tracks as they are.
     */
    var currentStyle: NewDrumStyleData? = null
        set(value) {
            field = value
            value?.run {
                trackViews.forEachIndexed() { index, newDrumTrackView ->
                    val styleMidiData = defaultConfig.configJson[index]
                    val curTrackModel = NewDrumTrackModel(styleMidiData.classify,
                        styleMidiData,
                        styleMidiData.count)
                    newDrumTrackView.trackModel = curTrackModel
                }
            }
        }
    /**
     * The status goes to every track. On STOP, reset also clears the progress of all tracks.
     */
    fun onUpdatePlayingStatus(status: NewDrum.DrumStatus) {
        trackViews.forEach {
            it.status = status
        }
        if (status == NewDrum.DrumStatus.STOP) {
            reset()
        }
    }

    fun onUpdateProgress(index: Int, progress: Int, currentBeatPosition: Int) {
        // The update is posted to the main dispatcher, so progress may be reported from any
        // thread. The index must be 0 to 4.
        GlobalScope.launch(Dispatchers.Main) {
            trackViews[index].apply {
                isPlayOff = true
                updatePlayingProgress(progress)
            }
        }
    }

    fun refreshCurrentMidiResourceBottomView() {
        midiResourceBottomView?.refreshMidiLists(paid)
    }

    fun refreshTryListenStatus(selectMidi: StyleMidiData, status: NewDrum.DrumStatus) {
        midiResourceBottomView?.refreshTryListenStatus(selectMidi,status)
    }

    fun reset() {
        // Clears the playing flag and sets progress to 0 on every track, on the main thread.
        GlobalScope.launch(Dispatchers.Main) {
            trackViews.forEach {
                it.isPlayOff = false
                it.updatePlayingProgress(0)
            }
        }
    }

    fun setFavorList(
        isSuccess: Boolean,
        page: Int,
        result: ApiPageResult<FavorMidiData>?,
    ) {
        midiResourceBottomView?.setFavorList(isSuccess, page, result)
    }
    //宣传引导
    fun showGuide(){
        //判断是否为国际版
        val appSettingModel: AppSettingModel = get()
        // International builds never show this guide.
        if(appSettingModel.isInternationApp){
            return
        }
        val drumTrack = viewBinding.drumTrack1
        val isGuideShow: Boolean =  DataStoreUtils.getData("SHOW_NEW_DRUM_GUIDE_TIPS",false)
        if(isGuideShow){
            return
        }else{
            // The flag is saved before the guide is shown, so later calls return early even if
            // this showing is interrupted.
            DataStoreUtils.putData("SHOW_NEW_DRUM_GUIDE_TIPS",true)
        }
        // The guide is anchored to the loop-count control of the first track only.
        val mainView: View = drumTrack.findViewById(R.id.ll_count_opt)
        val needPadding = LocationViewPadding(-5f, -5f, 0f, -5f)

        val locationViewModelList = arrayListOf<TipsViewLocationModel>()
        val imageView = ImageView(drumTrack.context)
        imageView.setImageResource(R.drawable.new_drum_guide1_icon)
        locationViewModelList.add(TipsViewLocationModel(imageView, -120F, -110F, 216, 92))

        val textView = GuideIKnowBtnView(drumTrack.context)
        textView.setBtnName("知道了")
        locationViewModelList.add(TipsViewLocationModel(textView, -90F, -60F, -2, -2))
        NewerGuideUtils.show(mainView,needPadding,locationViewModelList)
    }
    fun setINewDrumAllTrackView(iNewDrumAllTrackView: INewDrumAllTrackView) {
        this.iNewDrumAllTrackView = iNewDrumAllTrackView
    }

    /**
     * The lists are refreshed now only while the popup is showing. Otherwise the next onShow
     * passes the new value through isPaid().
     */
    fun setPaid(paid: Boolean) {
        this.paid = paid
        midiResourceBottomView?.takeIf { it.isShow }
            ?.refreshMidiLists(this.paid)
    }

    /**
     * Sends one select_drum_midi analytics event. The part field is looked up from the midi's
     * typeLabel string resource.
     */
    private fun sendMidiSelectCp(style: NewDrumMidiData, midi: BaseMidiData) {
        val analyticsTracker = get<AnalyticsTracker>()
        JSONObject().apply {
            put("style", style.styleName)
            put("midi", midi.midiName)
            put("beattype", midi.beat)
            put("part",resources.getString(midi.typeLabel))
            analyticsTracker.trackEvent("select_drum_midi", this)
        }
    }
    /**
     * Implemented by the host to play, stop and favorite clips and to load pages of favorites for
     * the popup.
     */
    interface INewDrumAllTrackView {
        fun tryListen(selectMidi: StyleMidiData)
        fun stopListen()
        fun collectAction(midiId: String, ifCollection: Int)
        fun loadFavorList(page: Int)
    }

}
