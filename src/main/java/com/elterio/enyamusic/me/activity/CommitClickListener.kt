/*
 * Runs the given action on the stored view when tapped, skipping rapid repeated taps.
 */
package com.elterio.enyamusic.me.activity

import android.view.View
import app.util2.AppUtils2

class CommitClickListener(var  action:(View)-> Unit, val targetView:View):View.OnClickListener {
    override fun onClick(v: View) {
        if (!AppUtils2.isDoubleClick()){
            action(targetView)
        }
    }
}
