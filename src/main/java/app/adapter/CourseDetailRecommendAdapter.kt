/*
 * Binds one recommended-course bean onto the CourseItemView in each list row by passing the bean's
 * fields to the view's setData. The row layout is supplied to the base adapter, and the list
 * machinery calls convert once for each row it binds.
 */
package app.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elterio.enyamusic.common.R
import com.elterio.enyamusic.common.model.CourseRecommendRecordsBean
import com.elterio.enyamusic.common.view.CourseItemView

/**
 * 课程详情推荐
 */
class CourseDetailRecommendAdapter : BaseQuickListAdapter<CourseRecommendRecordsBean>(R.layout.item_course_detail_recommend) {

    /**
     * Both holder and item are nullable, and the safe-call chains skip setData when either is
     * null, so such a row keeps whatever it showed before.
     */
    override fun convert(holder: BaseViewHolder?, item: CourseRecommendRecordsBean?) {
        item?.run {
            // The second and third arguments are passed by position as empty strings, and every
            // argument after them is named, so only the first three depend on setData's parameter
            // order.
            holder?.getView<CourseItemView>(R.id.courseItemView)?.run {
                // Inside the nested run the view is the nearest receiver, so every field is
                // qualified with item to read it from the bean.
                setData(
                    item.id,
                    "",
                    "",
                    coverImgUrl = item.mainPic,
                    courseName = item.title,
                    musicInfoName = item.musicName,
                    joinNum = item.visitCount,
                    price = item.price,
                    priceDisc = item.preferentialPrice,
                    course_course_cost_type = item.costType,
                    courseSvipFreeFlag = item.svipFreeFlag,
                    costFree = item.isFreeFlag,
                    costDiscounts = item.discountsFlag,
                    showPrice = item.purchaseFlag,
                    free_trial = item.useFlag,
                    tagListStr = item.tags,
                    restrictedFlag = item.priceDownType,
                    restrictedPrice = item.activityPreferentialPrice,
                    course_course_lesson_num = item.lessonCount
                )
            }
        }
    }
}
