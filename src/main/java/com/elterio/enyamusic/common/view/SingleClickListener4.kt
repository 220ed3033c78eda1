/*
 * Runs action on the stored target, not the clicked view, only when AppUtils2.isDoubleClick()
 * returns false.
 */
package com.elterio.enyamusic.common.view

import android.view.View
import app.util2.AppUtils2

class SingleClickListener4(private val action: (View) -> Unit, private val target: View) :
    View.OnClickListener {
    override fun onClick(v: View) {
        if (!AppUtils2.isDoubleClick()) {
            action(target)
        }
    }
}
