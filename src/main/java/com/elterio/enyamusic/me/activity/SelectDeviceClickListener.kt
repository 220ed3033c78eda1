package com.elterio.enyamusic.me.activity

import android.view.View
import app.util2.AppUtils2

/**
 * Runs the given action on the stored view when tapped, ignoring taps that come too quickly after
 * another.
 */
class SelectDeviceClickListener(var  action:(View)-> Unit, val targetView:View):View.OnClickListener {
    override fun onClick(v: View) {
        if (!AppUtils2.isDoubleClick()){
            action(targetView)
        }
    }
}
