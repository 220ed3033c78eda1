/*
 * Shows a title-bar badge for whether a foot-step device is connected, reading the connect flag
 * from the AppSettingModel supplied by Koin. updateStatus runs once at construction and again
 * whenever a caller invokes it. Each run rewires the panel click and swaps between a steady green
 * dot and a pulsing red dot. A click goes either to ARouterUtil plus the already-connected
 * listener or to the connect listener, depending on the flag at click time. destroyView cancels
 * the endlessly repeating red-dot animation.
 */
package com.elterio.enyamusic.common.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.util2.AppUtils2
import app.util2.Logger
import app.ui.tab.PulseInterpolator
import app.ui.binding.FootStepDeviceTitleConnectViewBinding
import com.elterio.enyamusic.common.model.AppSettingModel
import app.util.ARouterUtil
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class FootStepDeviceTitleConnectView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), KoinComponent {

    private val viewBinding =
        FootStepDeviceTitleConnectViewBinding.inflate(LayoutInflater.from(getContext()), this, true)

    private var mObjectAnimator: ObjectAnimator? = null

    var mIFootStepDeviceTitleAllReadyConnectView: IFootStepDeviceTitleAllReadyConnectView? = null

    var mIFootStepDeviceTitleConnectView: IFootStepDeviceTitleConnectView? = null

    /**
     * Initializers run in declaration order, so viewBinding and mObjectAnimator already exist when
     * updateStatus runs here.
     */
    init {
        updateStatus()
    }

    fun destroyView() {
        mObjectAnimator?.cancel()
    }

    fun updateStatus() {
        viewBinding.footStepDevicePanel.setOnClickListener {
            if (AppUtils2.isDoubleClick()) return@setOnClickListener
            // The flag is read when the click happens, so a click routes correctly even if
            // updateStatus was not called after a change.
            val app = get<AppSettingModel>()
            if (app.mFootStepDeviceConnect) {
                ARouterUtil.goToSelectMusical()
                mIFootStepDeviceTitleAllReadyConnectView?.onClickGoToPedalDetail()
            } else {
                mIFootStepDeviceTitleConnectView?.onClickConnectDevice()
            }
        }

        val app = get<AppSettingModel>()
        if (app.mFootStepDeviceConnect) {
            viewBinding.footStepRedDotPanel.visibility = INVISIBLE
            viewBinding.footDeviceSplashGreenDotView.visibility = VISIBLE
            // This stops the pulse, but the animator reference is kept and not set to null.
            mObjectAnimator?.cancel()

        } else {
            viewBinding.footStepRedDotPanel.visibility = VISIBLE
            viewBinding.footDeviceSplashGreenDotView.visibility = INVISIBLE
            try {
                // Cancelling first keeps repeated disconnected updates from leaving an older
                // infinite animator running next to the new one.
                mObjectAnimator?.cancel()
                // This animates alpha from 0 to 1 on the red dot. Each cycle lasts 3500 ms, is
                // shaped by PulseInterpolator and repeats until cancelled.
                mObjectAnimator = ObjectAnimator.ofFloat(
                    viewBinding.footDeviceSplashRedDotView, "alpha", 0f, 1f
                )
                mObjectAnimator?.duration = 3500 // 动画持续时间，单位为毫秒
                mObjectAnimator?.interpolator = PulseInterpolator()
                mObjectAnimator?.repeatCount = ValueAnimator.INFINITE // 无限重复
                mObjectAnimator?.start()
            } catch (e: Exception) {
                // The error is only logged, so a failure here does not break construction of the
                // view.
                Logger.logError(e)
            }
        }
    }

    /**
     * Notified after navigation when the panel is clicked while the device is connected.
     */
    interface IFootStepDeviceTitleAllReadyConnectView {
        fun onClickGoToPedalDetail()
    }

    /**
     * Notified when the panel is clicked while no device is connected.
     */
    interface IFootStepDeviceTitleConnectView {
        fun onClickConnectDevice()
    }
}
