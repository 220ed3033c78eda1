/*
 * Shows a three-column grid of the user's collected music folders for one musicalType, and lets
 * the user create, open, select and delete them. initView injects the route arguments, registers
 * on the event bus and wires the edit-panel buttons. getData asks CollectDirPresenter for the
 * list, and its callbacks onDirList, onCreateDir and onDeleteResult rewrite the shared datas list
 * that DirAdapter renders. Mode and selection live both in fragment fields and on each item, so
 * every mode change copies the mode onto all items before notifying the adapter. A
 * MusicDirRefreshEvent only sets a flag, and the reload happens on the next onFragmentResume.
 */
package com.elterio.enyamusic.me.fragment

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.elterio.enyamusic.common.activity.BaseBindingActivity
import com.elterio.enyamusic.common.event.MusicDirRefreshEvent
import app.common.fragment.BaseBindingFragment
import com.elterio.enyamusic.common.model.ActionMode
import com.elterio.enyamusic.common.model.CollectDirType
import com.elterio.enyamusic.common.model.MyCollectDirData
import com.elterio.enyamusic.common.model.cp.CpSource
import app.collect.presenter.CollectDirPresenter
import app.util.ARouterUtil
import app.util.ImageLoader
import app.common.ui.dialog.EnyaCommonDialog
import app.common.ui.dialog.EnyaCustomViewDialog
import com.elterio.enyamusic.me.R
import app.me.binding.FragmentCollectMusicDirBinding
import com.evrilin.android.common.ui.adapter.recyclerview.CommonAdapter
import com.evrilin.android.common.ui.adapter.recyclerview.base.ViewHolder
import common.ui.utils.setOnSingleClickListener
import com.evrilin.android.common.ui.view.FixGridLayoutManager
import app.util2.ToastUtils
import app.util2.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.get

/**
 * 收藏乐谱歌单
 */
@Route(path = "/me/my_collect/music/dir/fragment")
class CollectMusicDirFragment : BaseBindingFragment<FragmentCollectMusicDirBinding>(),
    CollectDirPresenter.ICollectDirPresenter {

    /**
     * Filled by the ARouter inject in initView; it is sent to the presenter and compared against
     * refresh events.
     */
    @JvmField
    @Autowired
    var musicalType: Int = 0

    /**
     * When it equals CpSource.ROOM_MY_MUSIC.source, the edit entry is hidden and no create tile is
     * prepended.
     */
    @JvmField
    @Autowired
    var pageSource = ""

    /**
     * Set by a matching refresh event and cleared once onFragmentResume has reloaded.
     */
    private var needRefresh: Boolean = false

    private var currentActionMode: ActionMode = ActionMode.NORMAL

    // 是否全选状态
    private var allSelected = false

    /**
     * Lazy, so the cast runs on first use and needs the host activity to be a BaseBindingActivity.
     */
    private val collectDirPresenter by lazy {
        CollectDirPresenter(activity as BaseBindingActivity<*>, this)
    }

    /**
     * The adapter is built over this same list, so changes here show after a notify call.
     */
    private val datas = arrayListOf<MyCollectDirData>()

    private val musicAdapter by lazy {
        DirAdapter(requireContext(), R.layout.my_collect_music_dir_view, datas)
    }

    /**
     * Built once in showCreateDialog and reused; onCreateDir dismisses it after a create result.
     */
    private var createDialog: EnyaCustomViewDialog? = null

    override fun initView() {
        // Must run before anything reads musicalType or pageSource.
        get<ARouter>().inject(this)
        // Paired with the unregister in onDestroyView.
        get<EventBus>().register(this)
        initAdapter()
        binding?.run {
            flEdit.visibility = if (pageSource != CpSource.ROOM_MY_MUSIC.source) {
                View.VISIBLE
            } else {
                View.GONE
            }
            bottomSelectAllBtn.setOnSingleClickListener {
                // Marks every item, including the ADD and DEFAULT tiles; the delete filter below
                // keeps only USER folders anyway.
                allSelected = !allSelected
                datas.forEach {
                    it.isSelected = allSelected
                }
                musicAdapter.notifyDataSetChanged()
                updateSelectAll(allSelected)
            }
            deleteBtn.setOnSingleClickListener {
                EnyaCommonDialog.Companion.Builder(requireActivity())
                    .setTitleContent("提示")
                    .setCancelContent("取消")
                    .setConfirmContent("确定")
                    .setMsgContent("是否确定删除歌单？删除后，该歌单的曲谱将被取消收藏")
                    .setOnClickDialogBtn(object : EnyaCommonDialog.IEnyaCommonDialog {
                        override fun onClickCancel() {

                        }

                        override fun onClickConfirm() {
                            // Only selected USER folders are sent. The list itself is not touched
                            // until onDeleteResult reports success.
                            collectDirPresenter.delete(datas.filter {
                                it.type == CollectDirType.USER && it.isSelected
                            }
                                .map { it.id })
                        }

                    })
                    .build().show()
            }
            llEdit.setOnSingleClickListener {
                currentActionMode = ActionMode.EDIT
                refreshUi()
            }
            tvDone.setOnSingleClickListener {
                setNormalMode()
            }
        }
    }

    private fun initAdapter() {
        binding?.recyclerView?.run {
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            itemAnimator?.addDuration = 0
        }
        binding?.run {
            recyclerView.layoutManager =
                FixGridLayoutManager(context, 3)
            recyclerView.adapter = musicAdapter
        }
    }

    /**
     * The adapter reads item.actionMode, not currentActionMode, so the mode is copied onto every
     * item before the notify.
     */
    private fun refreshUi() {
        binding?.run {
            if (currentActionMode == ActionMode.EDIT) {
                bottomEditPanel.visibility = View.VISIBLE
                tvDone.visibility = View.VISIBLE
                llEdit.visibility = View.GONE
            } else {
                bottomEditPanel.visibility = View.GONE
                tvDone.visibility = View.GONE
                llEdit.visibility = View.VISIBLE
            }
            datas.forEach {
                it.actionMode = currentActionMode
            }
            musicAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Delete stays enabled when any single item is selected. For example, one of three selected
     * gives selectAll false but an enabled button.
     */
    private fun updateSelectAll(selectAll: Boolean) {
        allSelected = selectAll
        binding?.run {
            bottomEditPanelSelectAllImg.setImageResource(
                if (selectAll) {
                    R.drawable.icon_message_edit_select
                } else {
                    R.drawable.loop_file_list_item_unselected_circlr
                }
            )
            deleteBtn.isEnabled = selectAll || datas.any { it.isSelected }
        }
    }

    /**
     * The retry action reloads through getData.
     */
    private fun showError() {
        binding?.enyaErrorView?.run {
            showError {
                getData()
            }
        }
    }

    /**
     * A null list is treated as a failure and shows the error view; a non-null list replaces
     * datas. Two server folders outside ROOM_MY_MUSIC give three entries, with the ADD tile first.
     */
    override fun onDirList(list: ArrayList<MyCollectDirData>?) {
        binding?.run {
            enyaErrorView.hide()
            if (list != null) {
                datas.clear()
                if (pageSource != CpSource.ROOM_MY_MUSIC.source) {
                    datas.add(
                        MyCollectDirData(
                            "",
                            "创建歌单",
                            type = CollectDirType.ADD
                        )
                    )
                }
                list.forEach {
                    // The DEFAULT type is decided by an exact name match; every other folder
                    // becomes USER.
                    if (it.name == "默认收藏歌单") {
                        it.type = CollectDirType.DEFAULT
                    } else {
                        it.type = CollectDirType.USER
                    }
                }
                datas.addAll(list)
                // Items loaded while in edit mode take on that mode, so their select markers show
                // at once.
                datas.forEach {
                    it.actionMode = currentActionMode
                }
                musicAdapter.notifyDataSetChanged()
            } else {
                // error
                showError()
            }
        }
    }

    /**
     * The dialog is dismissed even when data is null. The new folder goes before the first USER
     * entry, so [ADD, DEFAULT, a] becomes [ADD, DEFAULT, new, a]. With no USER entry, it is
     * appended.
     */
    override fun onCreateDir(data: MyCollectDirData?) {
        createDialog?.dismiss()
        data?.run {
            this.type = CollectDirType.USER
            val position = datas.indexOfFirst { it.type == CollectDirType.USER }
            if (position == -1) {
                datas.add(this)
            } else {
                datas.add(position, this)
            }
            musicAdapter.notifyDataSetChanged()
        }
    }

    /**
     * On success, setNormalMode also clears the remaining selections. On failure, the list and the
     * selection stay as they were.
     */
    override fun onDeleteResult(isSuc: Boolean, dirIds: List<String>) {
        if (isSuc) {
            datas.removeAll {
                dirIds.contains(it.id)
            }
            setNormalMode()
        } else {
            ToastUtils.showToast("网络繁忙，请稍后重试")
        }
    }

    /**
     * Selections are cleared before updateSelectAll so that deleteBtn.isEnabled computes false.
     * refreshUi then hides the panel and redraws.
     */
    fun setNormalMode() {
        currentActionMode = ActionMode.NORMAL
        datas.forEach {
            it.isSelected = false
        }
        updateSelectAll(false)
        refreshUi()
    }

    /**
     * The back press is consumed only to leave edit mode; in normal mode it falls through.
     */
    override fun onFragmentCustomBackPress(): Boolean {
        if (currentActionMode == ActionMode.NORMAL) {
            return false
        }
        setNormalMode()
        return true
    }

    override fun getData() {
        collectDirPresenter.getMusicListDir(musicalType)
    }

    override fun onCollectResult(isSuccess: Boolean) {

    }

    override fun onUnCollectResult(isSuccess: Boolean) {

    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        // The reload is deferred to resume, so events received while hidden cause one fetch.
        if (needRefresh) {
            getData()
            needRefresh = false
        }
    }

    override fun onDestroyView() {
        get<EventBus>().unregister(this)
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMusicDirRefreshEvent(event: MusicDirRefreshEvent) {
        // Events for another musicalType are ignored.
        if (event.musicalType == musicalType) {
            needRefresh = true
        }
    }

    /**
     * Inner class, so click handling can read datas and call updateSelectAll, showCreateDialog and
     * the fragment's fields.
     */
    inner class DirAdapter(
        context: Context,
        layoutId: Int,
        list: ArrayList<MyCollectDirData>
    ) :
        CommonAdapter<MyCollectDirData>(context, layoutId, list) {
        override fun convert(holder: ViewHolder, dirData: MyCollectDirData, position: Int) {
            holder.getView<ImageView>(R.id.iv_bg).run {
                // The ADD tile hides the background frame and the count, and shows the add icon
                // instead of a cover.
                if (dirData.type == CollectDirType.ADD) {
                    this.visibility = View.INVISIBLE
                    ImageLoader.loadResImage(R.drawable.music_dir_add_icon, holder.getView(R.id.iv_cover), 9)
                    holder.setVisible(R.id.tv_music_count, false)
                } else {
                    this.visibility = View.VISIBLE
                    ImageLoader.loadUrlImage(dirData.mainPic, holder.getView(R.id.iv_cover), 9)
                    holder.setVisible(R.id.tv_music_count, true)
                    // A count of 5 renders as "5首".
                    holder.setText(R.id.tv_music_count, "${dirData.count}首")
                }
            }
            holder.setText(R.id.tv_desc, dirData.name)
            holder.getView<ImageView>(R.id.iv_select).run {
                // The select marker appears only on USER folders, and only while the item is in
                // edit mode.
                if (dirData.actionMode == ActionMode.EDIT) {
                    visibility = if (dirData.type == CollectDirType.USER) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    if (dirData.isSelected) {
                        setImageResource(R.drawable.icon_message_edit_select)
                    } else {
                        setImageResource(R.drawable.loop_file_list_item_unselected_circlr)
                    }
                } else {
                    visibility = View.GONE
                }
            }

            // The handler reads the item's actionMode at click time, not when the row was bound.
            holder.convertView.setOnSingleClickListener {
                if (dirData.actionMode == ActionMode.EDIT) {
                    when (dirData.type) {
                        CollectDirType.ADD -> ToastUtils.showToast("编辑状态中不可创建歌单")
                        CollectDirType.DEFAULT -> ToastUtils.showToast("默认收藏歌单不可编辑")
                        else -> {
                            dirData.isSelected = !dirData.isSelected
                            // Recomputed over USER folders only. For example, two USER folders
                            // that are both selected give true, while the ADD and DEFAULT flags
                            // are ignored.
                            allSelected =
                                datas.filter { it.type == CollectDirType.USER }.all { it.isSelected }
                            updateSelectAll(allSelected)
                            // Only this row is redrawn; the bottom panel is updated through
                            // updateSelectAll.
                            notifyItemChanged(position)
                        }
                    }
                } else {
                    when (dirData.type) {
                        CollectDirType.ADD -> {
                            showCreateDialog()
                        }

                        else -> {
                            // DEFAULT and USER folders both open the detail screen with the same
                            // musicalType and pageSource.
                            ARouterUtil.goToCollectMusicDirDetail(
                                dirData.name,
                                dirData.id,
                                musicalType,
                                pageSource
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * The dialog is built on first call with a root-less inflated view. Cancel dismisses it and
     * clears the field. Confirm with an empty name only shows a toast and keeps the dialog open. A
     * non-empty name sends the request and clears the field; closing waits for onCreateDir.
     */
    fun showCreateDialog() {
        if (createDialog == null) {
            val view = LayoutInflater.from(context)
                .inflate(com.elterio.enyamusic.common.R.layout.creator_collect_music_list_view, null)
            val musicEt = view.findViewById<EditText>(com.elterio.enyamusic.common.R.id.file_name_et)
            // The fragment's context is cast to Activity for the dialog.
            createDialog = EnyaCustomViewDialog(context as Activity).apply {
                setCancelText("取消")
                setConfirmText("创建")
                setTitleText("创建收藏歌单")
                setCustomView(view, {
                    dismiss()
                    musicEt.setText("")
                }, {
                    val name = musicEt.text.toString()
                    if (name.isNotEmpty()) {
                        collectDirPresenter.createMusicListDir(musicalType, name)
                        musicEt.setText("")
                    } else {
                        ToastUtils.showToast("请输入收藏歌单名")
                    }
                })
            }
        }
        createDialog!!.show()
    }
}
