/*
 * Shows a centered popup holding one ad image, loaded with rounded corners from the picture URL in
 * adData. Tapping the image tells the optional listener, opens the ad's jump link and closes the
 * popup, while the close icon only closes it. Set adData and the listener before the popup is
 * created, because onCreate reads adData once to load the image.
 */
package com.elterio.enyamusic.common.view

import android.content.Context
import android.widget.ImageView
import app.util.ImageLoader
import app.util2.AppUtils2
import app.util2.ViewUtils
import com.elterio.enyamusic.common.R
import com.elterio.enyamusic.common.model.HomeAdModel
import com.lxj.xpopup.core.CenterPopupView
import common.h5.utils.MessageUtils

class HomeAdCenterView(context: Context) : CenterPopupView(context) {


    /**
     * Read by onCreate for the image and by adClick for the link; if it stays null, the popup
     * shows no loaded image and a tap opens nothing.
     */
    var adData: HomeAdModel? = null
    var mIHomeAdCenterView: IHomeAdCenterView? = null

    interface IHomeAdCenterView {
        fun onClickAd()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.view_home_ad_center
    }


    override fun onCreate() {
        super.onCreate()
        val ivCover = findViewById<ImageView>(R.id.ivCover)
        val ivClose = findViewById<ImageView>(R.id.ivClose)
        ivCover.setOnClickListener {
            // ignore rapid repeated clicks
            if (!AppUtils2.isDoubleClick()) {
                // The listener is told first, then the ad link is opened, then dismiss runs; with no
                // adData only the jump is skipped.
                mIHomeAdCenterView?.onClickAd()
                adClick()
                dismiss()
            }
        }
        ivClose?.setOnClickListener {
            if (!AppUtils2.isDoubleClick()) {
                dismiss()
            }
        }
        // The image is loaded only here, so assigning adData after creation does not change what
        // is shown.
        adData?.apply {
            ImageLoader.loadRounded(picUrl, ivCover, 12)
        }
    }


    /**
     * Opens the ad's jumpLink through MessageUtils, using the popup's context.
     */
    private fun adClick() {
        adData?.apply {
            MessageUtils.jumpToPageByUrl(context, jumpLink)
        }
    }

    /**
     * Caps the popup at 293dp, converted to pixels for the current screen density.
     */
    override fun getMaxWidth(): Int {
        return ViewUtils.dpToPxInt(context,293f)
    }

}
