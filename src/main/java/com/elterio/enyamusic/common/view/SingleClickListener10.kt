/*
 * Runs the given action with the view passed at construction, but only when AppUtils2 reports no
 * double click.
 */
package com.elterio.enyamusic.common.view

import android.view.View
import app.util2.AppUtils2

/**
 * 过滤快速点击的监听
 */
class SingleClickListener10(
    private val action: (View) -> Unit, private val view: View
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (!AppUtils2.isDoubleClick()) {
            action(view)
        }
    }
}
