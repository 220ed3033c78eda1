/*
 * About screen: shows the version name, checks online for an update both when the page opens and
 * on tap, and links to the app store and the two agreement pages. The presenter answers through
 * onGetAppVersionInfoSuc or onGetAppVersionInfoFail. The isUserCheck flag separates the silent
 * check, which only updates the status text, from a tapped check, which also offers the update
 * dialog or a failure toast.
 */
package com.elterio.cyvotec.activity

import android.content.Intent
import android.net.Uri
import android.view.View
import app.music.utils.apk.UpdateChecker
import app.util.ARouterUtil
import app.util2.AppUtils
import app.util2.ToastUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.elterio.cyvotec.model.UpdateData
import com.elterio.cyvotec.presenter.AboutActivityPresenter
import com.elterio.enyamusic.common.activity.BaseBindingActivity
import com.elterio.enyamusic.common.model.AppH5UrlModel
import common.ui.utils.setOnSingleClickListener
import app.ui.binding3.AboutBinding
import org.koin.core.component.get

/**
 * 关于页面：版本号、检查更新、应用市场、用户协议与隐私政策
 */
@Route(path = "/app/about")
class AboutActivity : BaseBindingActivity<AboutBinding>(), AboutActivityPresenter.IAboutActivityPresenter {

    /**
     * Lazy, so the presenter is built on first use, after the activity exists.
     */
    private val presenter by lazy { AboutActivityPresenter(this, this) }

    // true once the user taps "check version": only then is the update dialog offered
    private var isUserCheck = false

    override fun initView() {
        binding?.apply {
            baseTitle.setTitle("关于我们")
            tvVersion.text = "V" + AppUtils.getVersionName(this@AboutActivity)
            checkAppVersion.setOnSingleClickListener {
                isUserCheck = true
                // The flag is set before the request, so the next result to arrive shows the
                // dialog or toast. If the opening check is still pending, its result is the one
                // that consumes the flag.
                presenter.getAppVersionInfo()
            }
            goToAppMarket.setOnSingleClickListener { openAppMarket() }
            tvProtocolPermit.setOnSingleClickListener {
                ARouterUtil.goToWeb(tvProtocolPermit.text.toString(), get<AppH5UrlModel>().permitUrl)
            }
            tvProtocolPrivacy.setOnSingleClickListener {
                ARouterUtil.goToWeb(tvProtocolPrivacy.text.toString(), get<AppH5UrlModel>().privateUrl)
            }
        }
    }

    override fun getData() {
        presenter.getAppVersionInfo()
    }

    private fun openAppMarket() {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: Exception) {
            ToastUtils.showToast("未找到应用市场")
        }
    }

    override fun onGetAppVersionInfoSuc(updateData: UpdateData) {
        // versionStatus 3 (forced) and 4 (tips) mean a newer version is online
        val hasNew = updateData.versionStatus == 3 || updateData.versionStatus == 4
        binding?.apply {
            newAppVersionImg.visibility = if (hasNew) View.VISIBLE else View.GONE
            checkAppVersionStatus.text = if (hasNew) "发现新版本 V${updateData.onlineVersion}" else "已是最新版本"
        }
        if (isUserCheck) {
            // The flag is reset before the dialog, so later silent results do not offer it again.
            isUserCheck = false
            UpdateChecker(this).checkUpdate(updateData, true)
        }
    }

    override fun onGetAppVersionInfoFail() {
        // Every failure changes the status text; only a tapped check also shows the toast.
        binding?.checkAppVersionStatus?.text = "检查失败，请稍后再试"
        if (isUserCheck) {
            isUserCheck = false
            ToastUtils.showToast("检查失败，请稍后再试")
        }
    }
}
