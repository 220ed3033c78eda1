/*
 * Shows a bottom popup with picture, video and cancel options and passes the choice to one
 * registered listener. onCreate wires the three text views from the layout named by
 * getImplLayoutId; picture reports type 1, video type 2, and every option then dismisses the
 * popup.
 */
package com.elterio.enyamusic.common.view

import android.content.Context
import android.view.View
import android.widget.TextView
import com.elterio.enyamusic.common.R

class MusicFeedBackSelectTypeView(context: Context): BaseEnyaBottomPopupView(context) {

    fun interface IMusicFeedBackSelect {
        fun onSelect(type: Int)
    }

    /**
     * Null until setIMusicFeedBackSelect is called; a click with no listener still dismisses but
     * reports nothing.
     */
    private var listener: IMusicFeedBackSelect? = null

    private fun onPicClicked(view: View) {
        listener?.onSelect(1)
        dismiss()
    }

    private fun onVideoClicked(view: View) {
        listener?.onSelect(2)
        dismiss()
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvPic).setOnClickListener {
            onPicClicked(it)
        }
        findViewById<TextView>(R.id.tvVideo).setOnClickListener {
            onVideoClicked(it)
        }
        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            onCancelClicked(it)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.view_music_feed_back_select_type
    }

    fun setIMusicFeedBackSelect(i: IMusicFeedBackSelect){
        listener = i
    }
}
