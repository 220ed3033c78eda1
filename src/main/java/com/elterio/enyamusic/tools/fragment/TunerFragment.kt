/*
 * Drives a tuner screen: a SimpleTunerManager reports each detected note to onCollect, which
 * passes it to the TunerVm and arms a reset job that clears the pitch and the shown note after a
 * quiet interval. A pause flag, set by pauseAndAccept when the mode changes or a note-sound event
 * arrives, makes onCollect drop notes for a while. initView wires the result views, the type list,
 * the instrument switch and the teaching video to the view model, then starts the flow collectors
 * in subscribe. Instrument changes after the first emission are forwarded to the activity-scoped
 * view model. The manager exists only after initSimpleTuner, is stopped in onStop, is restarted in
 * onFragmentResume, and is dropped by clearAll.
 */
package com.elterio.enyamusic.tools.fragment

import android.graphics.Typeface
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.elterio.enyamusic.common.activity.BaseBindingActivity
import app.common.fragment.BaseBindingFragment
import com.elterio.enyamusic.common.model.AppSettingModel
import com.elterio.enyamusic.common.model.TeachVideoType
import app.util.UserSPUtil as UserSpUtil
import com.elterio.enyamusic.tools.R
import app.audio.NewerTunerSoundTipUtil
import app.audio.TunerSoundPoolUtils
import app.ui.binding2.TunerFragmentBinding as FragmentTunerBinding
import com.elterio.enyamusic.tools.event.NotePlaySoundEvent
import com.elterio.enyamusic.tools.event.TunerMode
import com.elterio.enyamusic.tools.model.TunerTypeData
import app.tuner.SimpleNote
import app.tuner.SimpleTunerManager
import app.tuner.TunerCollector
import com.elterio.enyamusic.tools.tuner.TunerModeListView
import com.elterio.enyamusic.tools.tuner.TunerResultView
import com.elterio.enyamusic.tools.utils.TunerTypeLayoutManager
import app.metronome.vm.TunerViewModel as ActivityTunerVm
import app.metronome.vm.TunerVm
import app.metronome.vm.MutableEvent as UiState
import com.evrilin.android.common.ui.adapter.recyclerview.CommonAdapter
import com.evrilin.android.common.ui.adapter.recyclerview.base.ViewHolder
import app.util2.AppUtils2
import com.evrilin.android.common.utils.DataStoreUtils
import app.util2.ViewUtils
import app.util2.AnalyticsTracker
import app.util2.EventBus
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

/**
 * Implements ICollectorResult so that the SimpleTunerManager built with this fragment can deliver
 * notes to onCollect.
 */
class TunerFragment : BaseBindingFragment<FragmentTunerBinding>(), TunerCollector.ICollectorResult {

    /**
     * 调音结果的多种展示Ui
     */
    private val tunerResultViews: ArrayList<TunerResultView> by lazy { arrayListOf<TunerResultView>() }

    /**
     * 调弦的模式选项
     */
    private val tunerModeListView: TunerModeListView by lazy {
        // Picking a mode dispatches SelectMode and closes the popup, which is created lazily the
        // first time this list or the dialog is used.
        TunerModeListView(requireContext()).apply {
            setSelectCallback(object : TunerModeListView.ITunerModeSelectCallback {
                override fun onSelect(tunerMode: TunerMode) {
                    viewModel.dispatch(TunerVm.Action.SelectMode(tunerMode))
                    tunerModeDialog.dismiss()
                }
            })
        }
    }

    /**
     * At most one reset and one pause job are kept; starting another cancels the one held here.
     */
    private var resetJob : Job? = null
    private var pauseJob : Job? = null
    private var simpleTunerManager: SimpleTunerManager? = null
    /**
     * Written only under the fragment's lock, and read by onCollect to decide whether a note is
     * dispatched.
     */
    private var pause = false
    /**
     * Both the flag update with the cancel and the job's reset run under the fragment's lock, so a
     * cancel cannot slip between the job's isActive check and its reset. Callers here pass 300 ms
     * on a mode change, and 700 or 1000 ms on a sound event.
     */
    private fun pauseAndAccept(duration : Long){
        synchronized(this) {
            pause = true
            pauseJob?.cancel()
        }
        // Notes from onCollect are dropped while this is true. A new call cancels the pending job,
        // so the latest duration wins; a job already past its delay checks, under the same lock,
        // that it was not cancelled. When it ends, the pitch is cleared and notes are accepted
        // again.
        pauseJob = GlobalScope.launch(block = {
            delay(duration)
            synchronized(this@TunerFragment) {
                if (isActive) {
                    simpleTunerManager?.clearPitch()
                    pause = false
                }
            }
        })
    }

    // 是否已经发过Cp事件
    private var isSendPageEnterCp = false
    /**
     * Tracks page entry once per fragment instance, with the activity's page source. The activity
     * must be a BaseBindingActivity, or the cast throws.
     */
    private fun sendEnterCp() {
        val activity = requireActivity() as BaseBindingActivity<*>
        if (!isSendPageEnterCp) {
            isSendPageEnterCp = true
            get<AnalyticsTracker>().track("page_enter_tuner", JSONObject().apply {
                put("page_source", activity.mPageSource)
            })
        }
    }

    /**
     * Runs from onDestroy. addStayTime is called on the activity before mStayPageTime is read, and
     * that value is divided by 1000 for stay_time.
     */
    private fun sendExitCp() {
        val activity = requireActivity() as BaseBindingActivity<*>
        activity.addStayTime()

        // is_set_homepage is "是" only when the stored value is 1. The default of 0 gives "否".
        val instrumentype = DataStoreUtils.getData("KEY_INDEX_ENTER_TYPE",0)
        get<AnalyticsTracker>().track("page_exit_tuner", JSONObject().apply {
            put("instrument", if (viewModel.isUkulele.value) "尤克里里" else "吉他")
            put("stay_time", activity.mStayPageTime / 1000)
            // With no current type, an empty string is sent.
            put("current_type", viewModel.currentType.value?.type?.cpStr ?: "")
            put("mode", "${viewModel.currentMode.nameStr}模式")
            put("is_set_homepage", if (instrumentype == 1) "是" else "否")
        })
    }

    /**
     * Each note restarts this timer with the default 1500 ms, so the display resets only after 1.5
     * s with no accepted note. It clears the pitch and dispatches NoteDetected(null). A value of 0
     * still resets asynchronously.
     */
    private fun startResetJob(reset : Long = 1500){
        resetJob?.cancel()
        resetJob = GlobalScope.launch(block = {
            delay(reset)
            simpleTunerManager?.clearPitch()
            viewModel.dispatch(TunerVm.Action.NoteDetected(null))
        })
    }

    /**
     * Keeps the manager instance, so onFragmentResume can start it again.
     */
    fun stopTuner(){
        TunerSoundPoolUtils.instance?.stopSounds()
        simpleTunerManager?.stop()
    }

    /**
     * 调弦模式选择弹窗
     */
    private val tunerModeDialog: PopupWindow by lazy {
        // The fourth argument makes the popup focusable, so it takes touches, and outside taps
        // dismiss it.
        PopupWindow(tunerModeListView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true)
            .apply {
                isOutsideTouchable = true
                isClippingEnabled = true
            }
    }

    /**
     * 调音类型列表数据
     */
    private val typeDatas = arrayListOf<TunerTypeData>()
    /**
     * Shared with the activity. It gets instrument changes and is handed to every result view.
     */
    private val activityTunerVm: ActivityTunerVm by activityViewModels()
    /**
     * IS_UKULELE defaults to false, so the tuner starts on guitar unless the intent says
     * otherwise.
     */
    // Its JVM getter is renamed: getViewModel() is the public accessor below.
    @get:JvmName("tunerVm")
    private val viewModel: TunerVm by viewModel {
        parametersOf(requireActivity().intent.getBooleanExtra("IS_UKULELE",false))
    }

    /**
     * The first isUkulele emission is the initial state. It updates the UI but is not forwarded to
     * the activity view model. Later emissions are forwarded.
     */
    private var isInit = true

    private fun subscribe() {
        // The collectors run only while the lifecycle is at least STARTED.
        lifecycleScope.launchWhenStarted {
            launch {
                viewModel.isUkulele.collect { ukulele ->
                    binding?.apply {
                        ivMengceng.setImageResource(
                            if (ukulele) {
                                R.drawable.tuner_type_mengceng_4_uk
                            } else {
                                R.drawable.tuner_type_mengceng_4_guitar
                            }
                        )
                        tvTunerChange.text = resources.getString(if (ukulele) {
                            R.string.music_tool_common_chord_ukelele_title
                        } else {
                            R.string.music_tool_common_chord_guitar_title
                        })
                        if(!isInit){
                            activityTunerVm.dispatch(TunerVm.Action.ChangeInstrument(ukulele))
                        }

                        isInit = false
                    }
                }
            }

            launch {
                // typeDatas is the adapter's backing list, so it is replaced in place before the
                // adapter is notified, and the list scrolls back to the start.
                viewModel.typeList.collect { types ->
                    typeDatas.clear()
                    typeDatas.addAll(types)
                    binding?.apply {
                        rvType.adapter?.notifyDataSetChanged()
                        rvType.smoothScrollToPosition(0)
                    }
                }
            }

            launch {
                // Any mode emission clears the display at once and drops notes for the next 300
                // ms.
                viewModel.tunerMode.collect {
                    startResetJob(0)
                    pauseAndAccept(300)
                }
            }

            launch {
                viewModel.uiState.collect { event ->
                    when (event) {
                        is UiState.EventValue -> {
                            when (val data = event.value) {
                                is TunerVm.UiEvent.ShowModeDialog -> {
                                    tunerModeListView.setIsNewer(data.isNewer)
                                    tunerModeListView.setCurrentType(data.currentType)
                                    // The negative y offset lifts the popup above the anchor: 200
                                    // dp for the newer layout, 160 dp otherwise.
                                    tunerModeDialog.showAsDropDown(data.anchor, 0, -ViewUtils.dpToPxInt(requireContext(), if (data.isNewer) 200f else 160f))
                                }
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Notes that arrive during a pause are discarded and do not restart the reset timer.
     */
    override fun onCollect(note: SimpleNote) {
        if (!pause) {
            viewModel.dispatch(TunerVm.Action.NoteDetected(note))
            startResetJob()
        }
    }

    override fun isNeedAutoLoadData(): Boolean {
        return true
    }

    /**
     * A false result means the video view handled back.
     */
    fun isCanBack(): Boolean {
        // With no binding, back is allowed. Back that closes the teaching video restarts the tuner,
        // as the video's own tap does.
        return (binding?.videoView?.canBack() ?: true).also { canBack ->
            if (!canBack) postDelayed({ simpleTunerManager?.start() }, 200)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the register call in initView.
        get<EventBus>().unregister(this)
        resetJob?.cancel()
        pauseJob?.cancel()
        // Releases the video before the exit event is sent and the tuner is cleared.
        binding?.videoView?.release()
        sendExitCp()
        clearAll()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNotePlaySoundEvent(event: NotePlaySoundEvent) {
        // After a note-sound event, notes are ignored for 1000 ms on ukulele or 700 ms on guitar.
        pauseAndAccept(if (viewModel.isUkulele.value) 1000 else 700)
    }

    override fun onStop() {
        super.onStop()
        // Only stops the tuner. onFragmentResume restarts it when the manager still exists.
        stopTuner()
    }

    override fun initView() {
        // Given GlobalScope, so its work is not tied to this fragment's lifecycle.
        NewerTunerSoundTipUtil.init(GlobalScope)
        get<EventBus>().register(this)

        get<AppSettingModel>().mIsCurTopPageIsTunerActivity = true
        binding?.apply {
            // Each of these four views gets both view models further down.
            tunerResultViews.add(llTunerTop2)
            tunerResultViews.add(llTunerBottom)
            tunerResultViews.add(llTunerUkuleleBottom)
            tunerResultViews.add(llTunerEqualBottom)

            // Shows the first guitar teaching video found. With no match, the video view is still
            // shown without new data. The tuner stays stopped until the video is tapped or back
            // closes it.
            llTunerBottom.setTeachTipClick {
                get<AppSettingModel>().toolTeachVideos.firstOrNull { it.type == TeachVideoType.TUNER_GUITAR.type }?.let {
                    videoView.setData(it)
                }
                videoView.visibility = View.VISIBLE
                simpleTunerManager?.stop()
            }
            llTunerUkuleleBottom.setTeachTipClick {
                get<AppSettingModel>().toolTeachVideos.firstOrNull { it.type == TeachVideoType.TUNER_UKULELE.type }?.let {
                    videoView.setData(it)
                }
                videoView.visibility = View.VISIBLE
                simpleTunerManager?.stop()
            }
            // Double taps are ignored. A tap hides the video and restarts the tuner 200 ms later.
            videoView.setOnClickListener {
                if (AppUtils2.isDoubleClick()) {
                    return@setOnClickListener
                }
                videoView.visibility = View.GONE
                videoView.hide()
                postDelayed({ simpleTunerManager?.start() }, 200)
            }
            llTunerChange.setOnClickListener {
                if (AppUtils2.isDoubleClick()) {
                    return@setOnClickListener
                }
                // The isUkulele collector then swaps the image and title, and forwards the change
                // to the activity view model.
                viewModel.dispatch(TunerVm.Action.ChangeInstrument(!viewModel.isUkulele.value))
            }

            rvType.layoutManager = TunerTypeLayoutManager(rvType.context).apply { orientation = RecyclerView.HORIZONTAL }
            rvType.adapter = object : CommonAdapter<TunerTypeData>(
                rvType.context,
                R.layout.layout_popup_tuner_type_item,
                typeDatas
            ) {
                // The blank view shows only in the first row, as a leading spacer. A row is styled
                // as selected when its type equals the current type.
                override fun convert(holder: ViewHolder, t: TunerTypeData, position: Int) {
                    holder.setVisible(R.id.blank_view, position == 0)
                    holder.getView<TextView>(R.id.tv_tuner_type).apply {
                        text = t.name
                        if (viewModel.currentType.value?.type == t.type) {
                            setTextColor(context.resources.getColor(R.color.tuner_type_selected_color))
                            setTextSize(context.resources.getInteger(R.integer.tunner_type_txt_selected_size).toFloat())
                            this.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                        } else {
                            setTextColor(context.resources.getColor(R.color.tuner_type_normal_color))
                            setTextSize(context.resources.getInteger(R.integer.tunner_type_txt_normal_size).toFloat())
                            this.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                        }
                        setOnClickListener {
                            if (AppUtils2.isDoubleClick()) {
                                return@setOnClickListener
                            }
                            // For a non-VIP user, a VIP-only type dispatches VipRequired and
                            // leaves the selection unchanged.
                            if (t.isNeedVip && !UserSpUtil.isVip()) {
                                viewModel.dispatch(TunerVm.Action.VipRequired)
                            } else {
                                viewModel.dispatch(TunerVm.Action.SelectType(t))
                                // Rebinds every row so the highlight moves to the new type.
                                notifyDataSetChanged()
                                rvType.smoothScrollToPosition(position)
                            }
                        }
                    }
                    holder.setVisible(R.id.iv_vip_tag, t.isNeedVip)
                }
            }

            tunerResultViews.forEach {
                it.setViewModel(viewModel)
                it.setActivityVm(activityTunerVm)
            }

            subscribe()
            // llTunerTop2 gets lifecycle callbacks from here on.
            lifecycle.addObserver(llTunerTop2)

            sendEnterCp()
        }
    }

    /**
     * Creates the manager once and starts it on every call. Until this runs, onFragmentResume has
     * no manager to restart.
     */
    fun initSimpleTuner() {
        if (simpleTunerManager == null) {
            simpleTunerManager = SimpleTunerManager(this)
        }
        simpleTunerManager?.start()
    }

    /**
     * After this, onFragmentResume does nothing until initSimpleTuner is called again.
     */
    fun clearAll() {
        stopTuner()
        simpleTunerManager = null
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        // Restarts only an existing manager that reports it is not started.
        if (simpleTunerManager != null && simpleTunerManager?.started() == false) {
            simpleTunerManager?.start()
        }
    }

    /**
     * Returns the same view model the fragment uses, never null despite the nullable type.
     */
    fun getViewModel(): TunerVm? = viewModel

    /**
     * Toggles the instrument the same way the change button does.
     */
    fun changeInstrument(){
        viewModel.dispatch(TunerVm.Action.ChangeInstrument(!viewModel.isUkulele.value))
    }
}
