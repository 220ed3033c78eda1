/*
 * Runs the given action on the stored target view when tapped, ignoring taps that
 * AppUtils2.isDoubleClick flags as repeated.
 */
package com.elterio.enyamusic.tools.looper

import android.view.View
import app.util2.AppUtils2

class PlayClickListener(
    private val action: (v: View) -> Unit,
    private val targetView: View
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        if (!AppUtils2.isDoubleClick()) {
            action(targetView)
        }
    }
}
