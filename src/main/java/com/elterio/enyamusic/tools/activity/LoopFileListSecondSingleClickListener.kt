/*
 * Click listener that passes its stored targetView to action, ignoring the clicked view, whenever
 * AppUtils2.isDoubleClick() returns false.
 */
package com.elterio.enyamusic.tools.activity

import android.view.View
import app.util2.AppUtils2

class LoopFileListSecondSingleClickListener(private val action: (View) -> Unit, private val targetView: View) : View.OnClickListener{
    override fun onClick(v: View?) {
        if(!AppUtils2.isDoubleClick()){
            action.invoke(targetView)
        }
    }
}
