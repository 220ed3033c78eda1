/*
 * Shows the user's collected music lists for one musicalType as a three-column grid, where the
 * user can create, open and bulk-delete lists. getData asks CollectDirPresenter for the lists, and
 * its callbacks (onDirList, onCreateDir, onDeleteResult) rewrite the shared dataList and then
 * redraw musicAdapter. Two property setters drive manage mode: setting mIsManageMode rewrites each
 * entry's actionMode and selection and swaps the panels, while setting mIsSelectAll updates the
 * select-all icon and the delete button. Only USER entries can be chosen for deletion, so the ADD
 * placeholder and the DEFAULT list are protected. The EventBus registration made in initView is
 * undone in onDestroyView.
 */
package com.elterio.enyamusic.me.fragment

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.elterio.enyamusic.common.activity.BaseBindingActivity
import com.elterio.enyamusic.common.event.MusicDirRefreshEvent
import com.elterio.enyamusic.common.event.MusicLikeEvent
import com.elterio.enyamusic.common.model.ActionMode
import com.elterio.enyamusic.common.model.CollectDirType
import com.elterio.enyamusic.common.model.MyCollectDirData
import com.elterio.enyamusic.common.model.cp.CpSource
import app.collect.presenter.CollectDirPresenter
import app.util.ARouterUtil
import app.common.ui.dialog.EnyaCommonDialog
import app.common.ui.dialog.EnyaCustomViewDialog
import com.elterio.enyamusic.me.R
import app.me.binding.MyMusicCollectMusicDirBinding as FragmentMyMusicCollectMusicDirBinding
import com.elterio.enyamusic.me.iterfaces.IManageFragment
import app.me.coupon.MyCollectDirItemView as MyMusicCollectDirItemView
import com.evrilin.android.common.ui.adapter.recyclerview.MultiItemTypeAdapter
import common.ui.utils.setOnSingleClickListener
import com.evrilin.android.common.ui.view.FixGridLayoutManager
import app.util2.ToastUtils
import app.util2.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.get

@Route(path = "/me/my_music/collect/music/dir/fragment")
class MyMusicCollectDirFragment : BaseManageFragment<FragmentMyMusicCollectMusicDirBinding, MyCollectDirData>(),
    IManageFragment, CollectDirPresenter.ICollectDirPresenter {

    /**
     * Built on the first showCreateDialog call and reused afterwards; onCreateDir dismisses it
     * once the presenter answers.
     */
    private var createDialog: EnyaCustomViewDialog? = null

    /**
     * Filled from the route arguments by the ARouter inject call in initView, so it must not be
     * read before initView runs.
     */
    @JvmField
    @Autowired
    var musicalType: Int = 0

    /**
     * Order matters in this setter: onManage first resets every entry's mode and selection, then
     * leaving manage mode also clears select-all, and only then are the Done button, edit entry
     * and bottom panel swapped.
     */
    private var mIsManageMode = false
        set(value) {
            field = value
            resetTopUi(value)
            onManage(value)
            if (!value) {
                mIsSelectAll = false
            }
            binding?.apply {
                tvDone.visibility = if (value) View.VISIBLE else View.GONE
                llEdit.visibility = if (value) View.GONE else View.VISIBLE
                bottomEditPanel.visibility = if (value) View.VISIBLE else View.GONE
            }
        }

    private var mIsSelectAll = false
        set(value) {
            field = value
            binding?.apply {
                bottomEditPanelSelectAllImg.setImageResource(
                    if (value) R.drawable.icon_message_edit_select
                    else R.drawable.loop_file_list_item_unselected_circlr
                )
                // Enabled when select-all is on or at least one USER entry is selected; with
                // nothing selected the button stays disabled.
                deleteBtn.isEnabled = value || !isNoneItemSelected()
            }
        }


    /**
     * Created lazily on first use, so the host activity must be a BaseBindingActivity by then or
     * the cast throws.
     */
    private val collectDirPresenter: CollectDirPresenter by lazy {
        CollectDirPresenter(activity as BaseBindingActivity<*>, this)
    }

    /**
     * Set by a matching refresh event and consumed in onFragmentResume, so the reload waits until
     * the fragment is visible again.
     */
    private var isNeedRefresh:Boolean = false

    override fun initView() {
        // Injection runs first so musicalType holds the route value before any load or event
        // comparison uses it.
        get<ARouter>().inject(this)
        get<EventBus>().register(this)
        initAdapter()
        binding?.apply {
            flEdit.setOnSingleClickListener {
                mIsManageMode = !mIsManageMode
            }

            bottomSelectAllBtn.setOnSingleClickListener {
                val selectAll = !mIsSelectAll
                // This marks every entry, ADD and DEFAULT included, but deletion later filters to
                // USER entries, so the protected entries are never sent.
                dataList.forEach { item ->
                    item.isSelected = selectAll
                }
                musicAdapter.notifyDataSetChanged()
                mIsSelectAll = selectAll
            }

            deleteBtn.setOnSingleClickListener {
                EnyaCommonDialog.Companion.Builder(requireActivity())
                    .setTitleContent("提示")
                    .setCancelContent("取消")
                    .setConfirmContent("确定")
                    .setMsgContent("是否确定删除歌单？删除后，该歌单的曲谱将被取消收藏")
                    .setOnClickDialogBtn(object : EnyaCommonDialog.IEnyaCommonDialog {
                        override fun onClickCancel() {}
                        override fun onClickConfirm() {
                            // Only selected USER ids are sent; the list itself changes later, in
                            // onDeleteResult, once the presenter reports success.
                            collectDirPresenter.delete(dataList.filter { it.type == CollectDirType.USER && it.isSelected }
                                .map { it.id })
                        }
                    }).build().show()
            }
        }
        bindManageFragment(this)
    }


    override fun reset() {
        mIsManageMode = false
        mIsSelectAll = false
        updateSelectAll(false)
        resetTopUi(false)
    }

    private fun initAdapter() {
        binding?.apply {
            recyclerView.itemAnimator?.also {
                if (it is SimpleItemAnimator) {
                    // Change animations are turned off so the frequent notifyDataSetChanged calls
                    // that toggle selection redraw cells in place without a cross-fade.
                    it.supportsChangeAnimations = false
                }
            }
            recyclerView.itemAnimator?.changeDuration = 0
            // Three columns here must match the divisor used for the last-row marking in
            // onDirList.
            recyclerView.layoutManager = FixGridLayoutManager(context, 3)
            recyclerView.adapter = musicAdapter
            musicAdapter.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener<MyCollectDirData> {
                override fun onItemLongClick(
                    view: View?, holder: RecyclerView.ViewHolder?, position: Int, data: MyCollectDirData?
                ): Boolean {
                    // Returning true consumes long presses, so they do nothing.
                    return true
                }

                override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int, data: MyCollectDirData) {
                    // In edit mode the ADD and DEFAULT cells only show a toast, and any other cell
                    // flips its own selection and refreshes the select-all state.
                    if(data.actionMode == ActionMode.EDIT){
                        when(data.type){
                            CollectDirType.ADD->{
                                ToastUtils.toastHelper.show("编辑状态中不可创建歌单")
                            }
                            CollectDirType.DEFAULT->{
                                ToastUtils.toastHelper.show("默认收藏歌单不可编辑")
                            }
                            else->{
                                data.isSelected = !data.isSelected
                                manageFragment?.refreshTopUi()
                            }
                        }
                    }else{
                        when(data.type){
                            CollectDirType.ADD->showCreateDialog()
                            else->{
                                // Outside edit mode, tapping any list other than ADD opens its
                                // detail page with its name, id, the current musicalType and the
                                // my-favourites source.
                                ARouterUtil.goToCollectMusicDirDetail(data.name,data.id,musicalType,CpSource.MY_FAVOR.source)
                            }
                        }
                    }
                }
            })
        }
    }

    private fun showError() {
        binding?.apply {
            // The retry action simply repeats getData, so a successful retry ends up in onDirList,
            // which hides the error view.
            enyaErrorView?.showError(retry = {
                getData()
            })
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMusicDirRefreshEvent(event: MusicDirRefreshEvent) {
        // Events for another musicalType are ignored, so each instance reloads only its own lists.
        if (event.musicalType == musicalType) {
            isNeedRefresh = true
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMusicLikeEvent(event: MusicLikeEvent) {
        // Unlike the refresh event, a like event reloads at once and for any musicalType.
        getData()
    }

    private val myMusicCollectDirItemView = MyMusicCollectDirItemView()

    /**
     * The adapter wraps dataList itself, so callbacks change the data by mutating that list and
     * then calling notifyDataSetChanged.
     */
    private val musicAdapter: MultiItemTypeAdapter<MyCollectDirData> by lazy {
        MultiItemTypeAdapter<MyCollectDirData>(context, dataList).apply {
            addDelegate(myMusicCollectDirItemView)
        }
    }

    override fun onDestroyView() {
        get<EventBus>().unregister(this)
        super.onDestroyView()
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        if(isNeedRefresh){
            getData()
            isNeedRefresh = false
        }
    }

    /**
     * A null list means the load failed and shows the error view; a non-null list, even an empty
     * one, rebuilds the grid with at least the ADD cell.
     */
    override fun onDirList(list: ArrayList<MyCollectDirData>?) {
        binding?.apply {
            enyaErrorView.hide()
            if (list != null) {
                dataList.clear()
                // The ADD placeholder always takes index 0, so a server list of n entries yields n
                // + 1 cells.
                dataList.add(MyCollectDirData(id = "", name = "创建歌单", type = CollectDirType.ADD))
                list.forEach {
                    // The type is chosen by the list name alone: an exact match with the fixed
                    // default name becomes DEFAULT, and everything else becomes USER.
                    if (it.name == "默认收藏歌单") {
                        it.type = CollectDirType.DEFAULT
                    } else {
                        it.type = CollectDirType.USER
                    }
                    // Every flag is cleared first so entries reused from an earlier load do not
                    // keep a stale last-row mark.
                    it.isLastLine = false
                }
                dataList.addAll(list)

                // mark the items of the last grid row (3 columns, first item is the "create" entry)
                val lastLineCount = dataList.size % 3
                // The remainder is taken over all cells, including the "create" entry at index 0;
                // when it is 0, the last three entries are marked.
                dataList.takeLast(if(lastLineCount == 0) 3 else lastLineCount).forEach {
                    // For example, four server lists give five cells, 5 % 3 = 2, so the last two
                    // cells form the partly filled bottom row and get marked.
                    it.isLastLine = true
                }
                musicAdapter.notifyDataSetChanged()
            } else {
                showError()
            }
        }
    }

    override fun onCreateDir(data: MyCollectDirData?) {
        createDialog?.dismiss()
        if (data != null) {
            // The returned entry is treated as a user list so it can be selected and deleted like
            // the others.
            data.type = CollectDirType.USER
            dataList.apply {
                // The new list goes before the first existing user list, right after ADD and
                // DEFAULT; for example [ADD, DEFAULT, A, B] becomes [ADD, DEFAULT, new, A, B], and
                // with no user lists it is appended.
                val userIndex = indexOfFirst { it.type == CollectDirType.USER }
                if (userIndex == -1) {
                    add(data)
                } else {
                    add(userIndex, data)
                }
            }
            musicAdapter.notifyDataSetChanged()
        }
    }


    override fun getData() {
        collectDirPresenter.getMusicListDir(musicalType)
    }

    fun showCreateDialog() {
        // The custom view and its text field are captured by the callbacks below, so they live as
        // long as the cached dialog.
        if (createDialog == null) {
            val view = LayoutInflater.from(context)
                .inflate(com.elterio.enyamusic.common.R.layout.creator_collect_music_list_view, null)

            val nameEdt = view.findViewById<EditText>(com.elterio.enyamusic.common.R.id.file_name_et)
            createDialog = EnyaCustomViewDialog(context as Activity).apply {
                setCancelText("取消")
                setConfirmText("创建")
                setTitleText("创建收藏歌单")
                // Cancel closes the dialog and clears the typed name.
                setCustomView(view, {
                    dismiss()
                    nameEdt.setText("")
                }, {
                    val fileName = nameEdt.text.toString()
                    // A non-empty name is sent to the presenter and the field is cleared, but the
                    // dialog stays open until onCreateDir dismisses it; an empty name only shows a
                    // toast.
                    if (fileName.isNotEmpty()) {
                        collectDirPresenter.createMusicListDir(musicalType, fileName)
                        nameEdt.setText("")
                    } else {
                        ToastUtils.toastHelper.show("请输入收藏歌单名")
                    }
                })
            }
        }
        createDialog!!.show()
    }

    override fun onCollectResult(b: Boolean) {}

    override fun onUnCollectResult(b: Boolean) {}

    override fun onDeleteResult(b: Boolean, ids: List<String>) {
        if (b) {
            // Entries are removed by id match, so any entry whose id appears in ids disappears.
            dataList.removeAll { ids.contains(it.id) }
            manageFragment?.reset()
        } else {
            ToastUtils.toastHelper.show("网络繁忙，请稍后重试")
        }
    }

    override fun onFragmentCustomBackPress(): Boolean = true

    override fun refreshTopUi() {
        // Select-all is derived from the USER entries only, so the state of ADD and DEFAULT never
        // affects it.
        mIsSelectAll = isAllItemSelected()
        musicAdapter.notifyDataSetChanged()
    }

    override fun deleteSelected() {
        collectDirPresenter.delete(getSelectedItems().map { it.id })
    }

    override fun getSelectedItems(): List<MyCollectDirData> {
        return dataList.filter { it.type == CollectDirType.USER && it.isSelected }
    }

    override fun isAllItemSelected(): Boolean {
        // With no USER entries at all, all() returns true.
        return dataList.filter { it.type == CollectDirType.USER }.all { it.isSelected }
    }

    override fun isNoneItemSelected(): Boolean {
        return dataList.filter { it.type == CollectDirType.USER }.none { it.isSelected }
    }

    override fun onManage(flag: Boolean) {
        // Every entry is switched, ADD and DEFAULT included, so the click handler can read the
        // mode from whichever cell is tapped, and all selections start empty in the new mode.
        dataList.forEach {
            it.actionMode = if (flag) ActionMode.EDIT else ActionMode.NORMAL
            it.isSelected = false
        }
        musicAdapter.notifyDataSetChanged()
    }

    override fun onSelectAll(flag: Boolean) {
        dataList.filter { it.type == CollectDirType.USER }.forEach {
            it.isSelected = flag
        }
        musicAdapter.notifyDataSetChanged()
    }
}
