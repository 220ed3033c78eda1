/*
 * Hosts the tuner screen: it embeds a TunerFragment, adds a title-bar switch that saves whether
 * the tuner opens as the app's start page, and drives audio-permission handling through the view
 * model's flows. initView registers for bus events, attaches the fragment, builds the title,
 * starts collecting the flows, and then reports the current permission state. When the granted
 * flow emits true, the fragment's simple tuner is started and a one-time guide is shown.
 * onRequestPermissionsResult and onRestart feed new permission states back into the same view
 * model, and onDestroy stops the tuner and unregisters from the bus.
 */
package com.elterio.enyamusic.tools.activity

import android.view.View
import android.widget.ImageView
import android.widget.Switch
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.elterio.enyamusic.common.config.BizCommonConstants
import com.elterio.enyamusic.common.event.PedalDeviceButtonEvent
import com.elterio.enyamusic.common.model.AppSettingModel
import com.elterio.enyamusic.common.model.LocationViewPadding
import com.elterio.enyamusic.common.model.TipsViewLocationModel
import app.util.MediaUtils
import app.util.NewerGuideUtils
import app.util.PermissionHelper
import app.launcher.permission.PermissionDialogs
import com.elterio.enyamusic.common.view.GuideIKnowBtnView
import app.common.ui.dialog.EnyaCommonDialog
import com.elterio.enyamusic.tools.R
import app.ui.binding2.TunerActivityBinding as ActivityTunerBinding
import com.elterio.enyamusic.tools.fragment.TunerFragment
import app.metronome.vm.TunerViewModel as ActivityTunerVm
import app.metronome.vm.TunerVm
import app.metronome.vm.MutableEvent as UiState
import com.evrilin.android.common.utils.DataStoreUtils
import app.util2.EventBus
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

@Route(path = "/tool/tuner")
open class TunerActivity<T : ViewBinding> : BaseToolsActivity<ActivityTunerBinding>() {

    override fun getBzType(): String = "2"

    /**
     * Built by Koin with the IS_UKULELE extra, which defaults to false when absent; the view
     * model's ukulele flow later chooses the background drawable.
     */
    val viewModel: ActivityTunerVm by viewModel {
        parametersOf(intent.getBooleanExtra("IS_UKULELE", false))
    }

    /**
     * One lazily created instance, added in initView and reused for starting, stopping and back
     * handling, so every call reaches the fragment that is on screen.
     */
    val fragment: TunerFragment by lazy { TunerFragment() }

    private var indexEnterTipDialog: EnyaCommonDialog? = null

    override fun initView() {
        get<EventBus>().register(this)
        // mPageSource is only overwritten when the extra exists, so otherwise the inherited value
        // stays.
        if (intent.getStringExtra("PAGE_SOURCE") != null) {
            mPageSource = intent.getStringExtra("PAGE_SOURCE") ?: ""
        }
        supportFragmentManager.beginTransaction().apply {
            add(R.id.containerView, fragment)
            show(fragment)
            commit()
        }
        initTitleLayout()
        subscribeVm()
        // Runs after subscribeVm so the granted-state collector is set up; the Boolean returned by
        // the permission request becomes the initial granted state.
        viewModel.setIsGranted(PermissionHelper.requestAudioPermission(this, BizCommonConstants.REQUEST_CODE_3001, true))
    }

    private fun initTitleLayout() {
        binding?.let {
            it.titleLayout?.apply {
                setTitle(R.string.title_tuner)
                setTitleBackgroundColor(R.color.color_translate)
                val titleRightView = View.inflate(this@TunerActivity, R.layout.tuner_title_right_view, null)
                val mIndexEnterType = DataStoreUtils.getData("KEY_INDEX_ENTER_TYPE", 0)
                val switchView = titleRightView.findViewById<Switch>(R.id.sw_index_enter)
                // The switch is set before its listener is attached, so restoring the state does
                // not open the dialog; a stored 1 turns it on, and any other value, such as 0 or
                // 2, leaves it off.
                switchView.isChecked = mIndexEnterType == 1
                switchView.setOnCheckedChangeListener { v, isChecked ->
                    if (isChecked) {
                        // The dialog is built once and then reused on every later switch-on, and
                        // its callbacks keep acting on this same switchView.
                        if (indexEnterTipDialog == null) {
                            indexEnterTipDialog = EnyaCommonDialog.Companion.Builder(this@TunerActivity)
                                    .setMsgContent("是否将调音器设置为APP默认首页？设置后，下次打开APP将会默认进入调音器")
                                    .setCancelContent("取消")
                                    .setConfirmContent("确认")
                                    .setCancelable(false)
                                    .setCanceledOnTouchOutside(false)
                                    .setOnClickDialogBtn(object : EnyaCommonDialog.IEnyaCommonDialog {
                                        override fun onClickCancel() {
                                            // Unchecking here fires the listener again with false,
                                            // so the else branch below resets a stored 1 to 0.
                                            switchView.isChecked = false
                                        }

                                        override fun onClickConfirm() {
                                            // The switch is already checked, so this set does not
                                            // change the state and does not trigger the listener
                                            // again; only the stored value changes.
                                            switchView.isChecked = true
                                            DataStoreUtils.putData("KEY_INDEX_ENTER_TYPE", 1)
                                        }
                                    })
                                    .build()
                        }
                        indexEnterTipDialog?.show()
                    } else {
                        // Switching off only clears the tuner as start page, other stored values stay
                        val indexEnterType = DataStoreUtils.getData("KEY_INDEX_ENTER_TYPE", 0)
                        // For example, a stored 1 becomes 0 and a stored 2 stays 2.
                        DataStoreUtils.putData("KEY_INDEX_ENTER_TYPE", if (indexEnterType == 1) { 0 } else { indexEnterType })
                    }
                }

                // International builds hide the panel that holds the switch, and showGuide is
                // skipped for them too.
                if (get<AppSettingModel>().isInternationApp) {
                    titleRightView.findViewById<View>(R.id.tunerTitleRightPanel).visibility = View.GONE
                }
                addRightView(titleRightView)
            }
        }
    }

    private fun subscribeVm() {
        // Collection only runs while the activity is at least STARTED. Each flow gets its own
        // child coroutine because collect suspends, and one collector would otherwise block the
        // ones after it.
        lifecycleScope.launchWhenStarted {
            launch {
                viewModel.getIsUkuleleFlow().collect { isUkulele ->
                    binding?.let {
                        if (it.flRoot != null) {
                            it.flRoot.setBackgroundResource(if (isUkulele) R.drawable.background_tuner_new_uk else R.drawable.background_tuner_new)
                        }
                    }
                }
            }
            launch {
                viewModel.getIsGrantedFlow().collect {
                    if (it) {
                        // Tuning starts only after permission is confirmed, whether that comes
                        // from initView, the permission result or onRestart.
                        fragment.initSimpleTuner()
                        showGuide()
                    } else {
                        // When permission is missing, the request is only repeated if the app
                        // setting allows automatic prompts.
                        if (get<AppSettingModel>().isAutoPopTunerPermission) {
                            PermissionHelper.requestAudioPermission(this@TunerActivity, BizCommonConstants.REQUEST_CODE_3001, false)
                        }
                    }
                }
            }
            launch {
                viewModel.getCmdFlow().collect {
                    // Only EventValue wrappers carry a command, and at present only
                    // RequestPermission is acted on.
                    if (it is UiState.EventValue) {
                        when(it.value) {
                            is TunerVm.TunerCmd.RequestPermission -> {
                                PermissionHelper.requestAudioPermission(this@TunerActivity, BizCommonConstants.REQUEST_CODE_3001, false)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun showGuide() {
        if (!get<AppSettingModel>().isInternationApp) {
            binding?.let {
                it.titleLayout?.let {
                    // The flag is saved before the guide is built, so the guide appears at most
                    // once even if showing it fails.
                    if (!DataStoreUtils.getData("SHOW_TUNER_GUIDE_TIPS", false)) {
                        DataStoreUtils.putData("SHOW_TUNER_GUIDE_TIPS", true)
                        val customView = it.findViewById<View>(R.id.customRightFl)
                        val viewPadding = LocationViewPadding(-5f, -5f, 0f, -5f)
                        val locationList = arrayListOf<TipsViewLocationModel>()
                        locationList.add(TipsViewLocationModel(ImageView(this).apply {
                            setImageResource(R.drawable.tuner_guide1_icon)
                        }, -180f, 25f, 280, 147))
                        val btn = GuideIKnowBtnView(this).apply {
                            setBtnName("知道了")
                        }
                        locationList.add(TipsViewLocationModel(btn, -100f, 195f, -2, -2))
                        // The tips are placed relative to the title bar's custom right view, with
                        // the given padding around it.
                        NewerGuideUtils.show(customView, viewPadding, locationList)
                    }
                }
            }
        }
    }

    private fun pauseOtherAppAudio() {
        MediaUtils.requestAudioFocus(this)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Audio focus is requested each time the window regains focus, for example after a dialog
        // closes or the app returns to the front.
        if (hasFocus) {
            pauseOtherAppAudio()
        }
    }

    override fun onBackPressed() {
        // A shown teaching video takes the back press first.
        if (fragment.isCanBack()) {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // The tuner is only stopped here when mHasClickFinish is not set.
        if (!mHasClickFinish) {
            fragment.stopTuner()
        }
        get<EventBus>().unregister(this)
        // The shared setting flag is cleared so other code no longer treats this activity as the
        // top page.
        get<AppSettingModel>().mIsCurTopPageIsTunerActivity = false
        super.onDestroy()
    }

    /**
     *  脚步设备控制
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFootStepDeviceEvent(pedalDeviceButtonEvent: PedalDeviceButtonEvent) {
        // Pedal events are ignored while the activity is paused, and only button status 3 is
        // handled.
        if (!mIsActivityPause) {
            when (pedalDeviceButtonEvent.buttonStatus) {
                3 -> {
                    // This guards against a press that arrives right after opening. If the page
                    // was entered at time t, a press at t+800 ms is ignored, while one at t+1200
                    // ms closes the screen.
                    if (System.currentTimeMillis() - mEnterPageTime > 1000) {
                        finish()
                    }
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only REQUEST_CODE_3001 is handled, the same code used for every audio permission request
        // in this class. A result of 0 is the only one that marks permission as granted.
        if (requestCode == BizCommonConstants.REQUEST_CODE_3001) {
            // The empty callback means the permission dialogs' cancel and confirm buttons cause no
            // extra work here.
            if (PermissionHelper.onAudioPermissionResult(requestCode, permissions, grantResults, this, object : PermissionDialogs.PermissionCallback {
                        override fun onCancel() {}

                        override fun onConfirm() {}
                    }) == 0) {
                viewModel?.setIsGranted(true)
            }
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Permission is checked again when the user comes back, for example from system settings,
        // and the result updates the granted flow, which can start the tuner.
        viewModel?.setIsGranted(PermissionHelper.requestAudioPermission(this, BizCommonConstants.REQUEST_CODE_3001, false))
    }
}
