/*
 * Centered popup, at most 291dp wide, offering the VIP purchase for the fill settings.
 */
package com.elterio.enyamusic.tools.drum

import android.content.Context
import android.view.View
import app.util.DensityUtils
import com.elterio.enyamusic.tools.R
import com.lxj.xpopup.core.CenterPopupView

/** Fill settings are for VIPs: "buy" runs [buyAction] (the VIP page), both buttons close. */
class DrumFlowerSettingVipDialog(context: Context, private val buyAction: () -> Unit) : CenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.drum_flower_setting_vip_dialog

    override fun getMaxWidth() = DensityUtils.dp2px(291f)

    /**
     * The buttons are wired in onCreate, after the layout from getImplLayoutId has been inflated.
     * On buy, buyAction runs before the dialog is dismissed.
     */
    override fun onCreate() {
        findViewById<View>(R.id.buyVipBtn).setOnClickListener {
            buyAction.invoke()
            dismiss()
        }
        findViewById<View>(R.id.cancelBtn).setOnClickListener { dismiss() }
    }
}
