/*
 * Schedules a one-time home-screen ad popup. showAdView looks in the shared AppSettingModel list
 * for an ad matching the page, startCountDown posts a delayed task on the hosting activity, and
 * showAdDialog then builds a centered or bottom XPopup for that ad. Ad clicks go to whatever
 * listener is in mIHomeAdManager when the click happens. The context must be a
 * BaseBindingActivity, because scheduling and clearing cast it.
 */
package app.util

import android.annotation.SuppressLint
import android.content.Context
import app.util2.Logger
import app.util2.NumberUtils
import com.elterio.enyamusic.common.activity.BaseBindingActivity
import com.elterio.enyamusic.common.model.AppSettingModel
import com.elterio.enyamusic.common.model.HomeAdModel
import com.elterio.enyamusic.common.model.HomeAdType
import com.elterio.enyamusic.common.view.HomeAdBottomView
import com.elterio.enyamusic.common.view.HomeAdCenterView
import com.lxj.xpopup.XPopup
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class HomeAdManager(private val context: Context) : KoinComponent {

    var mIHomeAdManager: IHomeAdManager? = null

    private fun showAdDialog(homeAdModel: HomeAdModel) {
        // Only the string "1" selects the centered view; any other value, null included, gets the
        // bottom view.
        if (homeAdModel.popupLocation == "1") {
            val homeAdCenterView = HomeAdCenterView(context)
            homeAdCenterView.mIHomeAdCenterView = object : HomeAdCenterView.IHomeAdCenterView {
                override fun onClickAd() {
                    mIHomeAdManager?.onClickAd()
                }
            }
            homeAdCenterView.adData = homeAdModel
            XPopup.Builder(context).N(false).asCustom(
                homeAdCenterView
            ).show()
        } else {
            val homeAdBottomView = HomeAdBottomView(context)
            homeAdBottomView.mIHomeAdBottomView = object : HomeAdBottomView.IHomeAdBottomView {
                override fun onClickAd() {
                    mIHomeAdManager?.onClickAd()
                }
            }
            homeAdBottomView.adData = homeAdModel
            XPopup.Builder(context).N(false).asCustom(
                homeAdBottomView
            ).show()
        }
        // Marking the shared model as shown makes later showAdView calls skip it.
        homeAdModel.isShow = true
        Logger.logInfo("首页广告弹框 ${homeAdModel.popupType}")
    }

    @SuppressLint("SetTextI18n")
    private fun startCountDown(homeAdModel: HomeAdModel) {
        // stayTime is read as seconds and turned into milliseconds, so "5" gives a 5000 ms delay.
        val time: Long = NumberUtils.parseLong(homeAdModel.stayTime) * 1000
        Logger.logInfo("首页广告弹框 $time")
        (context as BaseBindingActivity).postAtTime(Runnable { showAdDialog(homeAdModel) }, time)
    }

    fun clearCountDownTime() {
        (context as BaseBindingActivity).clearQueue()
    }

    fun showAdView(
        pageResource: HomeAdType,
        iIHomeAdManager: IHomeAdManager? = null
    ) {
        // The listener is replaced on every call, so a popup scheduled earlier reports clicks to
        // the newest listener.
        this.mIHomeAdManager = iIHomeAdManager
        (context as BaseBindingActivity).clearQueue()
        var homeAdModels: HomeAdModel? = null
        // List order decides priority; the first unshown ad whose popupType equals the page's type
        // wins.
        for (i in get<AppSettingModel>().homeAdList) {
            if (i.popupType == pageResource.type && !i.isShow) {
                homeAdModels = i
                break
            }
        }
        // With no match nothing is scheduled, but the queue was still cleared above.
        if (homeAdModels == null) return
        startCountDown(homeAdModels)
    }

    interface IHomeAdManager {   //广告监听
        fun onClickAd()
    }
}
