/*
 * Runs the action on the stored target view, not on the clicked view, unless AppUtils2 reports a
 * double click.
 */
package com.elterio.enyamusic.tools.metronome

import android.view.View
import app.util2.AppUtils2

class SingleClickListener(
    private val action: (View) -> Unit,
    private val target: View
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!AppUtils2.isDoubleClick()) {
            action(target)
        }
    }
}
