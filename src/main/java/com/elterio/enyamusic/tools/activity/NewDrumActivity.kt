/*
 * Hosts the drum tool screen. It holds two drum fragments, one for the newer mode and one for the
 * higher mode, and binds to NewDrumPlayService, which does the playback. A play request from a
 * fragment goes through start(): any count-in is cancelled, resources are downloaded and their
 * files checked, the sf2 is loaded, and then playback begins either directly or after a count-in.
 * Mode and paid state live in NewDrumVm and are collected by coroutines launched in subscribe().
 * The service binder and currentFragment are shared state that the internal peek accessors expose
 * to helpers built with this activity.
 */
package com.elterio.enyamusic.tools.activity

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.elterio.enyamusic.common.activity.BaseBlueToothCheckActivity
import com.elterio.enyamusic.common.event.ActivityTaskEvent
import com.elterio.enyamusic.common.event.PedalDeviceButtonEvent
import com.elterio.enyamusic.common.event.PedalDeviceConnectStatusEvent
import com.elterio.enyamusic.common.event.VipPaySuccessEvent
import com.elterio.enyamusic.common.model.AppSettingModel
import com.elterio.enyamusic.common.model.DrumDownDataModel
import com.elterio.enyamusic.common.model.TaskType
import com.elterio.enyamusic.common.model.cp.CpSource
import com.elterio.enyamusic.common.model.trans.TransDrumData
import com.elterio.enyamusic.common.service.NewDrumPlayService
import app.util.MediaUtils
import com.elterio.enyamusic.drum.NewDrum
import com.elterio.enyamusic.tools.R
import app.ui.binding2.ActivityNewDrumBinding
import com.elterio.enyamusic.tools.drum.DrumTitleRightView
import com.elterio.enyamusic.tools.event.NewDrumStopEvent
import com.elterio.enyamusic.tools.fragment.BaseDrumFragment
import com.elterio.enyamusic.tools.fragment.HigherDrumFragment
import com.elterio.enyamusic.tools.fragment.NewerDrumFragment
import app.audio.DrumDownUtil
import com.elterio.enyamusic.tools.utils.NewDrumCountDownPlayer
import app.audio.TunerSoundPoolUtils
import com.elterio.enyamusic.tools.views.MusicDrumVipTipDialog
import com.elterio.enyamusic.tools.vm.NewDrumVm
import com.evrilin.android.common.utils.DataStoreUtils
import app.util2.Logger
import app.util2.ToastUtils
import app.util2.AnalyticsTracker
import app.util2.EventBus
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import org.koin.android.ext.android.get
import java.io.File

/**
 * 新手鼓（Drum/打击乐器）
 */
@Route(path = "/tool/drum")
class NewDrumActivity : BaseBlueToothCheckActivity<ActivityNewDrumBinding>(),
    BaseDrumFragment.IDrumActivityCallback, DrumTitleRightView.IDrumTitleRightView {
    /**
     * Must be set before initView runs, because initView reads selectEvent from it and a lateinit
     * read before assignment throws.
     */
    @Autowired
    lateinit var intentData: TransDrumData

    /**
     * Created lazily through ViewModelProvider, so the activity gets the same NewDrumVm instance
     * for as long as its ViewModelStore lives.
     */
    internal val viewModel: NewDrumVm by lazy {
        ViewModelProvider(this)[NewDrumVm::class.java]
    }

    /**
     * 普通鼓回调
     */
    private val defaultDrumCallback by lazy { DefaultDrumCallback(this) }

    /**
     * Both fragments receive this activity through setDrumActivity when created; the instances are
     * first built when initView adds them to drumFragments.
     */
    private val higherDrumFragment: HigherDrumFragment by lazy {
        HigherDrumFragment().apply {
            setDrumActivity(this@NewDrumActivity)
        }
    }
    private val newerDrumFragment: NewerDrumFragment by lazy {
        NewerDrumFragment().apply {
            setDrumActivity(this@NewDrumActivity)
        }
    }
    private val newDrumCountDownPlayer: NewDrumCountDownPlayer by lazy {
        NewDrumCountDownPlayer(this)
    }
    /**
     * Filled in initView in the order newer, then higher; onServiceConnected hands the binder and
     * callback to every entry.
     */
    internal val drumFragments = arrayListOf<BaseDrumFragment<*>>()
    private var musicDrumVipTipDialog: MusicDrumVipTipDialog? = null
    /**
     * Guards sendEnterCp so the enter event is tracked at most once for each activity instance.
     */
    private var isSendPageEnterCp: Boolean = false

    // 离开新手模式时通知其页面
    private var currentFragment: BaseDrumFragment<*>? = null
        set(value) {
            // Resets the newer fragment whenever the previous value was the newer fragment, even
            // if the new value is the same fragment. Switching newer to higher resets newer;
            // switching higher to newer does not reset anything.
            if (field == newerDrumFragment) {
                newerDrumFragment.reset()
            }
            field = value
        }
    /**
     * Stays null until onServiceConnected runs; every use goes through ?. so calls made before the
     * connection do nothing.
     */
    private var drumPlayServiceBinder: NewDrumPlayService.MyBinder? = null
    private var drumTitleRightView: DrumTitleRightView? = null
    /**
     * True from the start of a count-in until it finishes or is stopped; isPlaying reports this
     * window as playing.
     */
    private var isCountDowning = false

    /**
     * Registers for events, builds the fragment list and binds the service before subscribing and
     * dispatching the mode, so the fragments and the bus are ready when the first state arrives.
     */
    override fun initView() {
        get<EventBus>().register(this)
        drumFragments.add(newerDrumFragment)
        drumFragments.add(higherDrumFragment)
        //注入默认数据
        drumFragments.forEach { it.setSelectEvent(intentData.selectEvent) }
        // mPageSource keeps its previous value unless the intent carries a PAGE_SOURCE extra.
        if (intent.getStringExtra("PAGE_SOURCE") != null) {
            mPageSource = intent.getStringExtra("PAGE_SOURCE") ?: ""
        }
        // BIND_AUTO_CREATE creates the service if needed; the binder arrives later through conn,
        // not during this call.
        bindService(Intent(this, NewDrumPlayService::class.java), conn, BIND_AUTO_CREATE)
        TunerSoundPoolUtils.instance?.init(this)
        binding?.run {
            //title
            titleLayout.setTitle(resources.getString(R.string.title_drum))
            titleLayout.setTitleBackgroundColor(R.color.color_translate)
            titleLayout.setBackClick {
                onBackPressed()
            }
            drumTitleRightView = DrumTitleRightView(this@NewDrumActivity).apply {
                iDrumTitleRightView = this@NewDrumActivity
            }
            titleLayout.addRightView(
                drumTitleRightView!!,

                FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .apply {
                        gravity = Gravity.CENTER
                    }
            )
        }
        subscribe()
        // A selectEvent's isHighMode wins. Without one, the stored KEY_DRUM_MODE decides, with 2
        // meaning high and 1 as the default. For example, no selectEvent and a stored value of 2
        // give true. finish writes this key back.
        var highMode = intentData.selectEvent?.isHighMode ?: (DataStoreUtils.get(
            "KEY_DRUM_MODE",
            1
        ) == 2)
        // SetMode is dispatched before Init and Start so that those actions see the chosen mode.
        viewModel.dispatch(NewDrumVm.Action.SetMode(highMode))
        viewModel.dispatch(NewDrumVm.Action.Init)
        viewModel.dispatch(NewDrumVm.Action.Start)
        sendEnterCp()
    }

    /**
     * 订阅数据流
     */
    private fun subscribe() {
        // launchWhenStarted runs the three collectors only while the activity is at least STARTED
        // and suspends them otherwise.
        lifecycleScope.launchWhenStarted {
            launch { UiStateCollectCoroutine(this@NewDrumActivity)(this) }
            launch { PaidStateCollectCoroutine(this@NewDrumActivity)(this) }
            launch { ModeCollectCoroutine(this@NewDrumActivity).run(this) }
        }
    }

    private fun sendEnterCp() {
        if (isSendPageEnterCp) return
        isSendPageEnterCp = true
        val analyticsTracker = get<AnalyticsTracker>()
        val data = JSONObject()
        data.put("page_source", mPageSource)
        analyticsTracker.trackEvent("page_enter_drum", data)
    }

    private fun sendExitCp() {
        addStayTime()
        val analyticsTracker = get<AnalyticsTracker>()
        val data = JSONObject()
        data.put("stay_time", mStayPageTime / 1000)
        // drum_mode is "0" only for the newer fragment; the higher fragment or a null
        // currentFragment both give "1".
        data.put("drum_mode", if (currentFragment is NewerDrumFragment) "0" else "1")
        analyticsTracker.trackEvent("page_exit_drum", data)
    }

    override fun onDestroy() {
        val cachBackModel = get<AppSettingModel>().cachBackModel
        // For a ROOM_TOOL task of type "3", the accumulated duration is closed, posted in an
        // ActivityTaskEvent and then reset, so each destroy reports the duration at most once.
        if (cachBackModel.isTaskFor(TaskType.ROOM_TOOL.type, "3")) {
            get<AppSettingModel>().cachBackModel.addRealDuration()
            get<EventBus>().post(
                ActivityTaskEvent(
                    cachBackModel.id,
                    cachBackModel.activityType,
                    cachBackModel.activityUserId,
                    cachBackModel.taskType,
                    cachBackModel.bzType, cachBackModel.getRealDuration()
                )
            )
            cachBackModel.resetTask()
        }
        get<EventBus>().unregister(this)
        super.onDestroy()
    }


    // region 播放控制
    private fun startDrumCountDown(beatDuration: Int, beatCount: Int) {
        // The count-in takes its tempo from the service, so nothing starts before the service has
        // connected.
        val bpm = drumPlayServiceBinder?.getBpm() ?: return
        // Set before the player starts so that isPlaying already returns true during the count-in.
        isCountDowning = true
        newDrumCountDownPlayer.start(
            bpm,
            beatDuration,
            beatCount,
            object : NewDrumCountDownPlayer.Callback {
                // The flag is cleared before startPlay so that isPlaying then depends only on the
                // service status.
                override fun onFinish() {
                    isCountDowning = false
                    startPlay()
                }
            }
        )
    }

    private fun startPlay() {
        // Playback starts only while the views exist, a fragment is current and it returns
        // non-empty drum models; the loop setting is applied before start.
        if (binding != null) {
            currentFragment?.let {
                val drumItems = it.getDrumModels()
                if (!drumItems.isNullOrEmpty()) {
                    drumPlayServiceBinder?.setLoop(it.getLoop())
                    drumPlayServiceBinder?.start(drumItems)
                }
            }
        }
    }

    /**
     * Called first in start(), so a new play request cancels any count-in still running.
     */
    private fun stopDrumCountDown() {
        newDrumCountDownPlayer.stop()
        isCountDowning = false
    }

    override fun isPlaying(): Boolean {
        return drumPlayServiceBinder?.getStatus() == NewDrum.DrumStatus.PLAYING || isCountDowning
    }
    // endregion


    // region 资源下载
    private fun releaseDrumService() {
        // Releases the service and pauses it unless the page came from MUSIC_DETAIL2 or LOOP, then
        // unbinds. Any exception is logged so that finish() can still continue.
        try {
            drumPlayServiceBinder?.release()
            if (mPageSource != CpSource.MUSIC_DETAIL2.source && mPageSource != CpSource.LOOP.source) {
                drumPlayServiceBinder?.pause()
            }
            unbindService(conn)
        } catch (e: Exception) {
            Logger.logError(e)
        }
    }

    /**
     * 查看资源文件是否都已下载好
     */
    private fun isResReady(downDataModels: ArrayList<DrumDownDataModel>): Boolean {
        // Requires the file of every model to exist under the drum path; an empty list counts as
        // ready.
        downDataModels.forEach {
            val drumFile = File(MediaUtils.getDrumPath(this, it.name))
            if (!drumFile.exists()) return false
        }
        return true
    }

    override fun downloadStyle(
        drumDownDataModels: ArrayList<DrumDownDataModel>,
        checkOverCallback: (() -> Unit)?
    ) {
        launch(Dispatchers.Main) {
            // Any running download is ended before a new one starts.
            DrumDownUtil.downloadExit()
            val suc = DrumDownUtil.downloadDrum(
                this@NewDrumActivity,
                drumDownDataModels,
                StyleDownloadCallback(this@NewDrumActivity, checkOverCallback)
            )
            // With nothing to download the callback runs here; callers check the files
            // themselves (start uses isResReady).
            if (!suc) checkOverCallback?.invoke()
        }
    }

    // endregion


    // region 服务连接
    private val conn = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            // The callback is set on the binder and on each fragment before the binder is stored,
            // so nothing uses the field until it is fully wired.
            val binder = service as NewDrumPlayService.MyBinder
            binder.setDrumCallback(
                defaultDrumCallback
            )
            drumFragments.forEach {
                it.setDrumBinder(binder)
                it.setDrumCallback(
                    defaultDrumCallback
                )
            }
            drumPlayServiceBinder = binder
        }

        // Left empty, so the stored binder is kept after a disconnect.
        override fun onServiceDisconnected(name: ComponentName) {
        }

    }

    override fun start(
        isPreBeatOpen: Boolean,
        bpm: Int,
        beatDuration: Int,
        beatCount: Int,
        downDataModels: ArrayList<DrumDownDataModel>,
    ) {
        // Any count-in is stopped before the download, so an older count-in cannot start playback
        // on top of the new request.
        stopDrumCountDown()
        downloadStyle(downDataModels) {
            if (isResReady(downDataModels)) {
                drumPlayServiceBinder?.apply {
                    // The list must contain an entry with isSf2, or the !! throws; the sf2 file
                    // path is built the same way as in isResReady.
                    val sf2path = downDataModels.firstOrNull { it.isSf2 }!!
                        .run { MediaUtils.getDrumPath(this@NewDrumActivity, this.name) }
                    loadSf2(sf2path)
                }
                drumPlayServiceBinder?.setGain(bpm)
                // With the pre-beat on, the count-in path returns without playing if the service
                // has not connected yet.
                if (isPreBeatOpen) {
                    startDrumCountDown(beatDuration, beatCount)
                } else {
                    startPlay()
                }
            } else {
                // Shown when any required file is still missing after the download step.
                ToastUtils.helper.show(getString(R.string.drum_load_res_error))
            }
        }
    }

    override fun onChangeGain(gain: Int) {
        drumPlayServiceBinder?.setBpm(gain)
    }

    override fun changeMode() {
        viewModel.dispatch(NewDrumVm.Action.ChangeMode)
    }

    override fun goToConnectFootStep2() {
        goToConnectFootStep()
    }
    // endregion

    override fun onBackPressed() {
        // From the music detail or loop page, back only finishes after pending downloads are
        // handled; with no pending models the page finishes at once.
        if (mPageSource != CpSource.MUSIC_DETAIL2.source && mPageSource != CpSource.LOOP.source) {
            // Pages opened from other sources close at once without handling pending downloads.
            super.onBackPressed()
        } else {
            // 从曲谱或循环页进入时，先处理待下载的资源再返回
            val list = currentFragment?.getPendingModels()
            // A null fragment or an empty pending list also finishes immediately.
            if (!list.isNullOrEmpty()) {
                downloadStyle(list) {
                    super.onBackPressed()
                }
            } else {
                super.onBackPressed()
            }
        }
    }


    override fun finish() {
        // The current fragment's select event, if any, is posted before the bus unregisters.
        currentFragment?.buildSelectEvent()?.apply {
            get<EventBus>().post(this)
        }
        get<EventBus>().unregister(this)
        // Stores 2 for the higher mode and 1 otherwise, which initView reads on the next start.
        DataStoreUtils.put("KEY_DRUM_MODE", if (viewModel.higherModeFlow().value) 2 else 1)
        // Releasing the service here also unbinds conn, so the binder is not used after finish.
        releaseDrumService()
        DrumDownUtil.downloadExit()
        sendExitCp()
        super.finish()
    }

    /**
     * Internal accessors let helpers in this module, such as the collect coroutines and the
     * callbacks, read private state.
     */
    internal fun peekViewModel() = viewModel
    internal fun peekCurrentFragment() = currentFragment
    internal fun peekDrumPlayServiceBinder() = drumPlayServiceBinder
    /**
     * Goes through the currentFragment setter, so leaving the newer fragment resets it.
     */
    internal fun switchFragmentOf(fragment: BaseDrumFragment<*>) {
        currentFragment = fragment
    }
    internal fun peekHigherDrumFragment() = higherDrumFragment
    internal fun peekNewerDrumFragment() = newerDrumFragment
    internal fun peekDrumTitleRightView() = drumTitleRightView

    companion object {
        const val NEWER_FRAGMENT = "NEWER"
        const val HIGHER_FRAGMENT = "HIGHER"

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNewDrumStopEvent(newDrumStopEvent: NewDrumStopEvent) {
        // Calls resume only when the service reports PLAYING; in any other status the event does
        // nothing.
        if (drumPlayServiceBinder?.getStatus() == NewDrum.DrumStatus.PLAYING) {
            drumPlayServiceBinder?.resume()
        }
    }

    /**
     * 接收App内的支付成功广播
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVipPaySuc(vipPaySuccessEvent: VipPaySuccessEvent) {
        viewModel.dispatch(NewDrumVm.Action.VipPaySuccess)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Audio focus is requested on every window focus change, whether focus is gained or lost.
        MediaUtils.requestAudioFocus(this)
    }

    override fun onResume() {
        val cachBackModel = get<AppSettingModel>().cachBackModel
        // bzType is set to "3" before the task check, so the check below sees this page's type.
        cachBackModel.bzType = "3"
        if (cachBackModel.isTaskFor(TaskType.ROOM_TOOL.type, "3")) {
            cachBackModel.setStartTime()
        }
        super.onResume()
    }

    override fun onPause() {
        val cachBackModel = get<AppSettingModel>().cachBackModel
        // The time since onResume is added on each pause; onDestroy posts the total.
        if (cachBackModel.isTaskFor(TaskType.ROOM_TOOL.type, "3")) {
            cachBackModel.addRealDuration()
        }
        super.onPause()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFootStepDeviceEvent(pedalDeviceButtonEvent: PedalDeviceButtonEvent) {
        // Pedal events are ignored while the activity is paused or its views are gone.
        if (mIsActivityPause) {
            return
        }
        when {
            binding == null -> {
                return
            }

            else -> {
                // Only statuses 2, 3 and 12 are forwarded to the current fragment; other values
                // are ignored.
                when (pedalDeviceButtonEvent.buttonStatus) {
                    2 -> currentFragment?.onPedalPress()
                    3 -> currentFragment?.onPedalRelease()
                    12 -> currentFragment?.onPedalAux()
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPedalDeviceConnectStatusEvent(event: PedalDeviceConnectStatusEvent) {
        drumTitleRightView?.refreshDeviceStatus()
    }

    override fun showVipTipDialog() {
        // The dialog is created on first use and the same instance is shown each later time.
        if (musicDrumVipTipDialog == null) {
            musicDrumVipTipDialog = MusicDrumVipTipDialog(this, DrumSourceAction)
        }
        XPopup.Builder(this).asCustom(musicDrumVipTipDialog!!).show()
    }

}
