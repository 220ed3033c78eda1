/*
 * Handles VIEW intents from outside the app and then closes at once. If the app is already in the
 * foreground, the intent's data URI opens a page directly; otherwise the URI goes to
 * SplashActivity.
 */
package com.elterio.cyvotec.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import common.h5.utils.MessageUtils
import app.util2.TopActivityHolder
import com.elterio.enyamusic.common.activity.BaseBindingActivity
import com.elterio.enyamusic.common.model.AppSettingModel
import com.elterio.enyamusic.common.model.cp.CpSource
import app.ui.binding3.ShortcutEnterBinding as ActivityShortcutEnterLayoutBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * 处理外部拉起应用的场景
 */
class ExternalActionActivity : BaseBindingActivity<ActivityShortcutEnterLayoutBinding>(), KoinComponent {
    override fun initView() {
    }

    private fun startSplashPage(targetUrl: String) {
        // A missing URI reaches here as an empty string, stored under the "TARGET_URL" extra.
        val intent = Intent(this, SplashActivity::class.java)
        intent.putExtra("TARGET_URL", targetUrl)
        startActivity(intent)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 先设置透明
        findViewById<View>(android.R.id.content).setBackgroundColor(Color.TRANSPARENT)
        if (intent != null && Intent.ACTION_VIEW == intent.action) {
            val uri = intent.data

            // The foreground check picks between an immediate in-app jump and a launch through the
            // splash screen.
            if (TopActivityHolder.getInstance().isForeground()) {
                // cpSourceStr is set only around the jump call and cleared right after it.
                get<AppSettingModel>().cpSourceStr = CpSource.OTHER.source
                MessageUtils.jumpToPageByUrl(this, uri?.toString() ?: "")
                get<AppSettingModel>().cpSourceStr = ""
            } else {
                startSplashPage(targetUrl = uri?.toString() ?: "")
            }
        }
        // Runs for every intent, including null or non-VIEW ones, so this activity never stays
        // open.
        finish()

    }

}
