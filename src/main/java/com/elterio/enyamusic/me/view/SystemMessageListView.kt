/*
 * Shows the system notices as a paged list driven by SystemMessagePresenter, using the host
 * activity as coroutine scope and loading indicator. load takes the page number from the adapter.
 * onGetPushMessageListInfo fills the list or shows the error, empty or load-more-failed state. A
 * tap on a row and a tap on its detail button share one path: it clears an unread dot, tells the
 * server, and opens the notice's link in the web page when there is one. One-key read reloads the
 * list from the first page.
 */
package com.elterio.enyamusic.me.view

import android.widget.FrameLayout
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import app.me.adapter.SystemMessageAdapter
import app.me.binding.SystemMessageListViewBinding
import app.util.ARouterUtil
import com.elterio.enyamusic.common.activity.BaseBindingActivity
import com.elterio.enyamusic.me.model.PushRecordsBean
import com.elterio.enyamusic.me.presenter.SystemMessagePresenter
import com.evrilin.android.common.api.model.ApiPageResult

/** Message centre page: system notices, with red dots, detail links and one-key read. */
class SystemMessageListView(private val activity: BaseBindingActivity<*>) : FrameLayout(activity),
    SystemMessagePresenter.IMessageSystemActivityPresenter {

    private val binding = SystemMessageListViewBinding.inflate(LayoutInflater.from(context), this, true)
    private val adapter = SystemMessageAdapter()
    private val presenter = SystemMessagePresenter(activity, this)

    init {
        binding.rvMessage.layoutManager = LinearLayoutManager(context)
        binding.rvMessage.adapter = adapter
        adapter.loadMoreModule.setOnLoadMoreListener { load(false) }
        adapter.setOnItemClickListener { _, _, position -> open(adapter.getItem(position)) }
        // The detail button must be registered as a child click view, or its taps never reach the
        // child click listener below.
        adapter.addChildClickViewIds(com.elterio.enyamusic.me.R.id.goToMsgDetailBtn)
        adapter.setOnItemChildClickListener { _, _, position -> open(adapter.getItem(position)) }
        binding.systemOneKeyReadView.setOnOneKeyReadClick { presenter.oneKeyReadStatus() }
    }

    private fun open(item: PushRecordsBean) {
        // The dot is cleared locally before the server answers, so the row updates at once.
        if (item.ismShowRedDot()) {
            item.setmShowRedDot(false)
            adapter.refreshItem(item)
            presenter.updateMsgReadStatus(item.id)
        }
        // A notice without a link is only marked read. A null title opens the link with an empty
        // title.
        if (!item.infoUrl.isNullOrEmpty()) ARouterUtil.goToWeb(item.title ?: "", item.infoUrl)
    }

    fun load(isRefresh: Boolean) {
        presenter.getPushMessageListInfo(adapter.nextPage(isRefresh), isRefresh)
    }

    override fun onGetPushMessageListInfo(pushMessageListData: ApiPageResult<PushRecordsBean>?, isRefresh: Boolean) {
        if (pushMessageListData == null) {
            // A null result means the request failed. A failed refresh shows a retry cover that
            // reloads from the first page, while a failed load-more marks its footer as failed.
            if (isRefresh) binding.systemErrorView.showError { load(true) } else adapter.loadMoreModule.loadMoreFail()
            return
        }
        // Null records count as an empty page, and an empty first page shows the empty state.
        val records = pushMessageListData.records ?: arrayListOf()
        // The error view is this page's root: hide() takes away only its empty or error cover.
        if (isRefresh && records.isEmpty()) binding.systemErrorView.showEmpty() else binding.systemErrorView.hide()
        adapter.loadData(records, isRefresh)
    }

    // One notice or all marked read: the list is reloaded to show the server's flags.
    override fun onOneKeyReadStatusSuc() {
        activity.dismissLoading()
        load(true)
    }

    override fun onDeletePushMessageSuc(ids: List<String>) {
    }

    override fun showLoading() = activity.showLoading()

    override fun dismissLoading() = activity.dismissLoading()
}
