/*
 * Hosts a drum-machine page with a novice fragment and a higher fragment that share one bound
 * NewDrumPlayService binder and one playback callback. initView creates both fragments, binds the
 * service, registers for event-bus events, starts three view-model collectors, and dispatches
 * SetMode, ClearAll, Init and Start in that order. The binder reaches the fragments and this class
 * only in onServiceConnected, so every player call made before then is skipped through null-safe
 * access. Playback goes through start: the style's files are downloaded, the sound bank is loaded,
 * an optional pre-beat count-down runs, and then the current fragment's drum data is played.
 * finish posts the current fragment's select event, unregisters from the event bus and releases
 * the service.
 */
package com.elterio.cyvotec.activity

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.elterio.enyamusic.common.model.DrumDownDataModel
import com.elterio.enyamusic.common.model.cp.CpSource
import com.elterio.enyamusic.common.model.trans.TransDrumData
import com.elterio.enyamusic.common.service.NewDrumPlayService
import app.util.MediaUtils
import com.elterio.enyamusic.drum.NewDrum
import com.elterio.enyamusic.tools.drum.DrumTitleRightView
import com.elterio.enyamusic.tools.event.NewDrumStopEvent
import com.elterio.enyamusic.tools.fragment.BaseDrumFragment
import com.elterio.enyamusic.tools.fragment.HigherDrumFragment
import com.elterio.enyamusic.tools.fragment.NewerDrumFragment
import com.elterio.enyamusic.tools.model.TryMidiListenEvent
import app.audio.DrumDownUtil
import com.elterio.enyamusic.tools.utils.NewDrumCountDownPlayer
import app.audio.TunerSoundPoolUtils
import com.elterio.enyamusic.tools.views.MusicDrumVipTipDialog
import com.elterio.enyamusic.tools.vm.NewDrumVm
import com.elterio.cyvotec.R
import app.ui.binding3.HomeBinding as ActivityHomeBinding
import com.evrilin.android.common.utils.DataStoreUtils
import app.util2.ToastUtils
import app.util2.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.core.component.get
import java.io.File

@Route(path = "/app/music_tools/tool/drum")
class MyDrumActivity : BaseToolActivity<ActivityHomeBinding, BaseDrumFragment<*>>(), BaseDrumFragment.IDrumActivityCallback, DrumTitleRightView.IDrumTitleRightView {
    companion object {
        const val NEWER_FRAGMENT = "NEWER"
        const val HIGHER_FRAGMENT = "HIGHER"
    }

    /**
     * Marked for ARouter injection; initView reads its selectEvent, so it must be set before
     * initView runs or the lateinit read throws.
     */
    @Autowired
    lateinit var intentData: TransDrumData

    private val viewModel by lazy { ViewModelProvider(this)[NewDrumVm::class.java] }
    /**
     * Filled with both fragments in initView before the service is bound, so onServiceConnected
     * hands the binder and callback to each of them.
     */
    private val drumFragments: ArrayList<BaseDrumFragment<*>> = ArrayList()
    /**
     * Lazy, so the first access creates the fragment and points it back at this activity; later
     * accesses return that same instance.
     */
    private val higherDrumFragment by lazy {
        HigherDrumFragment().apply {
            this.setDrumActivity(this@MyDrumActivity)
        }
    }
    private val newerDrumFragment by lazy {
        NewerDrumFragment().apply {
            this.setDrumActivity(this@MyDrumActivity)
        }
    }
    private var currentFragment: BaseDrumFragment<*>? = null
    private val newDrumCountDownPlayer by lazy {
        NewDrumCountDownPlayer(this)
    }

    /**
     * One instance for the page's whole life, so onTryMidiListenEvent can put this same callback
     * back on the player.
     */
    private val drumCallback by lazy {
        FlowerDrumCallback(this)
    }

    /**
     * Binding is asynchronous: until onServiceConnected runs, drumPlayServiceBinder is null and
     * every ?. call on it does nothing.
     */
    private val conn = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            val iDrumPlayer = service as NewDrumPlayService.MyBinder
            iDrumPlayer.setDrumCallback(drumCallback)
            drumFragments.forEach {
                it.setDrumBinder(iDrumPlayer).also { _ ->
                    it.setDrumCallback(drumCallback)
                }
            }

            drumPlayServiceBinder = iDrumPlayer
        }

        override fun onServiceDisconnected(name: ComponentName) {
        }
    }
    private var drumPlayServiceBinder: NewDrumPlayService.MyBinder? = null
    private var drumTitleRightView: DrumTitleRightView? = null
    /**
     * True from the start of a pre-beat count-down until its onFinish or stopDrumCountDown;
     * isPlaying counts this as playing.
     */
    private var isCountDowning = false
    private fun setCurrentFragment(fragment: BaseDrumFragment<*>) {
        // Resets the novice fragment whenever it was current, even when the new fragment is that
        // same one; reading newerDrumFragment here also creates it if it hasn't been used yet.
        if (currentFragment == newerDrumFragment) {
            newerDrumFragment.reset()
        }
        currentFragment = fragment
    }

    // the wired novice fragment, so the base page adds no second, unwired copy
    override fun getMyFragment(): BaseDrumFragment<*> {
        return newerDrumFragment
    }

    /**
     * These internal accessors expose the private state to other classes in the same module.
     */
    internal fun viewModelOf() = viewModel
    internal fun drumPlayServiceBinderOf() = drumPlayServiceBinder
    internal fun setCurrentFragmentOf(fragment: BaseDrumFragment<*>) = setCurrentFragment(fragment)
    internal fun higherDrumFragmentOf() = higherDrumFragment
    internal fun newerDrumFragmentOf() = newerDrumFragment
    internal fun currentFragmentOf() = currentFragment
    internal fun drumTitleRightViewOf() = drumTitleRightView
    internal fun drumFragmentsOf() = drumFragments

    /**
     * 退出前释放 DrumPlayService
     */
    private fun releaseDrumService() {
        try {
            drumPlayServiceBinder?.release()
            // Pauses the player only when the page wasn't opened from MUSIC_DETAIL2 or LOOP; for
            // those two sources the binder gets release but no pause.
            if (pageSource != CpSource.MUSIC_DETAIL2.source && pageSource != CpSource.LOOP.source) {
                drumPlayServiceBinder?.pause()
            }
            // Any exception from release, pause or unbind is logged and swallowed, so finish still
            // goes on to super.finish.
            unbindService(conn)
        } catch (e: Exception) {
            Logger.logError(e)
        }
    }

    override fun finish() {
        // Posted before unregistering; nothing is posted when no fragment is current or it builds
        // no event.
        currentFragment?.buildSelectEvent()?.apply {
            get<app.util2.EventBus>().post(this)
        }
        get<app.util2.EventBus>().unregister(this)
        releaseDrumService()
        DrumDownUtil.downloadExit()
        super.finish()
    }

    override fun onDestroy() {
        // Unregisters here as well because an activity can be destroyed without finish having been
        // called.
        get<app.util2.EventBus>().unregister(this)
        super.onDestroy()
    }

    private var vipTipDialog: MusicDrumVipTipDialog? = null
    override fun showVipTipDialog() {
        // Built on the first call and reused on every later one.
        if (vipTipDialog == null) {
            vipTipDialog = MusicDrumVipTipDialog(this, DrumSourceAction)
        }
        com.lxj.xpopup.XPopup.Builder(this)
            .asCustom(vipTipDialog!!)
            .show()
    }

    override fun goToConnectFootStep2() {
    }

    override fun onVipPaySuc() {
    }

    override fun initView() {
        super.initView()
        // Added in this order before bindService, so the connection callback finds both fragments
        // in the list.
        drumFragments.add(newerDrumFragment)
        drumFragments.add(higherDrumFragment)

        drumFragments.forEach {
            it.setSelectEvent(intentData.selectEvent)
        }
        if (intent.getStringExtra("PAGE_SOURCE") != null) {
            pageSource = intent.getStringExtra("PAGE_SOURCE") ?: ""
        }

        // From here on, this local intent shadows the activity's launch intent.
        val intent = Intent(this, NewDrumPlayService::class.java)
        bindService(intent, conn, BIND_AUTO_CREATE)
        TunerSoundPoolUtils.instance?.init(this)

        binding?.let {
            it.flRoot.setBackgroundColor(resources.getColor(R.color.fragment_bg_color))

            val titleLayout = it.titleLayout
            drumTitleRightView = DrumTitleRightView(this).also { view ->
                view.iDrumTitleRightView = this
                view.findViewById<TextView>(R.id.tvMode)
                    .setTextColor(getColor(R.color.newer_style_mode_change_color))
            }
            titleLayout.addRightView(
                drumTitleRightView!!, FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    this.gravity = Gravity.CENTER
                }
            )
        }
        get<app.util2.EventBus>().register(this)
        subscribe()
        // A stored value of 2 gives mode true; the default 1, or any other value, gives false.
        val mode = DataStoreUtils.get("KEY_DRUM_MODE", 1) == 2
        viewModel.dispatch(NewDrumVm.Action.SetMode(mode))
        // Each opening drops the lists an earlier one cached, so Init loads them and the fragments get them
        clearAll()
        viewModel.dispatch(NewDrumVm.Action.Init)
        viewModel.dispatch(NewDrumVm.Action.Start)

    }

    override fun isPlaying(): Boolean {
        // With no binder yet, the comparison is false, so only a running pre-beat count-down makes
        // this true.
        return drumPlayServiceBinder?.getStatus() == NewDrum.DrumStatus.PLAYING || isCountDowning
    }

    /**
     * 检测所有资源文件是否下载完成（判断文件是否存在）
     * @param downDataModels ArrayList<DrumDownDataModel>
     * @return Boolean
     */
    private fun checkResFilesExist(downDataModels: ArrayList<DrumDownDataModel>): Boolean {
        // Returns false at the first missing file; an empty list returns true.
        downDataModels.forEach { model ->
            val file = File(MediaUtils.getDrumPath(this, model.name))
            if (!file.exists()) {
                return false
            }
        }
        return true
    }

    override fun downloadStyle(
        drumDownDataModels: ArrayList<DrumDownDataModel>,
        downBlock: (() -> Unit)?
    ) {
        // Runs on the main thread; downloadExit comes first, which is the same call finish makes
        // before leaving.
        launch(Dispatchers.Main) {
            DrumDownUtil.downloadExit()
            val isDownloadNeeded = DrumDownUtil.downloadDrum(this@MyDrumActivity,
                drumDownDataModels, DrumDownloadCallback(this@MyDrumActivity, downBlock))
            // When downloadDrum reports that nothing needs downloading, the block runs here at
            // once; otherwise the block goes only to DrumDownloadCallback, which decides when it
            // runs.
            if (!isDownloadNeeded) {
                downBlock?.invoke()
            }
        }
    }

    private fun startPlay(preBeatDuration: Int, preBeatCount: Int) {
        // Without a binder it returns before setting the flag or starting the count-down, so
        // nothing plays.
        val bpm = drumPlayServiceBinder?.getBpm() ?: return
        isCountDowning = true
        newDrumCountDownPlayer.start(bpm,
            preBeatDuration, preBeatCount,
            object : NewDrumCountDownPlayer.Callback {
                // Clears the flag before starting, so isPlaying then follows only the player's own
                // status.
                override fun onFinish() {
                    isCountDowning = false
                    startDrumCountDown()
                }
            })
    }

    override fun start(isPreBeatOpen: Boolean, bpm: Int, preBeatDuration: Int,
                       preBeatCount: Int, downDataModels: ArrayList<DrumDownDataModel>) {
        // Stops any pre-beat still counting from an earlier start and clears its flag before the
        // new download begins.
        stopDrumCountDown()
        downloadStyle(downDataModels) { /*下载风格模式*/
            // Runs after the download finishes; a single missing file shows the load-error toast
            // and nothing starts.
            if (checkResFilesExist(downDataModels)) {
                //从文件中加载sf2
                drumPlayServiceBinder?.let {
                    // The list must hold an entry with isSf2 set: otherwise firstOrNull returns
                    // null and !! throws.
                    val sf2File = downDataModels.firstOrNull {
                        it.isSf2
                    }!!
                    val soundBankPath = MediaUtils.getDrumPath(
                        this@MyDrumActivity, sf2File.name
                    )
                    it.loadSf2(soundBankPath)
                }
                drumPlayServiceBinder?.setGain(bpm)
                // With pre-beat on, the drum starts only from the count-down's onFinish; with it
                // off, the drum starts right away.
                if (isPreBeatOpen) {
                    startPlay(preBeatDuration, preBeatCount)
                } else {
                    startDrumCountDown()
                }
            } else {
                ToastUtils.show(getString(R.string.drum_load_res_error))
            }
        }
    }

    private fun startDrumCountDown() {
        // Starts nothing if the binding is gone, no fragment is current, or its drum data is null
        // or empty; the loop setting is applied before start.
        binding?.let {
            currentFragment?.let { meFragment ->
                val drumData = meFragment.getDrumModels()
                if (!drumData.isNullOrEmpty()) {
                    drumPlayServiceBinder?.setLoop(meFragment.getLoop())
                    drumPlayServiceBinder?.start(drumData)
                }
            }
        }
    }


    override fun changeMode() {
        viewModel.dispatch(NewDrumVm.Action.ChangeMode)
    }

    override fun clearAll() {
        viewModel.dispatch(NewDrumVm.Action.ClearAll)
    }


    /**
     * Requests audio focus on every focus change, when focus is lost as well as when it is gained.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        MediaUtils.requestAudioFocus(this)
    }

    private fun subscribe() {
        // The three collectors run side by side, and launchWhenStarted suspends them while the
        // page is below the started state.
        lifecycleScope.launchWhenStarted {
            launch {
                DrumUiStateSubscriber(this@MyDrumActivity)
            }
            launch {
                DrumVipStateSubscriber(this@MyDrumActivity)
            }
            launch {
                DrumModeSubscriber(this@MyDrumActivity)
            }
        }
    }

    override fun onChangeGain(gain: Int) {
        drumPlayServiceBinder?.setBpm(gain)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNewDrumStopEvent(event: NewDrumStopEvent) {
        if (drumPlayServiceBinder?.getStatus() == NewDrum.DrumStatus.PLAYING) {
            drumPlayServiceBinder?.resume()
        }
    }

    /**
     * A fill's try-listen in 加花设置 stops the drum and puts its own callback on the player; this
     * page's callback goes back on when the page shows again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTryMidiListenEvent(event: TryMidiListenEvent) {
        currentFragment?.updatePlayingStatus(NewDrum.DrumStatus.STOP)
        lifecycleScope.launchWhenResumed { drumPlayServiceBinder?.setDrumCallback(drumCallback) }
    }

    private fun stopDrumCountDown() {
        newDrumCountDownPlayer.stop()
        isCountDowning = false
    }

}
