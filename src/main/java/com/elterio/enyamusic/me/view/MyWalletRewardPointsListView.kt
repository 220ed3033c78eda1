/*
 * Shows a paged list of reward-point records with pull-to-refresh and load-more, but fetches
 * nothing itself: each request goes to the IMyWalletRewardPointsListView listener, and the caller
 * hands the result back through onGetPointRewardList. The adapter supplies the page numbers. The
 * listener must be set before a refresh or load-more fires, or the request is dropped.
 */
package com.elterio.enyamusic.me.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.elterio.enyamusic.common.view.EnyaDefaultErrorView
import app.me.adapter.WalletRewardPointAdapter
import app.me.binding.BaseWalletAccountListBinding as BaseWalletAccountListViewBinding
import com.elterio.enyamusic.me.model.IntegralRecordItemModel
import com.evrilin.android.common.api.model.ApiPageResult
import com.evrilin.android.common.ui.view.FixLinearLayoutManager

class MyWalletRewardPointsListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseWalletView(context, attrs, defStyleAttr) {

    var mRvAdapter: WalletRewardPointAdapter? = null
    /**
     * Performs the fetches; while null, refresh, load-more and retry do nothing.
     */
    var mIMyWalletRewardPointsListView: IMyWalletRewardPointsListView? = null
    /**
     * Declared before the init block, so the binding is inflated before initViews uses it.
     */
    private val viewBinding =
        BaseWalletAccountListViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        initViews()
    }

    private fun loadListData(page: Int, isRefresh: Boolean) {
        mIMyWalletRewardPointsListView?.getListData(page, isRefresh)
    }

    // Falls back to the first page when no adapter is set
    private fun getPage(isRefresh: Boolean) = mRvAdapter?.nextPage(isRefresh) ?: 1

    override fun initData(isResume: Boolean) {
        getDataInfo()
    }

    override fun initViews() {
        viewBinding.smartRefresh.setOnRefreshListener {
            getDataInfo()
        }
        mRvAdapter = WalletRewardPointAdapter()
        // Load-more asks the adapter for the next page without resetting paging.
        mRvAdapter?.loadMoreModule?.setOnLoadMoreListener {
            loadListData(
                getPage(false), false
            )
        }
        viewBinding.myWalletAccountRv.run {
            adapter = mRvAdapter
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = FixLinearLayoutManager(context)
        }
    }

    fun getDataInfo() {
        loadListData(
            getPage(true), true
        )
    }

    fun onGetPointRewardList(
        isSuccess: Boolean, result: ApiPageResult<IntegralRecordItemModel>?, isRefresh: Boolean
    ) {
        viewBinding.run {
            // Both indicators are stopped whichever action started the request.
            smartRefresh.finishRefresh()
            smartRefresh.finishLoadMore()
            enyaErrorView.hide()
            if (isSuccess && result != null) {
                // Load-more stays on only after a full page of exactly 20 records, so a page of 13
                // turns it off.
                smartRefresh.setEnableLoadMore(result.records.size == 20)
                if (result.records.isEmpty()) {
                    // An empty refresh shows the empty state; an empty load-more page is still
                    // passed to the adapter and then marked as the end.
                    if (isRefresh) {
                        enyaErrorView.showEmpty()
                    } else {
                        mRvAdapter?.loadData(result.records, isRefresh)
                        mRvAdapter?.loadMoreModule?.loadMoreEnd()
                    }
                } else {
                    mRvAdapter?.loadData(result.records, isRefresh)
                }
            } else {
                showError(isRefresh)
            }
        }
    }

    /**
     * A failed refresh shows an error view whose retry reloads from a reset page. A failed
     * load-more only marks load-more as failed, so the list stays visible.
     */
    private fun showError(isRefresh: Boolean) {
        viewBinding.enyaErrorView.run {
            if (isRefresh) {
                showError {
                    mRvAdapter?.nextPage(true)
                    getDataInfo()
                }
            } else {
                mRvAdapter?.loadMoreModule?.loadMoreFail()
            }
        }
    }

    interface IMyWalletRewardPointsListView {
        fun getListData(page: Int, refresh: Boolean)
    }
}
