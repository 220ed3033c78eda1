/*
 * Shows a paged course-history list that mixes date header rows with class rows, and supports
 * pull-to-refresh, load-more and a manage mode for deleting several entries at once. Refresh,
 * load-more and getData ask the presenter for a page, and the presenter answers through
 * onCourseHistoryResult, which merges the rows into the shared mData list and redraws the adapter.
 * The page field must match the request in flight, because the result handler and showError both
 * read it. Deletion goes through the presenter too, and a successful delete reloads from page 1.
 */
package app.me.history

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.elterio.enyamusic.common.model.cp.CpSource
import app.util.ARouterUtil
import app.me.binding.ClassHistoryListBinding as ClassHistoryListViewLayoutBinding
import com.elterio.enyamusic.me.fragment.BaseManageFragment
import com.elterio.enyamusic.me.model.ClassHistoryItemData
import com.elterio.enyamusic.me.presenter.MyHistoryCoursePresenter
import app.me.coupon.ClassHistoryItemView as ClassHistoryClassItemView
import com.elterio.enyamusic.me.view.ClassHistoryDateItemView
import com.evrilin.android.common.ui.adapter.recyclerview.MultiItemTypeAdapter as BaseRecyclerAdapter
import com.evrilin.android.common.ui.view.FixLinearLayoutManager
import app.util2.ToastUtils
import kotlinx.coroutines.CoroutineScope

@Route(path = "/me/my_history/course/fragment")
class MyHistoryCourseFragment : BaseManageFragment<ClassHistoryListViewLayoutBinding, ClassHistoryItemData>(),
    MyHistoryCoursePresenter.IMyHistoryCourseView {
    /**
     * The host activity is cast to CoroutineScope, so first use throws ClassCastException if the
     * activity does not implement it.
     */
    private val presenter by lazy { MyHistoryCoursePresenter(requireActivity() as CoroutineScope, this) }
    /**
     * Holds the page last requested: load-more raises it before the call, and showError lowers it
     * again if that call fails.
     */
    var page: Int = 1
    /**
     * Remembered so onManage can turn load-more back on after leaving manage mode.
     */
    private var canLoadMore = false
    private val classHistoryClassItemView = ClassHistoryClassItemView()
    private val classHistoryDateItemView = ClassHistoryDateItemView()
    override fun getData() {
        presenter.getCourseHistory(page)
    }

    override fun initView() {
        mBinding?.run {
            srlRefresh.setEnableRefresh(true)
            srlRefresh.setEnableLoadMore(false)
            srlRefresh.setOnRefreshListener {
                page = 1
                // Only a provisional value, because onCourseHistoryResult sets it again from the
                // size of the returned page.
                srlRefresh.setEnableLoadMore(true)
                presenter.getCourseHistory(page)
            }
            srlRefresh.setOnLoadMoreListener {
                page++
                presenter.getCourseHistory(page)
            }
            classHistoryRv.layoutManager = FixLinearLayoutManager(context)
            classHistoryRv.adapter =
                BaseRecyclerAdapter<ClassHistoryItemData>(context, mData).also {
                    it.addDelegate(classHistoryDateItemView)
                    it.addDelegate(classHistoryClassItemView)
                    it.setOnItemClickListener(object :
                        BaseRecyclerAdapter.OnItemClickListener<ClassHistoryItemData> {
                        override fun onItemClick(
                            view: View?,
                            holder: RecyclerView.ViewHolder?,
                            position: Int,
                            data: ClassHistoryItemData
                        ) {
                            // In manage mode a tap toggles the row's selection, redraws just that
                            // row and tells the manage listener, instead of navigating.
                            if (isManageMode()) {
                                data.isSelect = !data.isSelect
                                classHistoryRv.adapter?.notifyItemChanged(position)
                                getManageListener()?.onSelectChanged()
                                return
                            }
                            data.run {
                                // Rows whose item is null do nothing when tapped.
                                data.item?.run {
                                    ARouterUtil.goToCourseDetail(courseId, CpSource.MY_HISTORY.source)
                                }
                            }
                        }

                        override fun onItemLongClick(
                            view: View?,
                            holder: RecyclerView.ViewHolder?,
                            position: Int,
                            data: ClassHistoryItemData?
                        ): Boolean {
                            // Returning true consumes the long press without any action.
                            return true
                        }
                    })
                }
        }
    }

    override fun onCourseHistoryResult(
        isSuccess: Boolean,
        result: ArrayList<ClassHistoryItemData>?
    ) {
        mBinding?.run {
            // Both are finished because either gesture may have started the request.
            srlRefresh.finishRefresh()
            srlRefresh.finishLoadMore()
            enyaErrorView.hide()
            if (isSuccess && result != null) {
                if (page == 1) {
                    mData.clear()
                }
                // Only rows with a non-null item count toward the page size. For example, 20 class
                // rows plus 3 date headers give itemCount 20, so more may follow, while 12 class
                // rows end paging.
                val itemCount = result.count { it.item != null }
                canLoadMore = itemCount == 20
                srlRefresh.setEnableLoadMore(canLoadMore)
                if (result.isNotEmpty()) {
                    setHasData(true)
                    // Drop date headers already shown at the end of the current list
                    val date = mData.lastOrNull { it.date.isNotEmpty() }
                    // If the list so far ends under header "05-12" and the new page starts with
                    // "05-12" again, every returned row dated "05-12" is removed. Class rows keep
                    // their blank date and stay.
                    date?.run {
                        result.removeAll { it.date == date.date }
                    }
                    mData.addAll(result)
                    classHistoryRv.adapter?.notifyDataSetChanged()
                } else {
                    // An empty first page shows the empty state, and an empty later page only
                    // shows the no-more footer.
                    if (page == 1) {
                        setHasData(false)
                        // The list was cleared above; the rows it showed go with it.
                        classHistoryRv.adapter?.notifyDataSetChanged()
                        enyaErrorView.showEmpty()
                    } else {
                        enyaErrorView.showNoMore()
                    }
                }
            } else {
                showError()
            }
        }
    }

    // Class rows have a blank date; date header rows are never selectable
    override fun getSelectedItems(): List<ClassHistoryItemData> =
        mData.filter { it.date.isBlank() }.filter { it.isSelect && it.item != null }

    override fun isAllItemSelected(): Boolean {
        // An empty list counts as not all selected. A list holding only headers yields true,
        // because all() over an empty filter is true.
        return if (mData.isEmpty()) {
            false
        } else
            mData.filter { it.date.isBlank() }.all { it.isSelect }
    }

    override fun isNoneItemSelected(): Boolean {
        if (mData.isEmpty()) {
            return true
        }
        return mData.filter { it.date.isBlank() }.all {
            !it.isSelect
        }
    }

    override fun onManage(isManageMode: Boolean) {
        mBinding?.run {
            // Refresh and load-more are blocked while managing, so the list cannot change under a
            // selection. Leaving manage mode clears every selection flag.
            srlRefresh.setEnableRefresh(!isManageMode)
            srlRefresh.setEnableLoadMore(canLoadMore && !isManageMode)
            classHistoryClassItemView.setManageMode(isManageMode)
            if (!isManageMode) {
                mData.forEach {
                    it.isSelect = false
                }
            }
            classHistoryRv.adapter?.notifyDataSetChanged()
        }
    }

    override fun onSelectAll(isSelectAll: Boolean) {
        mData.forEach { it.isSelect = isSelectAll }
        mBinding?.classHistoryRv?.adapter?.notifyDataSetChanged()
    }

    override fun deleteSelected() {
        // The !! holds because getSelectedItems keeps only rows whose item is non-null.
        presenter.deleteCourseHistory(getSelectedItems().map { it.item!!.id })
    }

    override fun onDeleteCourseHistoryResult(isSuccess: Boolean) {
        mBinding?.run {
            if (isSuccess) {
                // The manage state is reset, and the list is reloaded from page 1 because the
                // removed rows shift later pages.
                getManageListener()?.reset()
                page = 1
                presenter.getCourseHistory(page)
            } else {
                ToastUtils.show("删除失败，请稍后再试")
            }
        }
    }

    private fun showError() {
        mBinding?.run {
            enyaErrorView?.run {
                // A failed first page replaces the list with an error view whose retry reloads
                // page 1. A failed later page rolls page back so the next load-more asks for the
                // same page again.
                if (page == 1) {
                    setHasData(false)
                    showError {
                        page = 1
                        presenter.getCourseHistory(page)
                    }
                } else {
                    page--
                    showLoadMoreError()
                }
            }
        }
    }
}
