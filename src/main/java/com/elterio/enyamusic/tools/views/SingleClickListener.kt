/*
 * Runs the wrapped lambda with the constructor's view only when AppUtils2.isDoubleClick() returns
 * false.
 */
package com.elterio.enyamusic.tools.views

import android.view.View
import app.util2.AppUtils2

class SingleClickListener(private val view: View,private val listener: (View) -> Unit) :
    View.OnClickListener {


    override fun onClick(v: View?) {
        if (!AppUtils2.isDoubleClick()){
            listener.invoke(view)
        }
    }

}
