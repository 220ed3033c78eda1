/*
 * Shows the collected music of one directory as a paged list, and lets the user select items to
 * delete or move, or drag them into a new order. getData, pull-to-refresh, load-more and like
 * events all ask NewCollectPresenter for a page; its callback onGetCollectListInfo2 fills datas,
 * the list the adapter renders. setActionMode switches between NORMAL, EDIT and INDEX. If the
 * whole list isn't loaded yet, it first requests everything and finishes the switch when that
 * response arrives. dataLoadCallback tells the host whether the list ended up empty. initView must
 * run first, since it injects the route arguments and registers for events that onDestroy
 * unregisters.
 */
package com.elterio.enyamusic.me.fragment

import android.app.Activity
import android.view.View

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.elterio.enyamusic.common.activity.BaseBindingActivity
import com.elterio.enyamusic.common.event.MusicDirRefreshEvent
import com.elterio.enyamusic.common.event.MusicLikeEvent
import app.common.fragment.BaseBindingFragment
import com.elterio.enyamusic.common.model.ActionMode
import com.elterio.enyamusic.common.model.MyCollectMusicBean
import com.elterio.enyamusic.common.model.ReIndexModel
import app.common.ui.dialog.EnyaCommonDialog as CommonDialog
import com.elterio.enyamusic.common.view.CollectMusicBottomView
import app.me.adapter.CollectMusicItemAdapter
import app.me.binding.FragmentCollectMusicBinding
import com.elterio.enyamusic.me.presenter.NewCollectPresenter
import com.evrilin.android.common.api.model.ApiPageResult
import com.evrilin.android.common.ui.view.FixLinearLayoutManager

import app.util2.AppUtils2
import app.util2.ToastUtils.ToastHelper
import app.util2.EventBus
import com.lxj.xpopup.XPopup

import java.util.ArrayList
import java.util.Collections

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import org.koin.android.ext.android.get
import com.scwang.smartrefresh.layout.api.RefreshLayout

@Route(path = "/me/my_collect/music/fragment")
class CollectMusicFragment : BaseBindingFragment<FragmentCollectMusicBinding>(),
    NewCollectPresenter.INewCollectPresenter, CollectMusicBottomView.CollectMusicBottomCallback,
    CollectMusicItemAdapter.ICollectMusicItemCallback {

    /**
     * Created in initAdapter, attached to the list only in INDEX mode and detached again in
     * NORMAL, so dragging works only while reordering.
     */
    private var itemTouchHelper: ItemTouchHelper? = null

    /**
     * Filled by the ARouter inject call in initView; sent as the categoryId of every load and
     * compared against the move target in onMoveResult.
     */
    @Autowired
    @JvmField
    var dirId: String = ""

    @Autowired
    @JvmField
    var musicalType: Int = 0

    @Autowired
    @JvmField
    var pageSource: String = ""

    /**
     * One-based page index; setPage(1) also clears allDataLoaded so a fresh load can reopen
     * paging.
     */
    private var page: Int = 1

    /**
     * Holds the requested mode even while a full load is pending, so the edit-load branch of
     * onGetCollectListInfo2 can reapply it.
     */
    private var currentActionMode: ActionMode = ActionMode.NORMAL
    /**
     * Passed to the adapter by reference, so every change here must be followed by a notify call
     * for the list to redraw.
     */
    private val datas = ArrayList<MyCollectMusicBean>()
    /**
     * Snapshot taken on entering INDEX so that leaving INDEX through setActionMode(NORMAL) can
     * throw away a drag order that was never saved.
     */
    private val beforeReIndexDatas: ArrayList<MyCollectMusicBean> = ArrayList()

    private var selectAll: Boolean = false

    private var dataLoadCallback: ((Boolean) -> Unit)? = null //true 代表数据为空

    /**
     * First used in initAdapter, which runs after inject, so the adapter gets the injected
     * pageSource.
     */
    private val musicAdapter: CollectMusicItemAdapter by lazy {
        CollectMusicItemAdapter(requireContext(), datas, pageSource, this)
    }

    private val collectPresenter: NewCollectPresenter by lazy {
        NewCollectPresenter(activity as BaseBindingActivity<*>, this)
    }

    private val collectMusicBottomView: CollectMusicBottomView by lazy {
        CollectMusicBottomView(requireContext()).apply {
            setCollectMusicBottomCallback(this@CollectMusicFragment)
        }
    }

    /**
     * Restarts at page 1 and also reloads the bottom view's directory list for the current
     * musicalType.
     */
    override fun getData() {
        setPage(1)
        getMusicList(page)
        getBottomView().getDirList(musicalType)
    }

    private fun updateSelectAllState(select: Boolean) {
        selectAll = select
        binding?.run {
            bottomEditPanelSelectAllImg.setImageResource(
                if (select) com.elterio.enyamusic.me.R.drawable.icon_message_edit_select
                else com.elterio.enyamusic.me.R.drawable.loop_file_list_item_unselected_circlr
            )
            // Delete and move are enabled when select-all is on or at least one item is selected.
            // For example, with select false and one checked item, both buttons stay enabled.
            var allNoSelect = select
            if (!allNoSelect) {
                allNoSelect = datas.any { it.isSelect }
            }
            deleteBtn.isEnabled = allNoSelect
            moveBtn.isEnabled = allNoSelect
        }
    }

    private fun getPresenter() = collectPresenter

    private fun getBottomView() = collectMusicBottomView

    private fun getMusicList(pageIndex: Int) {
        getPresenter().loadCollectList(
            categoryId = dirId,
            musicalType = musicalType,
            pageIndex = pageIndex
        )
    }

    private fun setPage(page: Int) {

        if (page == 1) {
            allDataLoaded = false
        }

        this.page = page
    }

    /**
     * True once the server has nothing more to send: a short page, or a full edit load.
     * setActionMode checks it before entering EDIT or INDEX.
     */
    private var allDataLoaded = false

    private fun initAdapter() {
        // Only vertical drags are allowed; the swipe flags are 0, so onSwiped is never used.
        itemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                val dragFlags =
                    ItemTouchHelper.UP or ItemTouchHelper.DOWN
                return makeMovementFlags(dragFlags, 0)
            }

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                val fromPosition = viewHolder.adapterPosition
                val toPosition = target.adapterPosition
                // Swapping one step at a time shifts the items in between. Moving from 1 to 3
                // swaps (1,2), then (2,3), so the dragged item lands at 3 and the others move up
                // by one, which matches notifyItemMoved.
                if (fromPosition < toPosition) {
                    for (i in fromPosition until toPosition) {
                        Collections.swap(datas, i, i + 1)
                    }
                } else {
                    for (i in fromPosition downTo toPosition + 1) {
                        Collections.swap(datas, i, i - 1)
                    }
                }
                musicAdapter.notifyItemMoved(fromPosition, toPosition)
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

            }
        })
        binding?.run {
            val itemAnimator = recyclerView.itemAnimator
            // Turning off change animations lets the many notifyDataSetChanged calls rebind rows
            // without a crossfade.
            if (itemAnimator is androidx.recyclerview.widget.SimpleItemAnimator) {
                itemAnimator.supportsChangeAnimations = false
            }
            recyclerView.itemAnimator?.changeDuration = 0L
            recyclerView.layoutManager = FixLinearLayoutManager(context)
            recyclerView.adapter = musicAdapter
        }
    }

    private fun refreshData(it: RefreshLayout) {
        setPage(1)
        getMusicList(page)
    }

    private fun loadMoreData(it: RefreshLayout) {
        setPage(page + 1)
        getMusicList(page)
    }

    override fun initView() {
        get<ARouter>().inject(this)
        get<EventBus>().register(this)
        initAdapter()
        binding?.run {
            // Load-more stays off until a response returns a full page.
            srlRefresh.setEnableLoadMore(false)
            srlRefresh.setOnRefreshListener {
                refreshData(it)
            }
            srlRefresh.setOnLoadMoreListener {
                loadMoreData(it)
            }
            bottomSelectAllBtn.setOnClickListener {
                if (!AppUtils2.isDoubleClick()) {
                    // Toggles against the stored selectAll flag, not against what the items hold.
                    val selectedAll = !selectAll
                    datas.forEach {
                        it.isSelect = selectedAll
                    }
                    musicAdapter.notifyDataSetChanged()
                    updateSelectAllState(selectedAll)
                }
            }
            bottomMovePanel.setOnClickListener {
                if (!AppUtils2.isDoubleClick()) {
                    // Sends the current, possibly dragged, order with one-based positions: the
                    // first row gets 1. The reIndex result itself is ignored by onReIndex.
                    getPresenter().reIndex(
                        dirId,
                        datas.mapIndexed { index, it ->
                            ReIndexModel(
                                index + 1,
                                it.infoId,
                                it.id
                            )
                        }
                    )
                    // Setting currentActionMode to NORMAL before setActionMode skips the restore
                    // from beforeReIndexDatas, so the saved drag order stays on screen.
                    currentActionMode = ActionMode.NORMAL
                    setActionMode(ActionMode.NORMAL)
                    dataLoadCallback?.invoke(datas.isEmpty())
                }
            }
            deleteBtn.setOnClickListener {
                if (!AppUtils2.isDoubleClick()) {
                    // The list is updated only later, in onDeleteResult, and only if the delete
                    // succeeded.
                    getPresenter().delete(datas.filter { it.isSelect }.map { it.infoId })
                }
            }
            moveBtn.setOnClickListener {
                if (!AppUtils2.isDoubleClick()) {
                    // The selected ids are handed to the bottom view before it is shown; the
                    // outcome arrives through onMoveResult.
                    getBottomView().move(datas.filter { it.isSelect }.map { it.infoId })

                    XPopup.Builder(context).asCustom(getBottomView()).show()
                }
            }
        }
    }

    override fun onGetCollectListInfo2(result: ApiPageResult<MyCollectMusicBean>?, isEdit: Boolean) {
        binding?.run {
            enyaErrorView.hide()
            srlRefresh.finishRefresh()
            srlRefresh.finishLoadMore()
            if (result != null) {
                srlRefresh.setEnableRefresh(true)
                // a full page of 20 means more may follow
                srlRefresh.setEnableLoadMore(result.records.size == 20)
                // With 20 records, more may follow; with 13, the list is complete. An edit load
                // always counts as complete, since it asks for up to 1000 records at once.
                allDataLoaded = isEdit || result.records.size != 20
                // Normal paging: an empty later page changes nothing, while page 1 replaces the
                // list and any later page appends to it.
                if (!isEdit) {
                    if (result.records.isEmpty()) {
                        if (page == 1) {
                            datas.clear()
                            musicAdapter.notifyDataSetChanged()
                            enyaErrorView.showEmpty()
                            dataLoadCallback?.invoke(true)
                        }
                    } else {
                        if (page == 1) {
                            datas.clear()
                        }

                        result.records.forEach { it.setActionMode(ActionMode.NORMAL) }
                        datas.addAll(result.records)
                        musicAdapter.notifyDataSetChanged()
                        dataLoadCallback?.invoke(false)
                    }
                } else {
                    // Edit load: a non-empty result replaces the whole list and reapplies the
                    // pending mode, which now passes the allDataLoaded check. An empty result
                    // leaves datas untouched.
                    if (result.records.isEmpty()) {
                        enyaErrorView.showEmpty()
                    } else {
                        datas.clear()
                        datas.addAll(result.records)
                        musicAdapter.notifyDataSetChanged()
                        setActionMode(currentActionMode)
                    }
                    dataLoadCallback?.invoke(result.records.isEmpty())
                }
            } else {
                // A null result counts as a failure; the host is told false so it doesn't show its
                // empty state.
                showError()
                dataLoadCallback?.invoke(false)
            }
        }
    }

    override fun onDeleteResult(isSuccess: Boolean, tablatureIds: List<String>) {
        if (isSuccess) {
            ToastHelper.show("删除成功！")
            // Removes items by infoId, using the ids sent with the request rather than the current
            // selection.
            val deleted = datas.filter { tablatureIds.contains(it.infoId) }
            datas.removeAll { deleted.contains(it) }
            setActionMode(ActionMode.NORMAL)
            if (datas.isEmpty()) {
                binding?.enyaErrorView?.showEmpty()
            }
            dataLoadCallback?.invoke(datas.isEmpty())

            // Posts the musicalType so subscribers to MusicDirRefreshEvent can refresh.
            get<EventBus>().post(MusicDirRefreshEvent(musicalType))
        } else {
            ToastHelper.show("网络繁忙，请稍后重试")
        }
    }

    override fun onMoveResult(moveTablatureIds: List<String>, targetDirId: String) {
        // A move into the directory already shown leaves the list as it is.
        if (targetDirId != dirId) {
            val find = datas.filter { moveTablatureIds.contains(it.infoId) }
            datas.removeAll { find.contains(it) }
            setActionMode(ActionMode.NORMAL)
            if (datas.isEmpty()) {
                binding?.apply {
                    enyaErrorView?.showEmpty()
                }
            }
            dataLoadCallback?.invoke(datas.isEmpty())
            get<EventBus>().post(MusicDirRefreshEvent(musicalType))
        }
    }

    override fun onReIndex(success: Boolean) {

    }

    private fun showError() {
        binding?.run {
            // The retry action reloads from page 1 through getData.
            enyaErrorView.showError {
                getData()
            }
        }
    }

    fun setDataLoadCallback(onLoadDataComplete: (Boolean) -> Unit) {
        this.dataLoadCallback = onLoadDataComplete
    }

    fun setActionMode(mode: ActionMode) {

        // When not everything is loaded, this records the mode, asks for page 1 in edit mode with
        // a size of 1000, and returns. The response then calls setActionMode again with the same
        // mode.
        if ((mode == ActionMode.EDIT || mode == ActionMode.INDEX) && !allDataLoaded) {
            currentActionMode = mode
            // edit and reorder work on the whole list, so load all of it first
            getPresenter().loadCollectList(dirId, musicalType, 1, true, 1000)
            return
        }
        binding?.apply {
            when (mode) {
                ActionMode.EDIT -> {
                    datas.forEach {
                        it.setActionMode(mode)
                    }

                    musicAdapter.notifyDataSetChanged()

                    bottomEditPanel.visibility = View.VISIBLE
                }

                ActionMode.INDEX -> {

                    // The snapshot copies item references, not the items, so per-item flags
                    // changed later also show in the restored list.
                    beforeReIndexDatas.clear()
                    beforeReIndexDatas.addAll(datas)

                    datas.forEach {
                        it.setActionMode(mode)
                    }

                    musicAdapter.notifyDataSetChanged()

                    bottomMovePanel.visibility = View.VISIBLE

                    itemTouchHelper?.apply {
                        attachToRecyclerView(recyclerView)
                    }
                }

                ActionMode.NORMAL -> {
                    // Restores the pre-drag order only when leaving INDEX with currentActionMode
                    // still INDEX, as when the host cancels reordering.
                    if (currentActionMode == ActionMode.INDEX) {
                        datas.clear()
                        datas.addAll(beforeReIndexDatas)
                    }

                    // Every item also loses its selection, which is why the select-all state is
                    // reset below.
                    datas.forEach {
                        it.setActionMode(mode)
                        it.isSelect = false
                    }

                    musicAdapter.notifyDataSetChanged()

                    bottomEditPanel.visibility = View.GONE
                    bottomMovePanel.visibility = View.GONE

                    itemTouchHelper?.apply {
                        attachToRecyclerView(null)
                    }

                    updateSelectAllState(false)
                }

                else -> {}
            }
        }
        // Any other mode is only recorded; the panels stay as they were.
        currentActionMode = mode
    }

    override fun onEditAction(data: MyCollectMusicBean) {
        data.isSelect = !data.isSelect
        // The select-all icon turns on only when every item is selected. On an empty list, all
        // returns true.
        updateSelectAllState(datas.all { it.isSelect })
        musicAdapter.notifyDataSetChanged()
    }

    override fun onOfflineAction(data: MyCollectMusicBean) {
        showDelView(data)
    }

    /**
     * Any like change reloads the first page and replaces the current list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun musicLikeChange(musicLikeEvent: MusicLikeEvent?) {
        setPage(1)
        getMusicList(page)
    }

    /**
     * Matches the register call in initView, so this fragment stops receiving events once it is
     * destroyed.
     */
    override fun onDestroy() {
        get<EventBus>().unregister(this)
        super.onDestroy()
    }

    /**
     * Offered for items that have gone offline; confirming removes just this one item through the
     * same delete path, while cancelling does nothing.
     */
    private fun showDelView(recordsBean: MyCollectMusicBean) {
        CommonDialog.Companion.Builder(context as Activity)
            .setTitleContent("温馨提示")
            .setConfirmContent("取消收藏")
            .setCancelContent("下次再说")
            .setMsgContent("该曲谱已下架,是否取消收藏")
            .setOnClickDialogBtn(object : CommonDialog.IEnyaCommonDialog {
                override fun onClickConfirm() {
                    getPresenter().delete(listOf(recordsBean.infoId))
                }

                override fun onClickCancel() {

                }

            }).build().show()
    }
}
