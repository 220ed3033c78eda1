/*
 * Binds every NewMusicModel item to a NewMusicSongItemView row without the heart, since
 * isForViewType accepts every item. A single click opens that score by its id and fileType.
 */
package com.elterio.enyamusic.common.adapter

import app.util.ARouterUtil
import com.elterio.enyamusic.common.R
import com.elterio.enyamusic.common.model.NewMusicModel
import com.elterio.enyamusic.common.view.NewMusicSongItemView
import com.evrilin.android.common.ui.adapter.recyclerview.base.ItemViewDelegate
import com.evrilin.android.common.ui.adapter.recyclerview.base.ViewHolder
import common.ui.utils.setOnSingleClickListener

/** A score row of the home score lists; a tap opens the score. */
class TabItemDelegate : ItemViewDelegate<NewMusicModel> {
    override fun getItemViewLayoutId(): Int = R.layout.new_home_resource_music_item_view_layout

    override fun isForViewType(item: NewMusicModel, position: Int): Boolean = true

    override fun convert(holder: ViewHolder, t: NewMusicModel, position: Int) {
        // The layout's root view must be a NewMusicSongItemView, or this cast throws.
        val row = holder.convertView as NewMusicSongItemView
        row.setData(t, showHeart = false)
        row.setOnSingleClickListener { ARouterUtil.goToMusic(t.id, t.fileType) }
    }
}
