/*
 * Draws small bitmap tags in front of a line of text and can color every literal match of a search
 * word. setTagImageStart writes one "* " placeholder per tag before the content and colors matches
 * through highlight. It then lays an image span over each "*", so each tag shows as a picture with
 * a space after it. The tag size is given in dp.
 */
package com.elterio.enyamusic.common.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.elterio.enyamusic.common.view.expandabletextview.ExpandableTextCenterImageSpan
import app.util.DensityUtils
import com.elterio.enyamusic.common.R
import java.util.regex.Pattern

/**
 * 自定义TextxView，添加标签的
 */
class ImageTextView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attributeSet, defStyleAttr) {


    /**
     * Wraps text in a spannable copy and gives every match of target the same color span;
     * Pattern.LITERAL makes symbols such as "." or "*" in target match as plain characters.
     */
    fun highlight(text: String?, target: String?): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder(text)
        // 富文本替换某部分位置
        val p = Pattern.compile(target, Pattern.LITERAL)
        val m = p.matcher(text)
        // Example: text "ab ab" with target "ab" gets color over 0–2 and 3–5.
        while (m.find()) {
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(context.resources.getColor(R.color.color_33CCCC)),
                m.start(),
                m.end(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannableStringBuilder
    }


    fun setTagImageStart(
        tags: MutableList<Bitmap>,
        content: String?,
        width: Int,
        height: Int,
        highlightText: String? = ""
    ) {
        val sb = StringBuffer()
        // Each tag gets its own two-character slot, a "*" the image will cover and a space that
        // keeps tags apart.
        for (i in tags.indices) {
            sb.append("* ")
        }
        sb.append(content)
        val sbss: SpannableStringBuilder = if (highlightText.isNullOrEmpty()) {
            SpannableStringBuilder(sb)
        } else {
            // Highlighting runs on the whole string, placeholders included, so a search word that
            // matches "*" or a space is colored there too.
            highlight(sb.toString(), highlightText)
        }


        var index = 0
        var length = 0
        // Spans always cover the "*" at index 2i: with two tags on "* * hi", tag 0 covers [0,1)
        // and tag 1 covers [2,3); with no tags only the content is shown.
        for (i in tags.indices) {
            val bitmap: Bitmap = tags[i]
            if (i == 0) {
                length += 1
            } else {
                length += 2
            }
            val drawable: Drawable = BitmapDrawable(bitmap)
            // The width and height arguments are dp, turned into pixel bounds for the drawable.
            drawable.setBounds(0, 0, DensityUtils.dpToPx(width), DensityUtils.dpToPx(height))
            sbss.setSpan(
                ExpandableTextCenterImageSpan(drawable),
                index, length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            index += 2
        }
        setText(sbss);
        gravity = Gravity.CENTER_VERTICAL
    }


}
