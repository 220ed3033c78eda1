/*
 * Tuner tool home. It creates a TunerViewModel keyed by the IS_UKULELE extra, which is false when
 * absent, and collects its states while the activity is started. It feeds the view model the
 * microphone permission state on creation, after the permission dialog and on each restart. Back
 * goes to the tuner fragment first, then to the drawer handling of BaseToolActivity.
 */
package com.elterio.cyvotec.activity

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import app.metronome.vm.TunerViewModel
import app.ui.binding3.HomeBinding
import app.audio.TunerSoundPoolUtils
import app.util.MediaUtils
import app.util.PermissionHelper
import app.launcher.permission.PermissionDialogs
import com.alibaba.android.arouter.facade.annotation.Route
import com.elterio.enyamusic.common.config.BizCommonConstants
import com.elterio.enyamusic.tools.fragment.TunerFragment
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.parametersOf

/**
 * 调音器首页（启动页登录后进入）
 */
@Route(path = "/app/music_tools/tool/tuner")
class MyTunerActivity : BaseToolActivity<HomeBinding, TunerFragment>() {

    companion object {
        /** The tuner has the microphone: load its prompt and reference sounds. */
        fun refreshTunerState(activity: MyTunerActivity) {
            // Nothing happens when the sound-pool instance is null.
            TunerSoundPoolUtils.instance?.init(activity)
        }
    }

    /**
     * The view model is built on first access; the extra is read then and reaches the view model's
     * Koin definition through parametersOf.
     */
    val tunerVm: TunerViewModel by ViewModelLazy(
        TunerViewModel::class,
        ActivityViewModelStore(this),
        TunerViewModelFactory(this, null, { parametersOf(intent.getBooleanExtra("IS_UKULELE", false)) }, getKoinScope())
    )

    override fun getMyFragment(): TunerFragment = TunerFragment()

    fun getTunerFragment(): Fragment? = toolFragment

    override fun initView() {
        super.initView()
        lifecycleScope.launchWhenStarted {
            // Three sibling coroutines, so the collectors run side by side. launchWhenStarted
            // suspends them while the activity is stopped.
            launch { collectTunerState(this@MyTunerActivity) }
            launch { collectEnabledState(this@MyTunerActivity) }
            launch { collectErrorState(this@MyTunerActivity) }
        }
        // The value requestAudioPermission returns is passed to the view model unchanged. Here the
        // third argument is true; onRestart passes false.
        tunerVm.setPermissionRequest(PermissionHelper.requestAudioPermission(this, BizCommonConstants.REQUEST_CODE_3001, true))
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // Runs each time the window regains focus, for example after a dialog closes, so audio
            // focus is requested again.
            MediaUtils.requestAudioFocus(this)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == BizCommonConstants.REQUEST_CODE_3001) {
            if (PermissionHelper.onAudioPermissionResult(requestCode, permissions, grantResults, this, object : PermissionDialogs.PermissionCallback {
                    override fun onCancel() {}

                    override fun onConfirm() {}
                }) == 0) {
                tunerVm.setPermissionRequest(true)
            }
        }
    }

    override fun onBackPressed() {
        // a shown teaching video takes the back press first
        if (toolFragment?.isCanBack() != false) {
            super.onBackPressed()
        }
    }

    override fun onRestart() {
        super.onRestart()
        // a permission granted in the system settings reaches enabledFlow
        tunerVm.setPermissionRequest(PermissionHelper.requestAudioPermission(this, BizCommonConstants.REQUEST_CODE_3001, false))
    }
}
