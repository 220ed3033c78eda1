/*
 * A paging adapter that fills one CourseItemView per purchase record by passing the record's
 * fields to setData by name. It then shows a remaining-viewing-time line only when the record has
 * an expiry text.
 */
package app.me.adapter

import app.adapter.PagingAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elterio.enyamusic.common.view.CourseItemView
import com.elterio.enyamusic.me.R
import com.elterio.enyamusic.me.model.MyBuyRecordBean

class MyBuyCourseAdapter : PagingAdapter<MyBuyRecordBean>(R.layout.item_my_buy_course) {

    override fun convert(helper: BaseViewHolder, item: MyBuyRecordBean) {
        val itemView = helper.getView<CourseItemView>(R.id.itemView)
        val bean = item
        // The off-shelf tip and showPrice "1" are the same for every row, and expireTimeStr also
        // goes in as stateText.
        itemView.setData(
            courseId = bean.id,
            status = bean.status,
            offShelfTip = "课程已下架，您可继续观看",
            coverImgUrl = bean.coverUrl,
            courseName = bean.title,
            musicInfoName = bean.musicName,
            joinNum = bean.visitCount,
            price = bean.price,
            priceDisc = bean.preferentialPrice,
            course_course_cost_type = bean.costType,
            courseSvipFreeFlag = bean.svipFreeFlag,
            costFree = bean.isFreeFlag,
            costDiscounts = bean.discountsFlag,
            showPrice = "1",
            free_trial = bean.useFlag,
            tagListStr = bean.tags,
            user_course_fund_type = bean.fundType,
            course_course_lesson_num = bean.lessonCount,
            totalAmountText = bean.payAmountStr,
            stateText = bean.expireTimeStr,
        )

        // The line is gone when expireTimeStr is null or empty.
        helper.setGone(R.id.tvLeaveTime, bean.expireTimeStr.isNullOrEmpty() )
        // The text is set even when the line is gone, so a null expiry only renders inside a
        // hidden view.
        helper.setText(R.id.tvLeaveTime, "剩余观课时间：${bean.expireTimeStr}")
    }
}
