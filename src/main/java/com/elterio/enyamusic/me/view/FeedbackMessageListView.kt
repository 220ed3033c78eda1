/*
 * Shows the feedback conversations as a paged list driven by FeedbackMessagePresenter, with the
 * host activity serving as both coroutine scope and loading indicator. load takes the page number
 * from the adapter. The presenter answers in onGetMessageFeebackListInfo, which fills the adapter
 * or shows the error, empty or load-more-failed state. Tapping an unread row clears its dot
 * locally, tells the server, and opens the detail page. A read-status success reloads the list
 * from the first page.
 */
package com.elterio.enyamusic.me.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.me.adapter.MessageChatAdapter
import app.me.binding.FeedbackListBinding
import app.util.ARouterUtil
import com.elterio.enyamusic.common.activity.BaseBindingActivity
import com.elterio.enyamusic.me.model.MessageListRecordsBean
import com.elterio.enyamusic.me.model.SystemUnreadData
import com.elterio.enyamusic.me.presenter.FeedbackMessagePresenter
import com.evrilin.android.common.api.model.ApiPageResult

/** Message centre page: feedback conversations, with red dots and one-key read. */
class FeedbackMessageListView(private val activity: BaseBindingActivity<*>) : FrameLayout(activity),
    FeedbackMessagePresenter.IMessageActivityPresenter {

    private val binding = FeedbackListBinding.inflate(LayoutInflater.from(context), this, true)
    private val adapter = MessageChatAdapter()
    private val presenter = FeedbackMessagePresenter(activity, this)

    init {
        binding.rvFeedback.layoutManager = LinearLayoutManager(context)
        binding.rvFeedback.adapter = adapter
        // Scrolling to the end asks for the next page without clearing the list.
        adapter.loadMoreModule.setOnLoadMoreListener { load(false) }
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            // The dot is cleared and the row redrawn before the server replies, so the row looks
            // read at once.
            if (item.ismShowRedDot()) {
                item.setmShowRedDot(false)
                adapter.refreshItem(item)
                presenter.updateMsgReadStatus(item.id)
            }
            // A null name, avatar or id is passed as an empty string. The detail page opens
            // whether or not the row was unread.
            ARouterUtil.goToMessageDetail(item.realName ?: "", item.avaUrl ?: "", item.operationId ?: "")
        }
        binding.feedbackOneKeyReadView.setOnOneKeyReadClick { presenter.oneKeyReadStatus() }
    }

    fun load(isRefresh: Boolean) {
        // The adapter's own page tracking decides which page number a refresh or a load-more asks
        // for.
        presenter.getMessageFeebackListInfo(adapter.nextPage(isRefresh), isRefresh)
    }

    override fun onGetMessageFeebackListInfo(messageListData: ApiPageResult<MessageListRecordsBean>?, isRefresh: Boolean) {
        if (messageListData == null) {
            // A null result means the request failed. A failed refresh covers the page with an
            // error whose retry reloads from the first page. A failed load-more only marks the
            // footer as failed.
            if (isRefresh) binding.feedbackErrorView.showError { load(true) } else adapter.loadMoreModule.loadMoreFail()
            return
        }
        // Null records are treated as an empty page.
        val records = messageListData.records ?: arrayListOf()
        // The error view is this page's root: hide() takes away only its empty or error cover.
        if (isRefresh && records.isEmpty()) binding.feedbackErrorView.showEmpty() else binding.feedbackErrorView.hide()
        adapter.loadData(records, isRefresh)
    }

    // One message or all marked read: the list is reloaded to show the server's flags.
    override fun onUpdateMessageStatusSuc() {
        activity.dismissLoading()
        load(true)
    }

    /**
     * One-key read ends the same way as a single update: loading is hidden and the list reloads
     * from the first page.
     */
    override fun onOneKeyReadStatusSuc() = onUpdateMessageStatusSuc()

    override fun onUpdateSystemNotReadSuc(systemUnreadData: SystemUnreadData) {
    }

    override fun showLoading() = activity.showLoading()

    override fun dismissLoading() = activity.dismissLoading()
}
