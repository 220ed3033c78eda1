/*
 * Shows a bottom popup with an ad image and a close label, both filled from adData when onCreate
 * runs, so adData must be set before then. Tapping the image notifies the listener, opens the ad's
 * jump link and dismisses; tapping close only dismisses. If stayTime parses above zero, a
 * coroutine on the hosting activity counts down once a second, updating the close label and
 * dismissing at zero. Overriding dismiss cancels that countdown so it cannot touch the view after
 * it closes.
 */
package com.elterio.enyamusic.common.view

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import app.util.ImageLoader
import app.util2.AppUtils2
import app.util2.NumberUtils
import common.h5.utils.MessageUtils
import com.elterio.enyamusic.common.R
import com.elterio.enyamusic.common.activity.BaseBindingActivity
import com.elterio.enyamusic.common.model.HomeAdModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class HomeAdBottomView(context: Context) : BaseEnyaBottomPopupView(context) {
    private var tvClose: TextView? = null
    private var countDownTimer: Job? = null
    var adData: HomeAdModel? = null

    private var adBottomListener: IHomeAdBottomView? = null



    /**
     * 设置 点击 监听
     */
    var mIHomeAdBottomView: IHomeAdBottomView?
        get() = adBottomListener
        set(value) {
            adBottomListener = value
        }

    interface IHomeAdBottomView{
        fun onClickAd()
    }


    override fun getImplLayoutId(): Int {
        return R.layout.view_home_ad_bottom
    }

    private fun adClick() {
        adData?.let { MessageUtils.jumpToPageByUrl(context, it.jumpLink) }
    }

    @SuppressLint("SetTextI18n")
    private fun startCountDown(countdown: Int) {
        // Cancels any earlier countdown so two timers never update the label at once.
        countDownTimer?.cancel()
        // The context must be a BaseBindingActivity, or this cast throws.
        countDownTimer = (context as BaseBindingActivity<*>).launch {
            flow {
                // Counts down to zero inclusive: 3 shows "3s 关闭", "2s 关闭", "1s 关闭", then dismisses
                // after about three seconds.
                for (i in countdown downTo 0) {
                    emit(i)
                    delay(1000)
                }
            }.flowOn(Dispatchers.IO).collect {
                if (it > 0) {
                    tvClose?.text = "${it}s 关闭"
                } else {
                    tvClose?.text = "关闭"
                    dismiss()
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        val ivCover = findViewById<ImageView>(R.id.ivCover)
        tvClose = findViewById<TextView>(R.id.tvClose)
        ivCover.setOnClickListener {
            if (!AppUtils2.isDoubleClick()) {
                mIHomeAdBottomView?.onClickAd()
                adClick()
                dismiss()
            }
        }
        tvClose?.setOnClickListener {
            if (!AppUtils2.isDoubleClick()) {
                dismiss()
            }
        }
        adData?.let {
            ImageLoader.load(it.picUrl, ivCover, 12)
            // A stayTime of zero or below shows a plain close label with no auto-dismiss.
            if (NumberUtils.parseInt(it.stayTime) > 0) {
                startCountDown(NumberUtils.parseInt(it.stayTime))
            } else {
                tvClose?.text = "关闭"
            }
        }
    }

    override fun dismiss() {
        countDownTimer?.cancel()
        super.dismiss()
    }
}
