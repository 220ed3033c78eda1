package com.elterio.enyamusic.tools.drum

import android.view.View
import app.util2.AppUtils2

/**
 * Runs the action for the target view unless the click came too soon after the previous one.
 */
class GoToOpenClickListener(private val action: (View) -> Unit, private val target: View) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // Passes the stored target view on to the action, not the clicked v.
        if (!AppUtils2.isDoubleClick()) {
            action.invoke(target)
        }
    }
}
