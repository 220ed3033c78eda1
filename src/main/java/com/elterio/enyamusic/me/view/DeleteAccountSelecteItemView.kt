/*
 * A single row in the delete-account reason list. It shows a reason text, keeps that same text in
 * mReason for callers, and swaps its circle image to mark the row as selected, unselected or
 * disabled.
 */
package com.elterio.enyamusic.me.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.elterio.enyamusic.me.R
import app.me.binding.DeleteAccountSelectedItemViewBinding as DeleteAccountSelectedItemViewLayoutBinding

class DeleteAccountSelecteItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val viewBinding = DeleteAccountSelectedItemViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * This is empty until setItemInfo is called, and it always matches the text shown.
     */
    var mReason = ""

    fun setItemInfo(content: String) {
        viewBinding.itemTv.text = content
        mReason = content
    }

    /**
     * Passing true shows the green circle and false shows the empty one. Only the image changes;
     * no selected state is stored.
     */
    fun setItemSelected(selected: Boolean) {
        viewBinding.itemCircleView.setImageResource(
            if (selected) R.drawable.delete_account_green_circle
            else R.drawable.delete_account_empry_circle
        )
    }

    /**
     * This shows the grey circle, replacing whichever circle setItemSelected last set.
     */
    fun setItemDisable(disable: Boolean) {
        viewBinding.itemCircleView.setImageResource(R.drawable.delete_account_grey_circle)
    }

}
