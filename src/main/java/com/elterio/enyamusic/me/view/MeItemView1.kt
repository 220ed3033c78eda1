/*
 * Displays one row of the me screen as an icon and a title. setData fills the row from a drawable
 * resource and attaches a click action. setRightData fills it from an image URL and a title colour
 * but leaves the click listener as it was.
 */
package com.elterio.enyamusic.me.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.util.ImageLoader
import app.util2.AppUtils2
import com.elterio.enyamusic.me.R
import app.me.binding.MeItemViewBinding as MeItemView1Binding

class MeItemView1 @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {


    private val viewBinding: MeItemView1Binding =
        MeItemView1Binding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Each call replaces the row's click listener. With a null clickAction, the row still reacts
     * to taps but does nothing.
     */
    fun setData(@DrawableRes imageResId: Int, title: String, clickAction: (() -> Unit)? = null) {
        viewBinding.ivMeItem.setImageResource(imageResId)
        viewBinding.tvMeItem.text = title
        // Ignore rapid repeated clicks
        viewBinding.llMeItem.setOnClickListener {
            if (!AppUtils2.isDoubleClick()) {
                clickAction?.invoke()
            }
        }
    }

    fun setRightData(imageUrl: String, title: String, @ColorRes titleColorId: Int = R.color.color_472C1A) {

        ImageLoader.loadImage(imageUrl, viewBinding.ivMeItem)
        viewBinding.tvMeItem.text = title
        // The colour resource is resolved through the context's resources. If no titleColorId is
        // given, R.color.color_472C1A is used.
        viewBinding.tvMeItem.setTextColor(context.resources.getColor(titleColorId))
    }
}
