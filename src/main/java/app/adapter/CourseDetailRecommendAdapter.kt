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
     * Nothing is bound when item or holder is null.
     */
    override fun convert(holder: BaseViewHolder?, item: CourseRecommendRecordsBean?) {
        item?.run {
            holder?.getView<CourseItemView>(R.id.courseItemView)?.run {
                // Inside the nested run the view is the nearest receiver, so title and lessonCount
                // are qualified with item to read them from the bean. The second and third
                // positional arguments are always empty strings.
                setCourseData(
                    item.id,
                    "",
                    "",
                    mainPic = mainPic,
                    title = item.title,
                    musicName = musicName,
                    visitCount = visitCount,
                    price = price,
                    preferentialPrice = preferentialPrice,
                    costType = costType,
                    svipFreeFlag = svipFreeFlag,
                    isFreeFlag = isFreeFlag,
                    discountsFlag = discountsFlag,
                    purchaseFlag = purchaseFlag,
                    useFlag = useFlag,
                    tags = tags,
                    priceDownType = priceDownType,
                    activityPreferentialPrice = activityPreferentialPrice,
                    lessonCount = item.lessonCount
                )
            }
        }
    }
}
