/*
 * Shows a bottom popup that asks whether to delete the feedback item at a fixed position. The
 * delete button passes that position to the optional listener and then closes the popup; cancel
 * only closes it. Set the listener with setIMusicFeedBackItemDelView before the user taps delete.
 */
package com.elterio.enyamusic.common.view

import android.content.Context
import android.view.View
import app.util2.AppUtils2

import com.elterio.enyamusic.common.R

/**
 * position is fixed when the popup is built and handed back unchanged to onItemDel.
 */
class MusicFeedBackItemDelView(context: Context,val position: Int) : BaseEnyaBottomPopupView(
    context
) {

   private var iMusicFeedBackItemDelView: IMusicFeedBackItemDelView? = null

    override fun getImplLayoutId(): Int {
        return R.layout.view_music_feed_back_item_del
    }

    fun setIMusicFeedBackItemDelView(i: IMusicFeedBackItemDelView) {
        iMusicFeedBackItemDelView = i
    }

    interface IMusicFeedBackItemDelView{
        fun onItemDel(position: Int)
    }

    override fun onCreate() {
        super.onCreate()
        val tvDelete = findViewById<View>(R.id.tvDelete)
        tvDelete.setOnClickListener {
            // ignore rapid repeated clicks
            if (!AppUtils2.isDoubleClick()) {
                // The listener is optional; it is called before dismiss, and without it a delete tap
                // only runs dismiss.
                iMusicFeedBackItemDelView?.onItemDel(position)
                dismiss()
            }
        }

        val tvCancel = findViewById<View>(R.id.tvCancel)
        // Cancel tells no listener, so the item stays in place.
        tvCancel.setOnClickListener {
            if (!AppUtils2.isDoubleClick()) {
                dismiss()
            }
        }

    }
}
