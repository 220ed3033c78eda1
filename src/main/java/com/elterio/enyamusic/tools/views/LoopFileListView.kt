/*
 * Lists the loops stored by LoopLocalFileUtils in a RecyclerView with pull-to-refresh, and
 * rebuilds the row models from storage on every load. The edit flag lives both in this view and on
 * each row model, so setEditing and load both stamp it onto the rows. Rows report through
 * Callback: play and rename work only outside edit mode, and selection toggles only inside it. The
 * manage button asks the host for a mode change instead of switching the mode itself.
 */
package com.elterio.enyamusic.tools.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.audio.LoopLocalFileUtils
import app.ui.binding2.LoopLocalFileListAdapterLayoutBinding
import app.ui.binding2.LoopLocalFileListBinding
import com.elterio.enyamusic.tools.R
import com.elterio.enyamusic.tools.model.LoopFileModel
import com.elterio.enyamusic.tools.model.LoopLocalFileListItemModel
import com.elterio.enyamusic.tools.model.LoopLocalFileModel
import com.evrilin.android.common.ui.adapter.recyclerview.CommonAdapter
import com.evrilin.android.common.ui.adapter.recyclerview.base.ViewHolder
import com.evrilin.android.common.ui.view.FixLinearLayoutManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The saved loops of one tab of the loop file list, with play, rename and, in edit mode, selection.
 */
class LoopFileListView(context: Context, private val callback: Callback) : FrameLayout(context) {

    interface Callback {
        fun onPlayClick(item: LoopLocalFileListItemModel)
        fun onRenameClick(item: LoopLocalFileListItemModel)
        fun onEditClick(editing: Boolean)
        fun onSelectionChanged()
    }

    private val binding = LoopLocalFileListBinding.inflate(LayoutInflater.from(context), this, true)
    val items = arrayListOf<LoopLocalFileListItemModel>()
    private var editing = false
    private val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())

    private val adapter = object : CommonAdapter<LoopLocalFileListItemModel>(
        context, R.layout.loop_local_file_list_adapter_layout, items
    ) {
        override fun convert(holder: ViewHolder, item: LoopLocalFileListItemModel, position: Int) {
            val row = LoopLocalFileListAdapterLayoutBinding.bind(holder.convertView)
            val model = item.loopLocalFileModel
            row.localFileNameTv.text = model.name
            // Date reads model.timestamp as epoch milliseconds.
            row.localFileSaveTimeTv.text = timeFormat.format(Date(model.timestamp))
            // The duration is in milliseconds: 125400 gives 125 s, shown as 02:05; 100 minutes or
            // more widen the minutes field.
            row.localFileDurationTv.text = String.format(Locale.US, "%02d:%02d", model.duration / 1000 / 60, model.duration / 1000 % 60)
            row.itemSelectPanel.visibility = if (item.isEditing) View.VISIBLE else View.GONE
            row.itemSelectImg.setImageResource(
                if (item.isSelected) R.drawable.icon_loop_record_tips_check else R.drawable.loop_file_list_item_unselected_circlr
            )
            row.localFilePlayBtn.setImageResource(if (item.isPlaying) R.drawable.loop_bottom_pause else R.drawable.loop_bottom_play_enable)
            // Ignored while editing, so a tap in edit mode cannot start playback.
            row.localFilePlayBtn.setOnClickListener { if (!item.isEditing) callback.onPlayClick(item) }
            // The word next to the play button takes the same tap.
            holder.setText(R.id.localFilePlayWord, if (item.isPlaying) "停止" else "播放")
            holder.setOnClickListener(R.id.localFilePlayWord) { if (!item.isEditing) callback.onPlayClick(item) }
            row.localFileEditNameBtn.setOnClickListener { if (!item.isEditing) callback.onRenameClick(item) }
            // The share, upload and open buttons are hidden in every row of this list.
            row.localFileShareBtn.visibility = View.GONE
            row.localFileUploadBtn.visibility = View.GONE
            row.localFileOpenBtn.visibility = View.GONE
            // Outside edit mode a row tap does nothing; in edit mode it flips the row's selection,
            // redraws that row and tells the host.
            row.llRoot.setOnClickListener {
                if (item.isEditing) {
                    item.isSelected = !item.isSelected
                    notifyItemChanged(position)
                    callback.onSelectionChanged()
                }
            }
        }
    }

    init {
        binding.loopLocalFileRv.layoutManager = FixLinearLayoutManager(context).apply { orientation = RecyclerView.VERTICAL }
        binding.loopLocalFileRv.adapter = adapter
        // load reads storage synchronously, so the refresh indicator can be finished right after
        // it.
        binding.srlRefresh.setOnRefreshListener {
            load()
            binding.srlRefresh.finishRefresh()
        }
        // Asks the host for the opposite mode; the view changes only when the host then calls
        // setEditing.
        binding.tvOpt.setOnClickListener { callback.onEditClick(!editing) }
        load()
    }

    /** Reads the saved loops, newest first. */
    fun load() {
        // The row models are recreated on every load, so selection and playing flags are lost.
        items.clear()
        LoopLocalFileUtils.getLocalFileListFromSp().sortedByDescending { it.timestamp }.forEach {
            items.add(LoopLocalFileListItemModel().apply {
                loopLocalFileModel = LoopFileModel(it.fileName, it.filePath, it.timestamp, it.duration)
                // New rows take the current mode, so a refresh during editing keeps the selection
                // circles.
                isEditing = editing
            })
        }
        // Shows the number of stored loops, not the number selected.
        binding.tvCount.text = items.size.toString()
        adapter.notifyDataSetChanged()
    }

    fun setEditing(editing: Boolean) {
        this.editing = editing
        binding.tvOpt.text = if (editing) "完成" else "管理"
        items.forEach {
            it.isEditing = editing
            // Leaving edit mode clears every selection; entering it keeps the current selections.
            if (!editing) it.isSelected = false
        }
        adapter.notifyDataSetChanged()
    }

    fun selectAll(selected: Boolean) {
        items.forEach { it.isSelected = selected }
        adapter.notifyDataSetChanged()
    }

    /**
     * An empty list counts as not all selected.
     */
    fun isAllSelected() = items.isNotEmpty() && items.all { it.isSelected }

    fun refreshItems() = adapter.notifyDataSetChanged()

    /** Deletes the selected files and their records; false if any could not be deleted. */
    fun removeSelectedFiles(): Boolean {
        // Stays true only if every delete succeeds; after one failure the other selected files are
        // still tried.
        var removed = true
        items.filter { it.isSelected }.forEach { item ->
            val local = LoopLocalFileModel().apply {
                // The storage model is rebuilt from the row's name, path and timestamp; the
                // duration is not copied.
                fileName = item.loopLocalFileModel.name
                filePath = item.loopLocalFileModel.filePath
                timestamp = item.loopLocalFileModel.timestamp
            }
            if (!LoopLocalFileUtils.deleteLocalFile(local)) removed = false
        }
        // Reloading drops the deleted rows and clears the selection of any rows that remain,
        // because the models are recreated.
        load()
        return removed
    }
}
