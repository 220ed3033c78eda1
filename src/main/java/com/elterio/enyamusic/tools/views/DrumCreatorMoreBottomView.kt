/*
 * The row clicks are wired in onCreate, once the popup's layout exists. Each tap reads the
 * listener when it happens, so setOnAction works whether it is called before or after the popup is
 * shown.
 */
package com.elterio.enyamusic.tools.views

import android.content.Context
import com.elterio.enyamusic.tools.R
import com.elterio.enyamusic.tools.model.DrumCreatorMoreAction
import common.ui.utils.setOnSingleClickListener
import com.lxj.xpopup.core.BottomPopupView

/** Bottom sheet of a user drum: share, edit or delete; the tap goes to the action listener. */
class DrumCreatorMoreBottomView(context: Context) : BottomPopupView(context) {
    private var onAction: ((DrumCreatorMoreAction) -> Unit)? = null

    override fun getImplLayoutId() = R.layout.layout_drum_creator_more_bottom_view

    override fun onCreate() {
        super.onCreate()
        // Until setOnAction runs, the listener is null and these taps do nothing.
        findViewById<android.view.View>(R.id.ll_share).setOnSingleClickListener { onAction?.invoke(DrumCreatorMoreAction.SHARE) }
        findViewById<android.view.View>(R.id.ll_edit).setOnSingleClickListener { onAction?.invoke(DrumCreatorMoreAction.EDIT) }
        findViewById<android.view.View>(R.id.ll_delete).setOnSingleClickListener { onAction?.invoke(DrumCreatorMoreAction.DELETE) }
    }

    /**
     * A later call replaces the earlier listener.
     */
    fun setOnAction(action: (DrumCreatorMoreAction) -> Unit) {
        onAction = action
    }
}
