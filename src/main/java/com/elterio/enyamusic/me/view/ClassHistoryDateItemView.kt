/*
 * Draws the date header rows of a multi-type course history list. The adapter picks this delegate
 * for any item whose date is not blank and binds that date into the header layout.
 */
package com.elterio.enyamusic.me.view

import com.elterio.enyamusic.me.R
import com.elterio.enyamusic.me.model.ClassHistoryItemData
import com.evrilin.android.common.ui.adapter.recyclerview.base.ItemViewDelegate
import com.evrilin.android.common.ui.adapter.recyclerview.base.ViewHolder

/** The day header of the course history list: rows whose date is set. */
class ClassHistoryDateItemView : ItemViewDelegate<ClassHistoryItemData> {
    override fun getItemViewLayoutId(): Int = R.layout.music_history_list_header_item_view_layout

    /**
     * An empty or whitespace-only date is blank, so this delegate does not draw that item.
     */
    override fun isForViewType(item: ClassHistoryItemData, position: Int): Boolean = item.date.isNotBlank()

    override fun convert(holder: ViewHolder, item: ClassHistoryItemData, position: Int) {
        holder.setText(R.id.music_date_tv, item.date)
    }
}
