/*
 * Finishes the originating Activity on ARouter arrival; passing a non-Activity context makes the
 * cast throw.
 */
package app.util

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback

class GoToVipCallback (val context: Context):NavCallback() {
    override fun onArrival(postcard: Postcard?) {
        (context as Activity).finish()
    }
}
