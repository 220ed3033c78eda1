/*
 * Gates VIP-only actions. showVipTipsIfNeeded returns true when the caller must stop. That happens
 * in two cases: when AppConstants.enabled is false, it shows a toast and posts a
 * UserInfoErrorEvent on the Koin-provided EventBus; for a non-VIP user, it schedules the VIP
 * prompt dialog on the top activity's UI thread. Two small helpers report whether a given package
 * is installed and whether DomainConfig.downloadUrl matches one of four fixed vendor names.
 */
package app.common

import android.app.Activity
import android.content.Context
import app.config2.AppConstants
import app.music.view.VipTipsDialog
import app.util.ARouterUtil
import app.util.UrlConfig as DomainConfig
import app.util.UserSPUtil as UserSpUtil
import app.util2.AppUtils
import app.util2.EventBus
import app.util2.ToastUtils
import app.util2.TopActivityHolder
import com.elterio.enyamusic.common.activity.BaseBindingActivity
import com.elterio.cyvotec.event.UserInfoErrorEvent
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

object CyvoTecUtils : KoinComponent {

    /**
     * Uses whatever activity TopActivityHolder holds at call time, so it must run on that
     * activity's UI thread. Both buttons dismiss the dialog; the VIP button first routes to the
     * VIP screen.
     */
    private fun showConfirmDialog(){
        val activity: Activity = TopActivityHolder.getInstance().activity
        VipTipsDialog(activity).apply {
            mIMusicPlanetVipTipsDialog = object : VipTipsDialog.IMusicPlanetVipTipsDialog {
                override fun onClickGoToVipBtn() {
                    ARouterUtil.goToVip()
                    dismiss()
                }

                override fun onClickCancelBtn() {
                    dismiss()
                }
            }
        }.also { it.show() }
    }

    fun isEnyaMusicInstalled(context: Context): Boolean =
        AppUtils.isAppInstalled(context, "com.elterio.enyamusic")

    /**
     * Exact, case-sensitive match against four literal values; any other downloadUrl gives false.
     */
    fun isDomesticVendor(): Boolean =
        (DomainConfig.downloadUrl == "xiaomi" || DomainConfig.downloadUrl == "huawei" ||
                DomainConfig.downloadUrl == "vivo" || DomainConfig.downloadUrl == "oppo")

    /**
     * A true result means the action should be blocked. The enabled check runs first, so a
     * disabled state blocks even VIP users.
     */
    fun showVipTipsIfNeeded(): Boolean{
        if (!AppConstants.enabled){
            ToastUtils.showToast("网络异常，请稍后再试")
            get<EventBus>().post(UserInfoErrorEvent())
            return true
        }

        //非VIP用户，显示提示框，不能再操作
        if (!UserSpUtil.isVip() && TopActivityHolder.getInstance().activity is BaseBindingActivity<*>){
            // runOnUiThread lets background callers trigger the dialog; true is returned at once,
            // before the dialog appears.
            TopActivityHolder.getInstance().activity.runOnUiThread {
                showConfirmDialog()
            }
            return true
        }

        return false

    }
}
