/*
 * Fills one course row from loose text fields: setData writes the fixed texts, resets the price
 * views to a default state, then picks exactly one price case in a when, with showOriginal adding
 * the struck-through original price beside a lowered one. Each call starts from that reset, so the
 * shown price depends only on the arguments of the latest call.
 */
package com.elterio.enyamusic.common.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.ui.binding.ViewCourseItemBinding
import app.util.ImageLoader
import com.elterio.enyamusic.common.model.CourseTag

/** One course row (view_course_item): cover, title, teacher, learners, lessons and the price part. */
class CourseItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val viewBinding = ViewCourseItemBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * status "0": the course is off the shelf and offShelfTip replaces the price. showPrice "1":
     * a bought course, totalAmountText is what was paid. Otherwise the price shows: the activity
     * price when restrictedFlag is 1, the discount price when costDiscounts is "1", "会员免费" when
     * costFree; the crossed-out original price stands beside a lowered one.
     */
    fun setData(
        courseId: String?,
        status: String? = "",
        offShelfTip: String? = "",
        coverImgUrl: String?,
        courseName: String?,
        musicInfoName: String?,
        joinNum: String?,
        price: String? = "",
        priceDisc: String? = "",
        course_course_cost_type: String? = "",
        courseSvipFreeFlag: String? = "",
        costFree: Boolean = false,
        costDiscounts: String? = "",
        showPrice: String? = "",
        free_trial: String? = "",
        tagListStr: List<CourseTag>? = null,
        restrictedFlag: Int = 0,
        restrictedPrice: String? = "",
        user_course_fund_type: String? = "",
        course_course_lesson_num: String? = "",
        totalAmountText: String? = "",
        stateText: String? = "",
        showStar: Boolean = false,
        showSales: Boolean = false,
    ) {
        with(viewBinding) {
            ImageLoader.load(coverImgUrl, ivCover, 6)
            tvTitle.text = courseName.orEmpty()
            tvMusician.text = musicInfoName.orEmpty()
            tvVisi.text = joinNum.orEmpty()
            tvTableNum.text = course_course_lesson_num.orEmpty()
            // Reset first: each case below turns on only the views it needs, so without this a
            // reused row could keep an activity tag, a paid amount or a struck price from the
            // course shown before.
            ivActivityTag.isVisible = false
            tvProvincePrice.isVisible = false
            tvPayAmount.isVisible = false
            tvDiscountPrice.isVisible = true
            // Cases are tried in order, so off-shelf wins over bought and bought wins over every
            // price; e.g. status "0" with showPrice "1" shows offShelfTip, not the paid amount,
            // and costFree is checked before the activity and discount prices.
            when {
                status == "0" -> tvDiscountPrice.text = offShelfTip.orEmpty()
                showPrice == "1" -> {
                    tvDiscountPrice.isVisible = false
                    // A bought course whose totalAmountText is null or empty shows no price text
                    // at all.
                    tvPayAmount.isVisible = !totalAmountText.isNullOrEmpty()
                    tvPayAmount.text = totalAmountText.orEmpty()
                }
                costFree -> tvDiscountPrice.text = "会员免费"
                // An activity or discount case whose price is empty falls through to the next
                // case; e.g. restrictedFlag 1 with restrictedPrice "" and costDiscounts "1" shows
                // priceDisc.
                restrictedFlag == 1 && !restrictedPrice.isNullOrEmpty() -> {
                    ivActivityTag.isVisible = true
                    tvDiscountPrice.text = restrictedPrice
                    showOriginal(price)
                }
                costDiscounts == "1" && !priceDisc.isNullOrEmpty() -> {
                    tvDiscountPrice.text = priceDisc
                    showOriginal(price)
                }
                else -> tvDiscountPrice.text = price.orEmpty()
            }
        }
    }

    private fun showOriginal(price: String?) {
        with(viewBinding.tvProvincePrice) {
            isVisible = !price.isNullOrEmpty()
            text = price.orEmpty()
            // The strike-through flag is added to the existing paint flags and keeps the others;
            // the view stays hidden when the original price is null or empty.
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
    }
}
