/*
 * Tappable marker with three states: -1 shows the close icon, 1 shows the selected icon, and 0
 * hides both. Taps go through SingleClickListener, flip the state, redraw the icons and then tell
 * the optional callback whether the view is now selected. The resetToClose, resetToNone and
 * selected methods set a state directly and do not fire the callback.
 */
package com.elterio.enyamusic.tools.chord

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding2.LookUpStringViewBinding

class LookupStringView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val viewBinding = LookUpStringViewBinding.inflate(LayoutInflater.from(context), this, true)
    // -1: closed, 0: none, 1: selected
    var status = 0
    var isHeader = false
    private var selectCallBack : SelectCallBack? = null
    init {
        viewBinding.stringViewFl.setOnClickListener(SingleClickListener({
            // A header switches between 1 and -1, and other views between 1 and 0; for example, a
            // header at 0 goes 0→1→-1→1.
            status = if (isHeader){
                if (status == 1) -1 else 1
            }else{
                if (status == 1) 0 else 1
            }
            refreshStatus()
            // This runs after refreshStatus, so the icons already match; it reports true only for
            // status 1.
            selectCallBack?.onSelected(status == 1)
        },viewBinding.stringViewFl))
    }
    private fun refreshStatus(){
        when(status){
            -1->{
                viewBinding.closeStringViewIv.visibility = VISIBLE
                viewBinding.stringViewIv.visibility = INVISIBLE
            }
            0->{
                viewBinding.closeStringViewIv.visibility = INVISIBLE
                viewBinding.stringViewIv.visibility = INVISIBLE
            }
            1->{
                viewBinding.closeStringViewIv.visibility = INVISIBLE
                viewBinding.stringViewIv.visibility = VISIBLE
            }
        }
    }

    fun resetToClose() {
        status = -1
        refreshStatus()
    }
    fun resetToNone() {
        status = 0
        refreshStatus()
    }
    fun selected() {
        status = 1
        refreshStatus()
    }
    fun setSelectCallBack(selectCallBack : SelectCallBack) {
        this.selectCallBack = selectCallBack
    }
    interface SelectCallBack{
        fun onSelected(isSelected : Boolean)
    }
}
