/*
 * Wraps a click callback so that it runs only when AppUtils2.isDoubleClick() returns false, always
 * passing the constructor's view.
 */
package com.elterio.enyamusic.tools.activity

import android.view.View
import app.util2.AppUtils2

class ChordPracticeClickListener(
    private val listener: (View) -> Unit,
    private val view: View
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!AppUtils2.isDoubleClick()) {
            listener.invoke(view)
        }
    }
}
