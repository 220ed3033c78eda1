package com.elterio.enyamusic.tools.activity

import android.view.View
import app.util2.AppUtils2

// Runs the action on the target view unless the click is a repeated one.
class ThrottledClickListener(
    private val action: (View) -> Unit,
    private val target: View
): View.OnClickListener {
    override fun onClick(v: View) {
        if(!AppUtils2.isDoubleClick()){
            // Passes target, not the clicked view v, to the action.
            action(target)
        }
    }
}
