/*
 * Runs the callback with the view given at construction, not the clicked one, and skips clicks
 * that AppUtils2.isDoubleClick flags.
 */
package com.elterio.cyvotec.view

import android.view.View
import app.util2.AppUtils2

class SingleClickListener(private val click: (target: View) -> Unit, private val target: View) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        if (!AppUtils2.isDoubleClick()) {
            click(target)
        }
    }
}
