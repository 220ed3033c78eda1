/*
 * Shows the paged message records of one conversation, described by intentData that ARouter
 * injects from the "intentData" extra. getData shows a loading indicator and requests the first
 * page, and the adapter's load-more module requests later pages. The page number comes from the
 * adapter's nextPage, and the presenter answers through onGetFeedbackDetailListInfo, which fills
 * the adapter or the error view. initView must create the adapter before any request, since
 * getMessageDetail sends nothing while the adapter is null.
 */
package com.elterio.enyamusic.me.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.elterio.enyamusic.common.activity.BaseBindingActivity
import com.elterio.enyamusic.common.model.trans.TransMessageDetailData
import com.elterio.enyamusic.me.model.MessageDetailRecordBean
import com.elterio.enyamusic.me.presenter.FeedbackDetailPresenter
import com.evrilin.android.common.api.model.ApiPageResult
import app.me.adapter.MessageDetailAdapter
import app.me.binding.MessageDetailActivityBinding as ActivityMessageDetailBinding

@Route(path = "/me/message_detail")
class MessageDetailActivity : BaseBindingActivity<ActivityMessageDetailBinding>(),
    OnLoadMoreListener,
    FeedbackDetailPresenter.IFeedbackDetailPresenter {

    private var messageDetailAdapter: MessageDetailAdapter? = null

    private val mPresenter = FeedbackDetailPresenter(this, this)

    /**
     * Reading this before injection throws UninitializedPropertyAccessException; initView reads
     * realName from it.
     */
    @Autowired
    lateinit var intentData: TransMessageDetailData

    override fun initView() {
        binding?.run {
            baseTitle.setTitle(intentData.realName)
            baseTitle.setBackClick {
                finish()
            }
            baseTitle.showBackButton()
            initAdapter()
        }
    }

    private fun getMessageDetail(isRefresh: Boolean) {
        // With no adapter yet the request is silently skipped.
        messageDetailAdapter?.run {
            mPresenter.getFeedbackDetail(nextPage(isRefresh), intentData.operationId, isRefresh)
        }
    }

    private fun initAdapter() {
        binding?.run {
            messageDetailAdapter = MessageDetailAdapter()
            rvMessage.layoutManager = LinearLayoutManager(this@MessageDetailActivity)
            rvMessage.adapter = messageDetailAdapter
            // Scrolling to the end calls this activity's onLoadMore, which asks for the next page.
            messageDetailAdapter!!.loadMoreModule.setOnLoadMoreListener(this@MessageDetailActivity)
        }
    }

    override fun getData() {
        showDefaultLoading()
        getMessageDetail(true)
    }

    override fun onLoadMore() {
        getMessageDetail(false)
    }

    /**
     * Null result: error view with a retry. Empty refresh: empty state. Empty later page: the
     * error view is hidden and the empty list still goes to the adapter. Otherwise records are
     * loaded. dismissLoading runs only when a result arrived.
     */
    override fun onGetFeedbackDetailListInfo(result: ApiPageResult<MessageDetailRecordBean>?, isRefresh: Boolean) {
        binding?.run {
            if (result != null) {
                dismissLoading()
                if (result.records.isEmpty()) {
                    if (isRefresh) {
                        messageDetailErrorView.showEmpty()
                    } else {
                        messageDetailErrorView.hide()
                        messageDetailAdapter!!.loadData(result.records, isRefresh)
                    }
                } else {
                    // Every record gets the conversation's avatar, overwriting whatever value it
                    // carried.
                    for (bean in result.records) {
                        bean.avatar = intentData.avaUrl
                    }
                    messageDetailAdapter!!.loadData(result.records, isRefresh)
                }
            } else {
                // Retry restarts from the first page as a refresh, without showing the loading
                // indicator again.
                messageDetailErrorView.showError {
                    getMessageDetail(true)
                }
            }
        }
    }

}
