/*
 * Shows one class-history row as a shared course card. The delegate only claims rows that have a
 * blank date and an item, and copies the item's course fields into the card.
 */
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
     * Whitespace-only dates count as blank, so a row with date " " and an item matches, while a
     * row with date "" and no item does not.
     */
    override fun isForViewType(item: ClassHistoryItemData, position: Int): Boolean {
        return item.date.isBlank() && item.item != null
    }

    override fun convert(holder: CommonViewHolder, model: ClassHistoryItemData, position: Int) {
        // Guards against a missing item, although rows this delegate claimed already passed the
        // item != null check.
        val item = model.item ?: return
        val courseItemView: CourseItemView = holder.getView(R.id.courseItemView)
        // Fields this row does not carry keep their defaults; costType goes as text.
        courseItemView.setData(
            courseId = item.courseId,
            coverImgUrl = item.mainPic,
            courseName = item.title,
            musicInfoName = item.musicName,
            joinNum = item.visitCount,
            course_course_cost_type = item.costType.toString(),
            course_course_lesson_num = item.lessonCount,
        )
    }

    fun setManageMode(isOn: Boolean) {
    }
}
