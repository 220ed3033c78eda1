/*
 * An image button with two ok marks, configured from XML for its image and for which side shows
 * the mark. setOk only ever reveals a mark, so resetOk must be called to clear it before the state
 * changes.
 */
package com.elterio.enyamusic.tools.tuner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.elterio.enyamusic.tools.R
import app.ui.binding2.TunerToneButtonBinding as TunerToneBtnLayoutBinding

class TunerToneBtn @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    private val viewBinding: TunerToneBtnLayoutBinding

    /**
     * -1 means no image attribute was given, and the image view keeps its layout default.
     */
    private var imageResId: Int = -1

    private var isLeft: Boolean = true

    init {
        viewBinding = TunerToneBtnLayoutBinding.inflate(LayoutInflater.from(context), this, true)

        // Must run before the imageResId check below, which relies on the values read from XML.
        initAttrs(attrs)

        if (imageResId != -1) {
            viewBinding.tunerToneBtn.setImageResource(imageResId)
        }
    }

    private fun initAttrs(attrs: AttributeSet?) {
        // When the view is built from code, attrs is null and the defaults stay in place.
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TunerToneBtn)
            imageResId = typedArray.getResourceId(R.styleable.TunerToneBtn_image_src, -1)
            isLeft = typedArray.getBoolean(R.styleable.TunerToneBtn_ok_left, true)

            // The TypedArray is recycled only after both values have been read.
            typedArray.recycle()

        }
    }


    /**
     * super is not called, so only the inner image view's selected state changes, not this
     * layout's.
     */
    override fun setSelected(selected: Boolean) {
        viewBinding.tunerToneBtn.isSelected = selected
    }

    fun changeImageRes(imageResId: Int) {
        // Passing -1 leaves the current image unchanged.
        if (imageResId != -1) {
            viewBinding.tunerToneBtn.setImageResource(imageResId)
        }
    }

    fun resetOk() {
        viewBinding.ivOkLeft.visibility = View.GONE
        viewBinding.ivOkRight.visibility = View.GONE
    }

    // Shows the ok mark on the side configured by the ok_left attribute
    fun setOk(isOk: Boolean) {
        // Passing false hides nothing; resetOk is what hides the marks.
        if (isOk) {
            if (this.isLeft) {
                viewBinding.ivOkLeft.visibility = View.VISIBLE
            } else {
                viewBinding.ivOkRight.visibility = View.VISIBLE
            }
        }

    }
}
