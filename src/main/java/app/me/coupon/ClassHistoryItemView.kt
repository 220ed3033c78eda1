package app.me.coupon

import com.evrilin.android.common.ui.adapter.recyclerview.base.ViewHolder as CommonViewHolder
import com.evrilin.android.common.ui.adapter.recyclerview.base.ItemViewDelegate
import com.elterio.enyamusic.common.view.CourseItemView
import com.elterio.enyamusic.me.R
import com.elterio.enyamusic.me.model.ClassHistoryItemData

class ClassHistoryItemView : ItemViewDelegate<ClassHistoryItemData> {
    override fun getItemViewLayoutId(): Int {
        return R.layout.class_history_list_class_item_view_layout
    }

    /**
     * Only rows with a blank date and a non-null item use this layout. Any other row must be
     * matched by a different delegate.
     */
    override fun isForViewType(item: ClassHistoryItemData, position: Int): Boolean {
        return item.date.isBlank() && item.item != null
    }

    override fun convert(holder: CommonViewHolder, model: ClassHistoryItemData, position: Int) {
        // isForViewType already requires item. This early return keeps convert from failing if it
        // is ever called for a row without one.
        val item = model.item ?: return
        val courseItemView: CourseItemView = holder.getView(R.id.courseItemView)
        // Fields this row does not carry are passed as empty strings, false or null. classMode is
        // fixed to "1", and coursePrice carries costType as text.
        courseItemView.setCourseData(
            courseId = item.courseId,
            classMode = "1",
            joinMode = "",
            coursePic = item.mainPic,
            courseName = item.title,
            musicName = item.musicName,
            viewCount = item.visitCount,
            collectCount = "",
            followCount = "",
            coursePrice = item.costType.toString(),
            location = "",
            isCollect = false,
            joinWay = "",
            bangImgUrl = "",
            bangText = "",
            videoTags = null,
            videoTagType = 0,
            oriPrice = "",
            status = "",
            lessonsCount = item.lessonCount,
            courseLabels = "",
            grade = "",
            isShowOpt = false,
            isShowSales = false
        )
    }

    fun setManageMode(isOn: Boolean) {
    }
}
