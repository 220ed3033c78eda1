/*
 * Drives a metronome screen by binding to MetronomeService and keeping its playback engine in step
 * with a MetronomeVm. Settings flow from the view model's state flows into the service binder.
 * Each time bpm, beat count or rhythm changes, the binder's recomputed beat list is dispatched
 * back to the view model as the beat pattern. Until the service connects, the binder is null and
 * those pushes are skipped; onServiceConnected then sends the current state all at once. Beat
 * positions arrive over EventBus, voice-type availability comes from a cached list or the
 * presenter, and page enter and exit are reported to analytics.
 */
package com.elterio.enyamusic.tools.fragment

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.media.AudioManager
import android.os.Bundle
import android.os.IBinder
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.elterio.enyamusic.common.activity.BaseBindingActivity
import app.common.fragment.BaseBindingFragment
import com.elterio.enyamusic.common.model.AppSettingModel
import com.elterio.enyamusic.common.model.MetronomeModel
import com.elterio.enyamusic.common.model.TeachVideoType
import app.util.UserSPUtil as UserSpUtil
import app.common.ui.dialog.EnyaCommonDialog
import com.elterio.enyamusic.tools.R
import app.ui.binding2.MetronomeFragmentBinding as FragmentMetronomeBinding
import com.elterio.enyamusic.tools.event.MetronomeProgressEvent
import com.elterio.enyamusic.tools.model.MetronomeVoiceType
import com.elterio.enyamusic.tools.presenter.MetronomePresenter
import com.elterio.enyamusic.tools.service.MetronomeService
import app.metronome.vm.BeatTick
import app.metronome.vm.MetronomeVm
import app.metronome.vm.MutableEvent
import com.evrilin.android.common.utils.DataStoreUtils
import app.util2.Logger
import app.util2.AnalyticsTracker
import app.util2.EventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.get

class MetronomeFragment : BaseBindingFragment<FragmentMetronomeBinding>(),
    MetronomePresenter.IMetronomeView {
    companion object {
        const val METRONOME_VOLUME = "METRONOME_VOLUME"
        const val METRONOME_BPM = "METRONOME_BPM"
        const val METRONOME_BEAT_COUNT = "METRONOME_BEAT_COUNT"
        const val METRONOME_BEAT_DURATION = "METRONOME_BEAT_DURATION"
        const val METRONOME_RHYTHM_2 = "METRONOME_RHYTHM_2"
    }

    /**
     * Stays null until onServiceConnected has set up the binder, so every push through it before
     * then is a no-op.
     */
    internal var metronomeServiceBinder: MetronomeService.MyBinder? = null


    /**
     * Lazy, so it is built on first use; the host activity must implement CoroutineScope or the
     * cast throws.
     */
    private val presenter by lazy { MetronomePresenter(requireActivity() as CoroutineScope, this) }

    val viewModel: MetronomeVm by viewModel(parameters = MetronomeParametersProvider)

    /**
     * onViewCreated can run again when the view is recreated on the same fragment instance, and
     * this flag keeps the enter event to one per instance.
     */
    private var isSendPageEnterCp: Boolean = false
    /**
     * Held so the dialog's own confirm callback can dismiss it.
     */
    private var volumeTipDialog: EnyaCommonDialog? = null

    /**
     * Each flow is collected in its own child coroutine, started once the lifecycle reaches
     * CREATED. Bpm, beat count and rhythm changes all resync the whole pattern, while volume and
     * voice type are forwarded on their own.
     */
    private fun subscribe() {
        lifecycleScope.launchWhenCreated {
            launch { viewModel.bpm.collect { asyncServiceBinder() } }
            launch { viewModel.beatCountData.collect { asyncServiceBinder() } }
            launch { viewModel.rhythmType.collect { asyncServiceBinder() } }
            // Scaled by 1/100, so a volume of 80 reaches the engine as 0.8f.
            launch { viewModel.volume.collect { metronomeServiceBinder?.updateVolume(it / 100f) } }
            launch { viewModel.voiceType.collect { metronomeServiceBinder?.changeMetronomeType(it) } }
            // Play/stop and the accents of single ticks go to the engine.
            launch { SubscribeEnabledCollector(this@MetronomeFragment).invokeSuspend() }
            launch {
                viewModel.beatTickFlow.collect {
                    // Only event values carrying a BeatTickItem are forwarded; any other event is
                    // dropped.
                    val tick = (it as? MutableEvent.EventValue)?.value as? BeatTick.BeatTickItem
                    tick?.let { t -> metronomeServiceBinder?.updateBeat(t.index, t.type) }
                }
            }
        }
    }


    /**
     * Sends all four timing values together rather than just the one that changed, then reads the
     * recomputed beats back so the view model shows the pattern the engine holds. Does nothing
     * while unbound.
     */
    private fun asyncServiceBinder() {
        metronomeServiceBinder?.let { binder ->
            binder.updateBeat(
                viewModel.beatCountData.value.beatCount,
                viewModel.beatCountData.value.beatDuration,
                viewModel.bpm.value,
                viewModel.rhythmType.value.value
            )
            val list = binder.getBeats()
            viewModel.dispatch(MetronomeVm.MetronomeAction.SetBeatPattern(list))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Moves the light view's beat highlight on the main thread and is ignored once the binding is
     * gone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: MetronomeProgressEvent) {
        binding?.metronomeLightView?.changeBeatPosition(event.position)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sendEnterCp()
    }

    override fun initView() {
        get<EventBus>().register(this)
        val intent = Intent(requireContext(), MetronomeService::class.java)
        // The loading state stays visible from before bindService until onServiceConnected
        // dismisses it.
        showLoading()
        requireContext().bindService(intent, conn, Context.BIND_AUTO_CREATE)
        val list: ArrayList<MetronomeModel> = get<AppSettingModel>().metronomeVoiceTypeStatus
        // A non-empty cached list is applied at once; an empty one triggers a fetch whose result
        // arrives in onGetMetronomeStatusResult.
        if (list.isEmpty()) {
            presenter.getMetronomeList()
        } else {
            setMetronomeStatusResult(list)
        }
        binding?.metroContainer?.setOnClickListener {
            hideSoftKeyboard()
        }
        val teachVideos = get<AppSettingModel>().toolTeachVideos
        // Only the first video of the metronome type is used; without one the video view gets no
        // data.
        val metronomeVideo = teachVideos.find {
            it.type == TeachVideoType.METRONOME.type
        }
        metronomeVideo?.let {
            binding?.videoView?.setVideoData(it)
        }
        // The teach tip shows the video view, and a tap on the video hides it again.
        binding?.metronomeControllerView?.setTeachTipClick {
            binding?.videoView?.visibility = View.VISIBLE
        }
        binding?.videoView?.setOnClickListener {
            binding?.videoView?.visibility = View.GONE
        }
        binding?.metronomeLightView?.setViewModel(viewModel)
        binding?.metronomeControllerView?.setViewModel(viewModel)
        subscribe()
        checkVolume()
    }

    fun isCanBack(): Boolean {
        // Returns true when there is no binding; otherwise the video view's canGoBack decides.
        return binding?.videoView?.canGoBack() ?: true
    }


    private val conn: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, binder: IBinder) {
            // The cast assumes MetronomeService hands back its own MyBinder.
            val serviceBinder = binder as MetronomeService.MyBinder
            serviceBinder.init(
                viewModel.bpm.value,
                viewModel.beatCountData.value.beatCount,
                viewModel.beatCountData.value.beatDuration,
                viewModel.rhythmType.value.value
            )
            serviceBinder.updateVolume(viewModel.volume.value / 100f)
            serviceBinder.changeMetronomeType(viewModel.voiceType.value)
            val list = serviceBinder.getBeats()
            viewModel.dispatch(MetronomeVm.MetronomeAction.SetBeatPattern(list))
            // Assigned only after init and the first beat fetch, so collectors firing in between
            // see null and skip, and the values sent above are the current ones.
            metronomeServiceBinder = serviceBinder
            dismissLoading()
        }

        override fun onServiceDisconnected(name: ComponentName) {

        }

    }

    //检查声音音量是否为0
    private fun checkVolume() {
        val audioManager =
            requireActivity().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val volumeNum = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        val metronomeVolume = viewModel.volume.value
        // Either a muted music stream or a zero metronome volume shows the tip; for example,
        // system volume 5 with metronome volume 0 still shows it.
        if (volumeNum == 0 || metronomeVolume == 0) {
            volumeTipDialog = EnyaCommonDialog.Companion.Builder(requireActivity()).apply {
                setMsgContent(getString(R.string.mute_tip_content))
                // Only the confirm button is shown, and confirming dismisses the dialog and drops
                // the reference.
                setIsHideCancelBtn(true)
                setConfirmContent(getString(R.string.mute_tip_ok))
                setTitleContent(getString(R.string.mute_tip_title))
                setOnClickDialogBtn(object : EnyaCommonDialog.IEnyaCommonDialog {
                    override fun onClickConfirm() {
                        volumeTipDialog?.dismiss()
                        volumeTipDialog = null
                    }

                    override fun onClickCancel() {}
                })
            }.build()
            volumeTipDialog?.show()
        }
    }

    private fun sendEnterCp() {
        val activity = requireActivity() as BaseBindingActivity<*>
        if (!isSendPageEnterCp) {
            isSendPageEnterCp = true
            get<AnalyticsTracker>().trackEvent(
                "page_enter_metronome", JSONObject().apply {
                    put("source", activity.mPageSource)
                }
            )
        }
    }

    private fun sendExitCp() {
        val activity = requireActivity() as BaseBindingActivity<*>
        // addStayTime is called before mStayPageTime is read, and that time is divided by 1000 for
        // stay_time.
        activity.addStayTime()

        get<AnalyticsTracker>().trackEvent(
            "page_exit_metronome", JSONObject().apply {
                put("stay_time", activity.mStayPageTime / 1000)
                put("bpm", viewModel.bpm.value)
                put(
                    "type",
                    resources.getString(viewModel.voiceType.value.type)
                )
                put("beatType", viewModel.beatCountData.value.toString())
                put("rhythm", viewModel.rhythmType.value.cpStr)
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.videoView?.release()
        binding?.metronomeControllerView?.resolveKoinDependency()
        // Sent after the video is released; it reads the view model and the activity, not the
        // binding.
        sendExitCp()
    }

    override fun onGetMetronomeStatusResult(result: ArrayList<MetronomeModel>) {
        // Replaces the cached list in place, so a later initView finds it non-empty and skips the
        // presenter.
        get<AppSettingModel>().metronomeVoiceTypeStatus.also { voiceListStatus ->
            voiceListStatus.clear()
            voiceListStatus.addAll(result)
            setMetronomeStatusResult(result)
        }
    }

    private fun setMetronomeStatusResult(list: ArrayList<MetronomeModel>) {
        // The controller view always receives the list, but a voice type is only chosen when the
        // list is non-empty.
        binding?.metronomeControllerView?.setVoiceTypeStatus(list)
        if (list.isNotEmpty()) {
            // Falls back to NORMAL's int when no voice type has been saved.
            val voiceType = DataStoreUtils.getData("METRONOME_VOICE_TYPE", MetronomeVoiceType.NORMAL.typeInt)
            val type = MetronomeVoiceType.getVoiceType(voiceType)
            val typeName = resources.getString(type.type)
            var vipFlag =
                list.find { typeName == it.name }?.vipFlag ?: 1
            if (UserSpUtil.isVip() || vipFlag == 0) {
                viewModel.dispatch(MetronomeVm.MetronomeAction.SetVoiceType(type))
            } else {
                viewModel.dispatch(
                    MetronomeVm.MetronomeAction.SetVoiceType(MetronomeVoiceType.NORMAL)
                )
            }
        }

    }

    fun clearAll() {
        // Undoes the service bind and the EventBus registration from initView; a failing unbind,
        // such as when the service is not bound, is logged instead of thrown.
        try {
            requireActivity().unbindService(conn)
        } catch (e: Exception) {
            Logger.logError(e)
        }
        EventBus.getInstance().unregister(this)
    }

    fun forceStopMetronome() {
        // Stops playback through the controller view and does nothing without a binding.
        binding?.metronomeControllerView?.stopPlayback()
    }
}
