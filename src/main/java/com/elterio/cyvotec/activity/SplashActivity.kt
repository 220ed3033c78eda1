/*
 * Launch screen that gates entry to the app on the user agreement. When agreement is already
 * recorded it proceeds at once; otherwise it shows the provision dialog, and agreeing records
 * consent and runs deferred SDK setup first. Proceeding tracks an app-start event and, 200 ms
 * later on the main looper, stores any TARGET_URL extra and routes to the tuner when a user token
 * exists, or to login otherwise. The activity is registered with EventBus in onCreate and
 * unregistered in onDestroy, and it finishes itself when a OneKeyGetPageEvent arrives.
 */
package com.elterio.cyvotec.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import app.common.AppSettings
import app.common.ARouterUtil as MainRouter
import app.music.view.UserProvisionDialog
import app.util.ARouterUtil
import app.util.UserSPUtil as UserSpUtil
import app.util2.EventBus
import app.util2.Logger
import app.util2.AnalyticsTracker
import com.evrilin.android.common.ui.utils.StatusBarUtils
import com.elterio.enyamusic.common.config.BizCommonConstants
import com.elterio.enyamusic.common.event.OneKeyGetPageEvent
import com.elterio.cyvotec.EyApplication
import com.elterio.cyvotec.R
import com.evrilin.android.common.utils.DataStoreUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 启动页
 */
@Suppress("DEPRECATION")
class SplashActivity : AppCompatActivity() {
    /**
     * Filled from the intent's TARGET_URL extra in checkAndGo; it becomes null when the extra is
     * missing, and is then stored as an empty string.
     */
    private var targetUrl: String? = ""

    public override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        if (intent != null) {
            // When a launch only brings an existing task to the front, this instance closes so the
            // splash flow does not run again over the running app.
            if ((intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
                finish()
                return
            }
        }
        setContentView(R.layout.real_splash_layout)
        StatusBarUtils.initStatusBar(this)
        // 注册 EventBus
        EventBus.getInstance().register(this)
        showUseProvision()
    }

    public override fun onDestroy() {
        super.onDestroy()
        EventBus.getInstance().unregister(this)
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, so finish() runs there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun oneKeyGetPage(event: OneKeyGetPageEvent?) {
        finish()
    }

    private fun checkAndGo() {
        val mActivity = this
        runOnUiThread {
            if (mActivity.intent != null) {
                mActivity.targetUrl = mActivity.intent.getStringExtra("TARGET_URL")
            }
            // A deep link waits until the tool home opens (BaseToolActivity), after login when needed.
            DataStoreUtils.put(BizCommonConstants.TARGET_URL, mActivity.targetUrl ?: "")
            // A null or empty token counts as logged out.
            if (!TextUtils.isEmpty(UserSpUtil.getUser().token)) {
                MainRouter.goToTuner(mActivity)
            } else {
                ARouterUtil.goToLogin(false)
            }
        }
    }

    /**
     * 同意协议后初始化 SDK
     */
    private fun initSdkAfterAgree() {
        try {
            // The type check guards the cast, and any exception from the delayed initialisation is
            // only logged, so startComing still runs afterwards.
            if (BizCommonConstants.application is EyApplication) {
                (BizCommonConstants.application as EyApplication).delayInitSDK()
            }
        } catch (ex: Exception) {
            Logger.logError(ex)
        }
    }

    private fun showUseProvision() {
        if (!AppSettings.isAgreed(this)) {
            showPrivacyDialog()
        } else {
            startComing()
        }
    }

    private fun showPrivacyDialog() {
        val activity = this
        val protocolDialog: UserProvisionDialog =
            UserProvisionDialog(activity, R.style.DialogStyle)
        protocolDialog.show()
        // The listener is attached right after show(); the dialog's buttons are what trigger these
        // callbacks.
        protocolDialog.setOnPermitProtocolAgreeListener(object :
            UserProvisionDialog.ProtocolAgreeListener {
            override fun onAgree() {
                // Consent is saved in two places: AppSettings, which showUseProvision checks on
                // the next launch, and DataStore under KEY_AGREE_PROTOCOL.
                AppSettings.setAgreed(baseContext)
                DataStoreUtils.put("KEY_AGREE_PROTOCOL", true)
                initSdkAfterAgree()
                startComing()
            }

            public override fun onDisagree() {
                // Declining closes the splash without SDK setup or routing.
                activity.finish()
            }
        })
    }

    private fun startComing() {
        AnalyticsTracker.getInstance().track("ta_app_start")
        val mActivity = this
        // checkAndGo runs 200 ms later on the main looper rather than synchronously.
        Handler(Looper.getMainLooper()).postDelayed({ mActivity.checkAndGo() }, 200)
    }
}
