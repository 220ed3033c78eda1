package com.elterio.enyamusic.tools.views

import android.content.Context
import android.view.View
import app.util.DensityUtils
import com.elterio.enyamusic.tools.R
import com.elterio.enyamusic.tools.drum.GoToOpenClickListener
import com.lxj.xpopup.core.CenterPopupView

/** Tip shown when a locked drum item is used: "open" runs [openAction] (the VIP page) and closes. */
class MusicDrumVipTipDialog(context: Context, private val openAction: () -> Unit) : CenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.music_drum_vip_tip_dialog

    override fun getMaxWidth() = DensityUtils.dp2px(291f)

    override fun onCreate() {
        val openView = findViewById<View>(R.id.goToOpenIv)
        openView.setOnClickListener(GoToOpenClickListener({
            openAction.invoke()
            dismiss()
        }, openView))
    }
}
