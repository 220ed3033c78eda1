/*
 * A panel that attaches a drum rhythm to a Loop and lets the user pick, mute, set the volume of
 * and delete it. Tapping the settings or name row binds NewDrumPlayService and opens the drum
 * page. The chosen rhythm comes back through EventBus to midiSelected, which takes the loop's
 * tempo and calls createDrumWav. That method exports the rhythm to WAV through the service binder,
 * converts it with FFmpeg and swaps the drum track inside the Loop. Loop callbacks refresh enabled
 * states and rebuild the WAV on tempo changes. setLoop must be called before the loop features
 * work, and finish undoes the service binding and the EventBus registration.
 */
package com.elterio.enyamusic.tools.looper

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.SeekBar
import app.util2.EventBus
import app.util2.Logger
import com.elterio.enyamusic.common.activity.BaseBindingActivity
import com.elterio.enyamusic.common.event.NewDrumSelectedEvent
import com.elterio.enyamusic.common.model.cp.CpSource
import com.elterio.enyamusic.common.service.NewDrumPlayService
import app.util.ARouterUtil
import app.util.FFmpegManager
import app.util.MediaUtils
import app.util.FFmpegSampleCallbackBase
import com.elterio.enyamusic.oboe.Loop
import com.elterio.enyamusic.tools.R
import app.audio.AudioProcessUtils
import app.ui.binding2.LooperDrumLayoutBinding
import common.ui.utils.setOnSingleClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.core.component.KoinComponent
import java.io.File

/**
 * Looper 鼓节奏控件
 */
class NewDrumView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), Loop.LoopStatusListener, KoinComponent {


    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * FrameLayout.
     */
    private val binding =
        LooperDrumLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * 节奏选中事件
     */
    private var drumSelectedEvent: NewDrumSelectedEvent? = null
        set(value) {
            // Only a non-null value changes the UI: it enables the slider and shows the rhythm
            // name. Clearing to null leaves the UI alone; setDrumEnabled resets the label.
            field = value
            value?.let {
                binding.drumVolumeSb.isEnabled = true
                // The old drawable's bounds are copied onto the new one, which would otherwise
                // have empty bounds and draw nothing until the next layout pass.
                binding.drumVolumeSb.progressDrawable.bounds.let { rect ->
                    binding.drumVolumeSb.progressDrawable =
                        resources.getDrawable(R.drawable.metronome_volume_seekbar_bg)
                    binding.drumVolumeSb.progressDrawable.bounds = rect
                }
                binding.drumNameTv.text = it.styleName
            }
        }

    /**
     * Loop 开始/暂停 状态
     */
    private var loopStatus: Loop.LoopStatus = Loop.LoopStatus.NONE

    /**
     * Null until setLoop; every loop call uses ?., so before then those calls do nothing.
     */
    private var loop: Loop? = null

    /**
     * 是否静音
     */
    private var isMute = false

    private var drumPlayServiceBinder: NewDrumPlayService.MyBinder? = null
    private val conn: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            // The service's binder must be a MyBinder, or this cast throws. Looping is switched on
            // as soon as the connection is made.
            drumPlayServiceBinder = service as NewDrumPlayService.MyBinder
            drumPlayServiceBinder?.setLoop(true)
        }

        override fun onServiceDisconnected(name: ComponentName) {
        }
    }

    /**
     * Slider fraction from 0 to 1. The Loop receives four times this value, so progress 50 gives
     * 0.5 and then 2.0.
     */
    private var currentVolume = 0.5f
    /**
     * 0 means no drum track exists; the real id comes from Loop.addDrum.
     */
    private var drumTrackId: Long = 0L
    private var bpm = 80
    /**
     * Intermediate WAV written by the service export, before FFmpeg converts it into drumFilePath.
     */
    private val wavFilePath = AudioProcessUtils.getInstance()
        .getFilePathFromCache(context, "loop_drum.wav")
    private val exportMidiFilePath = AudioProcessUtils.getInstance()
        .getFilePathFromCache(context, "loop_drum.mid")
    /**
     * Mono WAV that is actually added to the Loop as the drum track.
     */
    private val drumFilePath = AudioProcessUtils.getInstance()
        .getFilePathFromCache(context, "loop_drum_mono.wav")

    init {
        // Registering here means every instance must call finish, or the bus keeps a reference to
        // this view.
        getKoin().scopeRegistry.rootScope.get<EventBus>().register(this@NewDrumView)


        binding.run {

            drumSettingTv.setOnSingleClickListener {
                goToDrum()
            }

            drumNameLl.setOnSingleClickListener {
                goToDrum()
            }

            drumVolumeSb.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

                override fun onStartTrackingTouch(seekBar: SeekBar?) {}
                override fun onStopTrackingTouch(seekBar: SeekBar?) {}
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    // Skips progress set in code, for example by refreshVolumeUi, so that only
                    // user drags change the volume.
                    if (!fromUser) return
                    currentVolume = drumVolumeSb.progress / 100f
                    if (drumTrackId != 0L)
                        loop?.setVolume(drumTrackId, currentVolume * 4)
                    refreshVolumeUi()
                }
            })
            // Starts disabled, with the mute drawable, until a rhythm is selected.
            drumVolumeSb.isEnabled = false
            binding.drumVolumeSb.progressDrawable.bounds.let { rect ->
                binding.drumVolumeSb.progressDrawable =
                    resources.getDrawable(R.drawable.loop_drum_seekbar_mute_bg)
                binding.drumVolumeSb.progressDrawable.bounds = rect
            }
            drumIv.setOnSingleClickListener {
                // Muting leaves currentVolume untouched, so unmuting restores the saved level. If
                // that level is 0, refreshVolumeUi sets isMute back to true.
                isMute = !isMute
                if (isMute) {
                    setVolumeMute()
                    loop?.muteTrack(drumTrackId, true)
                } else {
                    refreshVolumeUi()
                }
            }
            ivDrumDelete.setOnSingleClickListener {
                // The flag stays up while deleteDrum runs, so a track-count callback made during
                // it skips its own reset. The fields are cleared here instead.
                isDeleteByUser = true
                loop?.deleteDrum()
                drumTrackId = 0L
                drumSelectedEvent = null
                isDeleteByUser = false
            }
        }
        refreshVolumeUi()
    }

    /**
     * 设置Loop
     */
    fun setLoop(loop: Loop) {
        loop.subscribe(this)
        this.loop = loop
    }

    /**
     * 设置鼓节奏播放使能
     */
    private fun setDrumEnabled(enabled: Boolean) {
        binding.drumSettingTv.isEnabled = enabled
        binding.drumNameLl.isEnabled = enabled

        // Elvis binds tighter than &&, so this reads as "loop has a drum and is not recording".
        val isHadDrum = loop?.isHadDrum() ?: false && loopStatus != Loop.LoopStatus.RECORDING
        // The mute button works only while the loop is active; delete works only when it is
        // stopped.
        binding.drumIv.isEnabled = loopStatus != Loop.LoopStatus.NONE && isHadDrum
        binding.ivDrumDelete.isEnabled = loopStatus == Loop.LoopStatus.NONE && this.loop?.isHadDrum() ?: false
        binding.ivDrumDelete.visibility =
            if (this.loop?.isHadDrum() ?: false) VISIBLE else GONE
        if (binding.ivDrumDelete.visibility == GONE) binding.drumNameTv.text = "未选择"
        else binding.drumNameTv.text = drumSelectedEvent?.styleName
        binding.drumVolumeSb.isEnabled = isHadDrum
        if (isHadDrum) {
            binding.drumVolumeSb.progressDrawable.bounds.let { rect ->
                binding.drumVolumeSb.progressDrawable =
                    resources.getDrawable(R.drawable.metronome_volume_seekbar_bg)
                binding.drumVolumeSb.progressDrawable.bounds = rect
            }
        } else {
            binding.drumVolumeSb.progressDrawable.bounds.let { rect ->
                binding.drumVolumeSb.progressDrawable =
                    resources.getDrawable(R.drawable.loop_drum_seekbar_mute_bg)
                binding.drumVolumeSb.progressDrawable.bounds = rect
            }
        }
    }

    /**
     * Returns early when no rhythm is chosen or the tempo has not changed. For example, a rhythm
     * at 80 with the loop reporting 90 stores 90 and rebuilds the WAV.
     */
    override fun updateCurrentBpm(bpm: Int) {
        val currentSelectedTime = drumSelectedEvent ?: return
        if (currentSelectedTime.bpm != bpm) {
            currentSelectedTime.bpm = bpm
        } else return

        drumPlayServiceBinder?.setGain(bpm)
        this.bpm = bpm
        //更新一下当前Bpm状态
        createDrumWav()
    }

    /**
     * 根据当前MIDI文件生成Wav
     * 只生成单声道WAV
     */
    private fun createDrumWav() {
        // The event is captured once, so a later reselect during the async work does not change
        // which rhythm is exported.
        val currentSelectedTime = drumSelectedEvent ?: return

        // The view's context must be a BaseBindingActivity; any other context makes this cast
        // throw.
        val activity = (context as BaseBindingActivity<*>)
        activity.launch(Dispatchers.Main) {

            activity.showLoading(false)
            withContext(Dispatchers.IO) {
                val drumWavFile = File(drumFilePath)
                // The old mono file is removed first, so FFmpeg writes a fresh output.
                if (drumWavFile.exists()) {
                    drumWavFile.delete()
                }
                drumPlayServiceBinder?.exportToWav(
                    MediaUtils.getDrumPath(
                        context,
                        currentSelectedTime.downFileName
                    ),
                    currentSelectedTime.bpm, currentSelectedTime.getEnyaMidiFileList(
                        context
                    ),
                    exportMidiFilePath,
                    wavFilePath
                )
                FFmpegManager.instance
                    .convertWav(wavFilePath, drumFilePath, object : FFmpegSampleCallbackBase() {
                        // deleteDrum leaves the Loop without a drum until addDrum runs.
                        // isDeleteByUser stops updateTrackCount from clearing the selection in
                        // that gap. Tempo and volume are then applied to the new track id.
                        override fun onFinish() {
                            super.onFinish()

                            loop?.let { loop ->
                                isDeleteByUser = true
                                loop.deleteDrum()
                                drumTrackId = loop.addDrum(drumFilePath)
                                this@NewDrumView.loop?.updateCurrentBpm(currentSelectedTime.bpm)
                                loop.setVolume(drumTrackId, currentVolume * 4)
                                isDeleteByUser = false
                            }
                            //关闭loading
                            activity.launch(Dispatchers.Main) {
                                activity.dismissLoading()
                            }
                        }
                    })
            }
        }
    }

    /**
     * Loop当前状态
     */
    override fun updateLoopStatus(status: Loop.LoopStatus) {
        // UI work is posted to Main because the Loop may report status from another thread.
        loopStatus = status
        GlobalScope.launch(Dispatchers.Main) {
            setDrumEnabled(status == Loop.LoopStatus.NONE)
        }
    }

    /**
     * 绑定Service并跳转到鼓节奏页面
     */
    private fun goToDrum() {
        val serviceIntent = Intent(context, NewDrumPlayService::class.java)
        // BIND_AUTO_CREATE starts the service if needed. The binder arrives later in conn, not
        // before the route opens.
        context.bindService(serviceIntent, conn, Context.BIND_AUTO_CREATE)
        ARouterUtil.goToDrum(CpSource.LOOP.source, drumSelectedEvent)
    }

    /**
     * 刷新音量UI
     */
    private fun refreshVolumeUi() {
        // Progress runs from 0 to 100; for example, 0.5 gives progress 50 and gain 50, and the
        // track is unmuted.
        binding.drumVolumeSb.progress = (currentVolume * 100).toInt()
        drumSelectedEvent?.gain = (currentVolume * 100).toInt()
        if (currentVolume == 0f) {
            isMute = true
            binding.drumIv.setImageResource(R.drawable.icon_drum_volume_mute)
        } else {
            isMute = false
            binding.drumIv.setImageResource(R.drawable.icon_drum_volume_not_mute)
        }
        // Mute state is pushed even when drumTrackId is 0.
        loop?.muteTrack(drumTrackId, isMute)
    }

    /**
     * 将音量UI置为静音
     */
    private fun setVolumeMute() {
        // Only the UI changes; currentVolume is kept so it can be restored later.
        binding.drumVolumeSb.progress = 0
        binding.drumIv.setImageResource(R.drawable.icon_drum_volume_mute)
    }

    /**
     * 退出
     */
    fun finish() {
        // A failure in release, pause or unbind is logged, so unregistering from the bus still
        // happens.
        try {
            drumPlayServiceBinder?.run {
                release()
                pause()
                context.unbindService(conn)
            }
        } catch (e: Exception) {
            Logger.logError(e)
        }
        getKoin().scopeRegistry.rootScope.get<EventBus>().unregister(this@NewDrumView)
    }

    /**
     * Drum Loop 删除时记录
     */
    private var isDeleteByUser = false

    override fun updateTrackCount(trackCount: Int) {

        // If the drum vanished for a reason other than this view's own delete or replace, the
        // track id and the selection are cleared.
        GlobalScope.launch(Dispatchers.Main) {
            setDrumEnabled(loopStatus == Loop.LoopStatus.NONE)
        }
        loop?.let { l ->
            if (!l.isHadDrum() && !isDeleteByUser) {
                drumTrackId = 0L
                drumSelectedEvent = null
            }
        }
    }

    /**
     * 节奏选择
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun midiSelected(midiSelectedEvent: NewDrumSelectedEvent) {
        // Matching uses the event's equals. Coming back with the same rhythm just stores it,
        // without building a new WAV.
        if (midiSelectedEvent == drumSelectedEvent) {
            //节奏设置返回，当前事件与选中事件相同,直接更新事件
            drumSelectedEvent = midiSelectedEvent
            return
        } else {
            //节奏设置返回，当前事件与选中事件不同,进行更新
            drumSelectedEvent = midiSelectedEvent
            // The rhythm plays at the loop's tempo.
            loop?.let { midiSelectedEvent.bpm = it.getCurrentBpm() }
            // This runs asynchronously. The volume set below goes to the current track id at once,
            // and onFinish sets it again on the new track.
            createDrumWav()
            // Gain is stored in percent, so 60 becomes 0.6.
            currentVolume = midiSelectedEvent.gain / 100f
            if (drumTrackId != 0L)
                loop?.setVolume(drumTrackId, currentVolume * 4)
            refreshVolumeUi()
            //显示删除按钮
            binding.ivDrumDelete.visibility = VISIBLE

        }

    }

}
