/*
 * Lists the locally saved loops in a one-page pager and plays one loop at a time through an
 * OboeAudioPlayer. It also supports renaming a file and, in edit mode, selecting and deleting
 * files. Playback state lives in three places that must stay in step: playingItem, that item's
 * isPlaying flag, and trackMap from file name to player track id. stopPlaying clears all three.
 * Tracks are loaded by LoopFileListStartPlayAudioCoroutine on the IO dispatcher, which reports
 * through a BooleanRef. The companion functions let outside code reach the private state.
 */
package com.elterio.enyamusic.tools.activity

import android.view.View
import androidx.viewpager.widget.ViewPager
import app.adapter.ViewPagerTabAdapter
import app.audio.LoopLocalFileUtils
import app.common.ui.dialog.EnyaCommonDialog
import app.ui.binding2.LoopFileListActivityBinding
import app.util2.ToastUtils
import com.elterio.enyamusic.common.activity.BaseBindingActivity
import com.elterio.enyamusic.common.view.CustomListViewPagerAdapter
import com.elterio.enyamusic.oboe.OboeAudioPlayer
import com.elterio.enyamusic.tools.R
import com.elterio.enyamusic.tools.looper.LoopUpdateNameView
import com.elterio.enyamusic.tools.model.LoopFileModel
import com.elterio.enyamusic.tools.model.LoopLocalFileListItemModel
import com.elterio.enyamusic.tools.model.LoopLocalFileModel
import com.elterio.enyamusic.tools.views.LoopFileListView
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * The saved loops: play, rename, and in edit mode select and delete.
 */
class LoopFileListActivity : BaseBindingActivity<LoopFileListActivityBinding>(), LoopFileListView.Callback {

    /**
     * Updated by the pager. Only the "本地" page is added, so it stays 0 and currentListView returns
     * localListView.
     */
    private var currentTab = 0
    private var localListView: LoopFileListView? = null
    private var uploadListView: LoopFileListView? = null
    /**
     * One player for the whole activity: initialised in initView and released in onDestroy.
     */
    private val audioPlayer = OboeAudioPlayer()
    /**
     * Keyed by loopLocalFileModel.name. It is read after the loading coroutine and its entry is
     * removed in stopPlaying.
     */
    private val trackMap = mutableMapOf<String, Long>()
    private var playingItem: LoopLocalFileListItemModel? = null

    companion object {
        fun currentTab(activity: LoopFileListActivity) = activity.currentTab
        fun localListView(activity: LoopFileListActivity) = activity.localListView
        fun uploadListView(activity: LoopFileListActivity) = activity.uploadListView
        fun exitEditMode(activity: LoopFileListActivity, editing: Boolean) = activity.setEditMode(editing)
        fun audioPlayer(activity: LoopFileListActivity) = activity.audioPlayer
        fun trackMap(activity: LoopFileListActivity) = activity.trackMap

        /** Only files on this device can be played; a file that is gone cannot be fetched again. */
        fun downloadLoopFile(activity: LoopFileListActivity, model: LoopFileModel): Boolean = false
    }

    override fun initView() {
        audioPlayer.init()
        // The player reports progress through this callback. stopPlaying is posted to the UI
        // thread because it refreshes list views.
        audioPlayer.setCallback(object : OboeAudioPlayer.IOboeAudioPlayerCallback {
            override fun onUpdateProgress(currentProgress: Long, maxProgress: Long) {
                // Reaching the maximum means the track has ended. For example, 5000 of 5000 stops
                // the track and frees it.
                if (currentProgress >= maxProgress) runOnUiThread { stopPlaying() }
            }
        })
        binding?.run {
            titleLayout.setTitle("我的LOOP")
            val localView = LoopFileListView(this@LoopFileListActivity, this@LoopFileListActivity)
            localListView = localView
            val views = listOf<View>(localView)
            loopFileViewPager.adapter = CustomListViewPagerAdapter(views)
            val navigator = net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator(this@LoopFileListActivity)
            navigator.isAdjustMode = true
            navigator.adapter = ViewPagerTabAdapter(views, listOf("本地"), loopFileViewPager)
            loopFileMi.navigator = navigator
            net.lucode.hackware.magicindicator.ViewPagerHelper.bind(loopFileMi, loopFileViewPager)
            loopFileViewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    currentTab = position
                }
            })
            bottomEditPanel.visibility = View.GONE
            // If every item is already selected this deselects all; otherwise it selects all. The
            // check icon is refreshed afterwards.
            bottomSelectAllBtn.setOnClickListener {
                currentListView()?.let { it.selectAll(!it.isAllSelected()) }
                onSelectionChanged()
            }
            deleteAudioBtn.setOnClickListener {
                // The comparison `!= true` also catches a null list view or null items, and shows
                // the same toast.
                if (currentListView()?.items?.any { it.isSelected } != true) {
                    ToastUtils.show("请选择要删除的文件")
                    return@setOnClickListener
                }
                // Only asks for confirmation here. The deletion itself is left to
                // LoopFileListConfirmDialogCallback, which is given this activity.
                EnyaCommonDialog.Companion.Builder(this@LoopFileListActivity)
                    .setMsgContent("是否确定删除选中的文件？删除后将无法恢复")
                    .setCancelContent("取消")
                    .setConfirmContent("确定")
                    .setOnClickDialogBtn(LoopFileListConfirmDialogCallback(this@LoopFileListActivity))
                    .build()
                    .show()
            }
        }
    }

    private fun currentListView() = if (currentTab == 0) localListView else uploadListView

    /**
     * Entering edit mode stops playback first, so no track keeps playing while files are selected
     * or deleted.
     */
    private fun setEditMode(editing: Boolean) {
        if (editing) stopPlaying()
        currentListView()?.setEditing(editing)
        binding?.bottomEditPanel?.visibility = if (editing) View.VISIBLE else View.GONE
        onSelectionChanged()
    }

    override fun onEditClick(editing: Boolean) = setEditMode(editing)

    override fun onSelectionChanged() {
        binding?.bottomEditPanelSelectAllImg?.setImageResource(
            if (currentListView()?.isAllSelected() == true) R.drawable.icon_loop_record_tips_check
            else R.drawable.loop_file_list_item_unselected_circlr
        )
    }

    /**
     * Tapping the item that is playing only stops it. Tapping any other item stops the current one
     * and then loads and plays the new one.
     */
    override fun onPlayClick(item: LoopLocalFileListItemModel) {
        // Read before stopPlaying, because stopPlaying clears isPlaying.
        val wasPlaying = item.isPlaying
        stopPlaying()
        if (wasPlaying) return
        launch(Dispatchers.Main) {
            // Written by the loading coroutine on the IO dispatcher and read back on Main after
            // withContext returns.
            val added = Ref.BooleanRef()
            withContext(Dispatchers.IO) {
                LoopFileListStartPlayAudioCoroutine(added, item, this@LoopFileListActivity).invoke(this)
            }
            val trackId = trackMap[item.loopLocalFileModel.name]
            // Plays only when the load reported success and a track id is stored under the file
            // name; any other outcome shows "文件不存在".
            if (added.element && trackId != null) {
                audioPlayer.playTrack(trackId)
                item.isPlaying = true
                playingItem = item
                currentListView()?.refreshItems()
            } else {
                ToastUtils.show("文件不存在")
            }
        }
    }

    /**
     * Removing the map entry before stopping means each track is stopped and deleted once, even
     * when stopPlaying is called again. With nothing playing, it only sets playingItem to null.
     */
    private fun stopPlaying() {
        playingItem?.let { item ->
            trackMap.remove(item.loopLocalFileModel.name)?.let {
                audioPlayer.stopTrack(it)
                audioPlayer.deleteTrack(it)
            }
            item.isPlaying = false
            currentListView()?.refreshItems()
        }
        playingItem = null
    }

    override fun onRenameClick(item: LoopLocalFileListItemModel) {
        val nameView = LoopUpdateNameView(this, item.loopLocalFileModel.name)
        // An empty name is ignored and the popup stays open.
        nameView.setILoopUpdateNameView { name ->
            if (name.isEmpty()) return@setILoopUpdateNameView
            // Playback stops before the rename because trackMap is keyed by the old file name.
            stopPlaying()
            // Only the file path is copied into a fresh model for renameFile.
            val local = LoopLocalFileModel().apply { filePath = item.loopLocalFileModel.filePath }
            // Result codes: -1 means the name is taken, 1 means success (close the popup and
            // reload the list), and anything else is a failure.
            when (LoopLocalFileUtils.renameFile(name, local)) {
                -1 -> ToastUtils.show("文件名已存在")
                1 -> {
                    nameView.dismiss()
                    localListView?.load()
                }
                else -> ToastUtils.show("重命名失败")
            }
        }
        XPopup.Builder(this).asCustom(nameView).show()
    }

    override fun onDestroy() {
        // Releases the player before the activity is torn down.
        audioPlayer.clean()
        super.onDestroy()
    }
}
