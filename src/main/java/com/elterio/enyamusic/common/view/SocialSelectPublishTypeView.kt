/*
 * Shows a bottom popup with two publish choices, llImage and llVideo. A tap that AppUtils2 does
 * not flag as a double click routes to the social publish page, with 2 for the llImage row and 1
 * for the llVideo row, and then closes the popup.
 */
package com.elterio.enyamusic.common.view

import android.content.Context
import android.view.View
import app.util.ARouterUtil
import app.util2.AppUtils2
import com.elterio.enyamusic.common.R

class SocialSelectPublishTypeView(context: Context) : BaseEnyaBottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.view_social_select_publish
    }

    override fun onCreate() {
        super.onCreate()
        val imageSelectView = findViewById<View>(R.id.llImage)
        imageSelectView.setOnClickListener(SingleClickListener({
            //图文发布
            ARouterUtil.gotoSocialPublish("publish", 2)
            // The popup is closed only after the route call, so a filtered double click leaves it
            // open.
            dismiss()
        }, imageSelectView))

        val videoSelectView = findViewById<View>(R.id.llVideo)
        videoSelectView.setOnClickListener(SingleClickListener({
            //视频发布
            ARouterUtil.gotoSocialPublish("publish", 1)
            dismiss()
        }, videoSelectView))
    }

    /**
     * The lambda receives the view bound at construction, not the view passed to onClick.
     */
    private class SingleClickListener constructor(private val listener: (View) -> Unit, val target: View) : View.OnClickListener {

        override fun onClick(view: View) {
            if (!AppUtils2.isDoubleClick()) {
                listener.invoke(target)
            }
        }
    }

}
