/*
 * Compound view whose two controls only forward clicks. The mode label calls changeMode, and the
 * pedal connect view calls goToConnectFootStep2, on whichever IDrumTitleRightView is set; while
 * none is set, taps do nothing. The host pushes state back in through setModeUi and
 * refreshDeviceStatus, and the view keeps no mode of its own.
 */
package com.elterio.enyamusic.tools.drum

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding2.LayoutDrumTitleRightViewBinding
import com.elterio.enyamusic.common.view.FootStepDeviceTitleConnectView
import common.ui.utils.setOnSingleClickListener

/** Right side of the drum page's title: the pedal connection state and the novice/advanced switch. */
class DrumTitleRightView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    interface IDrumTitleRightView {
        fun changeMode()
        fun goToConnectFootStep2()
    }

    /**
     * Inflated into this FrameLayout with attachToRoot true. It is declared above the init block
     * so it is ready when the listeners are attached there.
     */
    private val viewBinding = LayoutDrumTitleRightViewBinding.inflate(LayoutInflater.from(context), this, true)
    var iDrumTitleRightView: IDrumTitleRightView? = null

    init {
        viewBinding.tvMode.setOnSingleClickListener { iDrumTitleRightView?.changeMode() }
        viewBinding.mFootStepDeviceTitleConnectView.mIFootStepDeviceTitleConnectView =
            object : FootStepDeviceTitleConnectView.IFootStepDeviceTitleConnectView {
                override fun onClickConnectDevice() {
                    iDrumTitleRightView?.goToConnectFootStep2()
                }
            }
    }

    /** Shows the mode the page is in: advanced when [isHigher]. */
    fun setModeUi(isHigher: Boolean) {
        viewBinding.tvMode.text = if (isHigher) "高级模式" else "新手模式"
    }

    /**
     * Asks the connect view to re-read the pedal status. Nothing in this view calls it, so the
     * host must call it after the connection changes.
     */
    fun refreshDeviceStatus() {
        viewBinding.mFootStepDeviceTitleConnectView.updateStatus()
    }
}
