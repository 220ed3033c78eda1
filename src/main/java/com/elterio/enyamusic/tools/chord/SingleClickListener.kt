package com.elterio.enyamusic.tools.chord

import android.view.View
import app.util2.AppUtils2

/**
 * Runs clickAction on targetView, not the clicked view, unless AppUtils2.isDoubleClick() returns
 * true.
 */
class SingleClickListener(val clickAction: (View) -> Unit, val targetView: View) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!AppUtils2.isDoubleClick()){
            clickAction(targetView)
        }
    }

}
