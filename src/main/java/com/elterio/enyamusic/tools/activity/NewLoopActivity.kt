/*
 * Hosts a loop-recording screen. It builds one Loop engine and hands it to the title, drum, track,
 * bottom-controller, countdown and wave views once record-audio permission is held, either at once
 * in initView or later in onRequestPermissionsResult. Lifecycle callbacks drive the engine.
 * onStart and onStop add and remove an audio-device callback that restarts the stream, onResume
 * restarts it and resets its status, and onPause stops recording or all tracks. finish reports the
 * exit event, cleans up the engine and detaches from the foreground tracker, while a flag keeps
 * the enter event to one send.
 */
package com.elterio.enyamusic.tools.activity

import android.annotation.TargetApi
import android.media.AudioDeviceCallback
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Build
import androidx.annotation.RequiresApi
import app.util2.AnalyticsTracker
import com.alibaba.android.arouter.facade.annotation.Route
import app.util.AppForegroundTracker
import app.util.PermissionHelper
import app.launcher.permission.PermissionDialogs
import com.elterio.enyamusic.common.config.BizCommonConstants
import com.elterio.enyamusic.oboe.Loop
import app.ui.binding2.LooperLayoutBinding
import app.loop.dialog.LooperDialogManager
import com.evrilin.android.common.utils.DataStoreUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.koin.android.ext.android.get

/**
 * Loop 录音主页面
 */
@Route(path = "/tool/loop")
class NewLoopActivity : BaseToolsActivity<LooperLayoutBinding>(), AppForegroundTracker.AppLifecycleListener {
    // 弹窗控制类
    private var loopController: LooperDialogManager? = null
    /**
     * One engine shared by every view. onResume and onPause call it whether or not initLoop has
     * run.
     */
    private val loop = Loop()

    private var audioManager: AudioManager? = null
    /**
     * Created only on API 23 and above, where AudioDeviceCallback exists; otherwise null.
     */
    private var deviceCallback: AudioDeviceChangeCallback? = if (Build.VERSION.SDK_INT >= 23) AudioDeviceChangeCallback() else null
    /**
     * Starting tempo passed to Loop.init; nothing in this class changes it.
     */
    private var currentBpm = 80
    /**
     * Set on the first sendEnterCp, so the enter event is sent once even if both initView and the
     * permission result reach it.
     */
    private var pageEnterSent = false

    @RequiresApi(23)
    inner class AudioDeviceChangeCallback : AudioDeviceCallback() {
        /**
         * Any device removal or addition restarts the stream, so the engine reopens on the devices
         * now present.
         */
        override fun onAudioDevicesRemoved(removedDevices: Array<AudioDeviceInfo>) {
            loop.restartStream()
        }

        override fun onAudioDevicesAdded(addedDevices: Array<AudioDeviceInfo>) {
            loop.restartStream()
        }
    }

    override fun initView() {
        // Paired with removeListener in finish.
        AppForegroundTracker.getInstance().addListener(this)

        audioManager = getSystemService(AUDIO_SERVICE) as AudioManager

        // 初始化 LooperDialogManager
        loopController = LooperDialogManager(this)

        // 检查录音权限，有了权限才能使用功能
        if (PermissionHelper.requestAudioPermission(this, BizCommonConstants.REQUEST_CODE_3001, false)) {
            // 初始化 Loop
            initLoop()
            sendEnterCp()
        }
    }

    override fun onResume() {
        super.onResume()
        // The stream is restarted first; the status reset runs 200 ms later.
        loop.restartStream()
        // 延迟重置一下 Loop 状态
        postDelayed({
            loop.resetNoneStatus()
        }, 200)
    }

    /**
     * 初始化 Loop
     */
    private fun initLoop() {  // 初始化 Loop 并把它交给页面上的各个控件
        // bpm 默认 80，四四拍
        loop.init(assets, "qupu_tick_strong2.mp3", "second_strong2.mp3", "qupu_tick_weak2.mp3", 4, 4, currentBpm)
        // Stored latency, or 0 when nothing is saved under this key.
        val latencyTime: Long = DataStoreUtils.getData("LATENCY_TIME", 0L)
        loop.setLatencyTime(latencyTime)

        // With a null binding no view receives the engine.
        binding?.let {
            it.titleLayout.setLoop(loop, loopController)  // 标题的控制，拿到loop的引用
            it.drumView.setLoop(loop)  // 鼓
            it.trackView.setLoop(loop, loopController)  // 轨道
            it.bottomControllerView.setLoop(loop, loopController)  // 底部控制按钮
            it.countdownView.setLoop(loop)  // 倒计时
            it.waveEffectViewPanel.setLoop(loop)  // 音量图显示
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private fun addAudioDeviceCallback() {
        // A null handler is passed; registration is undone in onStop.
        audioManager?.registerAudioDeviceCallback(deviceCallback, null)
    }

    @TargetApi(Build.VERSION_CODES.M)
    private fun removeAudioDeviceCallback() {
        audioManager?.unregisterAudioDeviceCallback(deviceCallback)
    }

    override fun onStart() {
        super.onStart()
        addAudioDeviceCallback()
    }

    override fun onStop() {
        removeAudioDeviceCallback()
        super.onStop()
    }

    override fun onPause() {
        super.onPause()

        // Runs on the main dispatcher after onPause has returned.
        launch(Dispatchers.Main) {
            // The countdown is checked first, so while it runs stopRecording is called whatever
            // getCurrentStatus reports.
            val timeStatus = binding?.countdownView?.isCountingDown == true
            if (timeStatus) {
                // 正在倒计时，停止录制
                loop.stopRecording()
            } else {

                // 在这里处理生命周期变化时的逻辑
                when (loop.getCurrentStatus()) {
                    Loop.LoopStatus.RECORDING -> {
                        // 录制时，停止录制
                        loop.stopRecording()
                    }
                    else -> {
                        // Every non-recording status stops all tracks.
                        loop.stopAllTrack()
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        binding?.let {
            // super is not called; leaving the screen is left to the title layout's exit.
            it.titleLayout.exit(this)
        }
    }

    /**
     * 挂载生命周期
     */
    override fun onForeground() {

    }

    /**
     * 挂载生命周期
     */
    override fun onBackground() {

    }

    override fun finish() {
        // The exit event is built before cleanup, while trackView still holds its track list.
        sendExitCp()
        super.finish()

        binding?.let {
            it.drumView.finish()
        }

        // The engine is cleaned after the drum view finishes.
        loop.clean()
        AppForegroundTracker.getInstance().removeListener(this)
    }

    /**
     * 发送进入页面数据
     */
    private fun sendEnterCp() {
        if (!pageEnterSent) {
            pageEnterSent = true
            get<AnalyticsTracker>().trackEvent("page_enter_loop")
        }
    }

    /**
     * 发送退出页面数据
     */
    private fun sendExitCp() {
        addStayTime()
        // 当前轨道个数
        val trackNum = binding?.trackView?.loopTrackDataList?.filter { it.id != 0L }?.size ?: 0
        val customMap = JSONObject().apply {
            // Stay time is divided by 1000 before reporting.
            put("stay_time", mStayPageTime / 1000)
            put("track_count", trackNum)
        }
        get<AnalyticsTracker>().trackEvent("page_exit_loop", customMap)
    }

    override fun getBzType(): String {
        return "4"
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            BizCommonConstants.REQUEST_CODE_3001 -> {
                val result = PermissionHelper.onAudioPermissionResult(requestCode, permissions, grantResults, this, object : PermissionDialogs.PermissionCallback {
                    override fun onConfirm() {
                        finish()
                    }

                    override fun onCancel() {
                        finish()
                    }
                })
                // A result of 0 runs the same setup as initView, and 1 finishes the screen. Other
                // values do nothing here; the dialog callback finishes the screen on confirm or
                // cancel.
                when (result) {
                    0 -> {
                        initLoop()
                        sendEnterCp()
                    }
                    1 -> {
                        finish()
                    }
                }
            }
            BizCommonConstants.REQUEST_CODE_3003 -> {
                // REQUEST_CODE_3003 and REQUEST_CODE_3004 share this storage check, and each runs
                // its action only when it passes.
                if (PermissionHelper.onStoragePermissionResult(requestCode, permissions, grantResults, this, null)) {
                    // 权限已授予，进入 LoopFileList 页面
                    binding?.let {
                        it.titleLayout.goToLoopFileList()
                    }
                }
            }
            BizCommonConstants.REQUEST_CODE_3004 -> {
                if (PermissionHelper.onStoragePermissionResult(requestCode, permissions, grantResults, this, null)) {
                    // 权限已授予，执行保存文件操作
                    binding?.let {
                        it.titleLayout.clickSaveFileBtn()
                    }
                }
            }
        }
    }
}
