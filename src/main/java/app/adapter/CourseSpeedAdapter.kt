/*
 * Shows each speed as its value plus "x" (1.5 shows as "1.5x"). The icon is read from selectIcon
 * each time a row is bound.
 */
package app.adapter

import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elterio.enyamusic.common.R
import com.elterio.enyamusic.common.model.CourseSpeedData

/** Playback-speed rows; the selected row shows the select icon after its label. */
class CourseSpeedAdapter : BaseQuickListAdapter<CourseSpeedData>(R.layout.item_course_speed) {
    /**
     * Drawable resource id, 0 until setSelectIcon runs. An id of 0 sets no drawable, so until then
     * selected rows show no icon either.
     */
    private var selectIcon = 0

    /**
     * Rows already on screen keep their old icon until they are bound again.
     */
    fun setSelectIcon(icon: Int) {
        selectIcon = icon
    }

    override fun convert(holder: BaseViewHolder, item: CourseSpeedData) {
        val tvSpeed: TextView = holder.getView(R.id.tvSpeed)
        tvSpeed.text = "${item.speed}x"
        tvSpeed.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (item.select) selectIcon else 0, 0)
    }
}
