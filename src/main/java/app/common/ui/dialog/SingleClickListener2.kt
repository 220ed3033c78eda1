package app.common.ui.dialog

import android.view.View
import app.util2.AppUtils2

/**
 * Click listener that ignores repeated clicks in quick succession.
 */
class SingleClickListener2 (private val listener: (View) -> Unit, private val view: View?): View.OnClickListener {
    /**
     * Passes the constructor view, not v; that view must be non-null.
     */
    override fun onClick(v: View) {
        if (!AppUtils2.isDoubleClick()){
            listener(view!!)
        }
    }
}
