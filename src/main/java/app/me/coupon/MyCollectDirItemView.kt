/*
 * Binds a collection-folder tile for every item, because isForViewType always returns true. An ADD
 * folder shows a fixed add icon and hides the background and count, while other folders load their
 * cover URL and show the count. In EDIT mode a selection icon appears, but only on USER folders,
 * and a spacer appears under the row marked as the last line.
 */
package app.me.coupon

import android.view.View
import android.widget.ImageView
import com.evrilin.android.common.ui.adapter.recyclerview.base.ViewHolder as CommonViewHolder
import com.evrilin.android.common.ui.adapter.recyclerview.base.ItemViewDelegate
import app.util.ImageLoader
import com.elterio.enyamusic.common.model.ActionMode
import com.elterio.enyamusic.common.model.CollectDirType
import com.elterio.enyamusic.common.model.MyCollectDirData
import com.elterio.enyamusic.me.R

class MyCollectDirItemView : ItemViewDelegate<MyCollectDirData> {
    override fun getItemViewLayoutId(): Int {
        return R.layout.my_collect_music_dir_view
    }

    override fun isForViewType(item: MyCollectDirData, position: Int): Boolean {
        // Accepting every item means this delegate matches every position in any adapter it is
        // registered with.
        return true
    }

    override fun convert(holder: CommonViewHolder, dirData: MyCollectDirData, position: Int) {
        val type = dirData.type
        // Both branches set the background and count visibility explicitly, since a recycled
        // holder last bound as ADD would otherwise keep them hidden.
        if (type == CollectDirType.ADD) {
            val ivBg = holder.getView<ImageView>(R.id.iv_bg)
            ivBg.visibility = View.INVISIBLE
            val ivDirPic = holder.getView<ImageView>(R.id.iv_cover)
            ImageLoader.loadResource(R.drawable.music_dir_add_icon, ivDirPic, 9)
            holder.setVisible(R.id.tv_music_count, false)
        } else {
            val ivBg = holder.getView<ImageView>(R.id.iv_bg)
            ivBg.visibility = View.VISIBLE
            val ivDirPic = holder.getView<ImageView>(R.id.iv_cover)
            ImageLoader.loadUrl(dirData.mainPic, ivDirPic, 9)
            holder.setVisible(R.id.tv_music_count, true)
            // The count is written as the number followed by a fixed suffix, so a count of 12
            // shows "12" plus that suffix.
            holder.setText2(R.id.tv_music_count, "${dirData.count}首")
        }

        holder.setText2(R.id.tv_desc, dirData.name)
        val selectIcon = holder.getView<ImageView>(R.id.iv_select)
        if (dirData.actionMode == ActionMode.EDIT) {
            // An EDIT-mode ADD folder gets GONE here, yet its selected or unselected image is
            // still set, just not shown.
            selectIcon.visibility = if (dirData.type == CollectDirType.USER) View.VISIBLE else View.GONE
            if (dirData.isSelected) {
                selectIcon.setImageResource(R.drawable.icon_message_edit_select)
            } else {
                selectIcon.setImageResource(R.drawable.loop_file_list_item_unselected_circlr)
            }
        } else {
            selectIcon.visibility = View.GONE
        }
        if (dirData.isLastLine) {
            holder.setVisible(R.id.view_blank, true)
        } else {
            holder.setVisible(R.id.view_blank, false)
        }
    }
}
