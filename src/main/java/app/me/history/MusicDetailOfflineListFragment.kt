/*
 * Shows the base fragment's dataList and carries out the host's manage commands: edit mode, select
 * all and delete. UI state lives on each row in its actionMode and mIsSelected flags. onManage
 * switches modes, and taps in edit mode flip selection and call refreshTopUi. getData recomputes
 * the last-row flag, count and empty view before redrawing. Deleting only removes rows from the
 * in-memory list, then rebuilds the view and resets the manager.
 */
package app.me.history

import android.view.View
import android.widget.ImageView
import app.me.binding.MusicDetailOffLineListFragmentBinding
import app.util.ARouterUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.elterio.enyamusic.common.model.ActionMode
import com.elterio.enyamusic.common.view.NewMusicSongItemView
import com.elterio.enyamusic.me.R
import com.elterio.enyamusic.me.fragment.BaseManageFragment
import com.elterio.enyamusic.me.model.MusicOfflineModel
import com.evrilin.android.common.ui.adapter.recyclerview.CommonAdapter
import com.evrilin.android.common.ui.adapter.recyclerview.base.ViewHolder
import com.evrilin.android.common.ui.view.FixLinearLayoutManager

/**
 * 离线谱架列表: the scores kept for offline use (MusicOfflineModel rows), with select/remove in
 * manage mode. The host (MusicDetailOffLineListActivity) owns the title and bottom edit bar.
 */
@Route(path = "/me/offline_music/fragment")
class MusicDetailOfflineListFragment : BaseManageFragment<MusicDetailOffLineListFragmentBinding, MusicOfflineModel>() {

    /**
     * Lazy, so the adapter is built on first use in initView, when context is available.
     */
    private val musicAdapter by lazy {
        object : CommonAdapter<MusicOfflineModel>(context, R.layout.music_offline_item_view_layout, dataList) {
            override fun convert(holder: ViewHolder, item: MusicOfflineModel, position: Int) {
                holder.getView<NewMusicSongItemView>(R.id.offLineMusicItemView).setData(item.realModel, showHeart = false)
                holder.getView<ImageView>(R.id.itemSelectImg).apply {
                    visibility = if (item.actionMode == ActionMode.EDIT) View.VISIBLE else View.GONE
                    setImageResource(if (item.mIsSelected) R.drawable.icon_message_edit_select else R.drawable.loop_file_list_item_unselected_circlr)
                }
                // Only the last row gets the blank spacer; getData refreshes isLastItem before
                // every redraw.
                holder.getView<View>(R.id.view_blank).visibility = if (item.isLastItem) View.VISIBLE else View.GONE
                holder.itemView.setOnClickListener {
                    if (item.actionMode == ActionMode.EDIT) {
                        item.mIsSelected = !item.mIsSelected
                        // Only this row is redrawn, and refreshTopUi then lets the manager react
                        // to the new selection.
                        notifyItemChanged(position)
                        manageFragment?.refreshTopUi()
                    } else {
                        // Outside edit mode, a tap opens the offline score by id and custom file
                        // type and passes the whole model along.
                        val data = item.musicDetailData
                        ARouterUtil.goToOfflineMusic(data.id, data.mCustomFileType, model = data)
                    }
                }
            }
        }
    }

    override fun initView() {
        binding?.apply {
            // The host activity draws the edit bar; this page's own bar and top item stay hidden.
            bottomEditPanel.visibility = View.GONE
            topItem.root.visibility = View.GONE
            recyclerView.layoutManager = FixLinearLayoutManager(context)
            recyclerView.adapter = musicAdapter
        }
    }

    override fun getData() {
        binding?.apply {
            // Recomputed on each call, so after a delete the new last row gets the spacer. With 3
            // rows, only index 2 is flagged.
            dataList.forEachIndexed { i, it -> it.isLastItem = i == dataList.lastIndex }
            musicCountTv.text = "共${dataList.size}首"
            if (dataList.isEmpty()) {
                newEmptyView.visibility = View.VISIBLE
                newEmptyView.showEmpty()
                recyclerView.visibility = View.GONE
            } else {
                newEmptyView.visibility = View.GONE
                recyclerView.visibility = View.VISIBLE
            }
            musicAdapter.notifyDataSetChanged()
        }
        setHasData(dataList.isNotEmpty())
        // the list is read in place, so the loading dialog onFragmentResume opened ends here
        dismissLoading()
    }

    override fun deleteSelected() {
        // The selection is read before removal; toSet turns removeAll's membership checks into set
        // lookups.
        dataList.removeAll(getSelectedItems().toSet())
        getData()
        // manageFragment is nullable; without it the rows are still removed, but nothing is reset.
        manageFragment?.reset()
    }

    override fun getSelectedItems(): List<MusicOfflineModel> = dataList.filter { it.mIsSelected }

    /**
     * An empty list never counts as all selected, even though all on an empty list is true.
     */
    override fun isAllItemSelected(): Boolean = dataList.isNotEmpty() && dataList.all { it.mIsSelected }

    override fun isNoneItemSelected(): Boolean = dataList.none { it.mIsSelected }

    /**
     * Leaving edit mode clears every selection, so re-entering starts with nothing selected.
     */
    override fun onManage(flag: Boolean) {
        dataList.forEach {
            it.actionMode = if (flag) ActionMode.EDIT else ActionMode.NORMAL
            if (!flag) it.mIsSelected = false
        }
        musicAdapter.notifyDataSetChanged()
    }

    override fun onSelectAll(flag: Boolean) {
        dataList.forEach { it.mIsSelected = flag }
        musicAdapter.notifyDataSetChanged()
    }
}
