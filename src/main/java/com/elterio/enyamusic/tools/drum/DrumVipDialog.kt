/*
 * Shows a centered popup with a cover image and tip text, and its open button runs the supplied
 * action and then closes the popup. Clicks go through GoToOpenClickListener, so rapid repeat
 * clicks are dropped. The setters look up views directly, so the popup content must already exist
 * when they are called.
 */
package com.elterio.enyamusic.tools.drum

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.util.DensityUtils
import app.util.ImageLoader
import com.elterio.enyamusic.tools.R
import com.lxj.xpopup.core.CenterPopupView

class DrumVipDialog(
    context: Context,
    private val openAction: () -> Unit
) : CenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.drum_vip_dialog

    /**
     * Width is capped at 291 dp, converted to pixels.
     */
    override fun getMaxWidth() = DensityUtils.dp2px(291f)

    override fun onCreate() {
        val openView = findViewById<View>(R.id.goToOpenIv)
        openView.setOnClickListener(GoToOpenClickListener({
            openAction.invoke()
            dismiss()
        }, openView))
    }

    fun setCoverImg(imgUrl: String, width: Int = 0, height: Int = 0) {
        val frameLayout = findViewById<FrameLayout>(R.id.imgCoverFl)
        // Layout params change only if at least one size is given, and a zero side becomes
        // WRAP_CONTENT. For example, width 300 and height 0 give a box 300 px wide with wrapped
        // height.
        if (width != 0 || height != 0) {
            frameLayout.layoutParams = frameLayout.layoutParams.apply {
                this.height = if (height == 0) ViewGroup.LayoutParams.WRAP_CONTENT else height
                this.width = if (width == 0) ViewGroup.LayoutParams.WRAP_CONTENT else width
            }
        }
        ImageLoader.loadRoundImage(imgUrl, findViewById<ImageView>(R.id.setImg), 8)

    }

    fun setTipContent(tips: String, ) {
        findViewById<TextView>(R.id.tipsTv).text = tips
    }
}
