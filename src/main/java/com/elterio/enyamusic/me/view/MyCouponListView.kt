/*
 * A paged coupon list that only displays data. Refresh and load-more requests go out through
 * mIMyCouponListView, and the host gets the page number from getPageIndex. Every answer, success
 * or failure, must come back through showData. Subclasses can swap the adapter, the load-more
 * footer and the item click target.
 */
package com.elterio.enyamusic.me.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.me.binding.CouponListViewBinding
import app.me.coupon.CouponAdapter
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView as CommonLoadMoreView
import app.util.ARouterUtil
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import app.adapter.PagingAdapter as BaseLoadMoreAdapter
import com.elterio.enyamusic.me.model.NewCouponModel
import com.evrilin.android.common.api.model.ApiPageResult

/**
 * Paged coupon list with pull-to-refresh; the host loads pages through [mIMyCouponListView] and
 * hands results to [showData].
 */
open class MyCouponListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface MyCouponListCallback {
        fun onRefresh()
        fun onLoadMore()
    }

    var mIMyCouponListView: MyCouponListCallback? = null

    protected val viewBinding = CouponListViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The adapter is built during construction through an open method, so an override runs before
     * the subclass's own fields are initialised and must not rely on them.
     */
    private val adapter: BaseLoadMoreAdapter<NewCouponModel> = getBaseLoadMoreAdapter()

    init {
        with(viewBinding) {
            enyaErrorView.hide()
            couponRv.layoutManager = LinearLayoutManager(context)
            adapter.loadMoreModule.loadMoreView = getBaseLoadMoreView()
            adapter.loadMoreModule.setOnLoadMoreListener { mIMyCouponListView?.onLoadMore() }
            // The coupon id is read from the adapter data at the clicked position.
            adapter.setOnItemClickListener { _, _, position -> onItemClick(adapter.data[position].id) }
            couponRv.adapter = adapter
            // SmartRefresh's own load-more is turned off; paging runs through the adapter's
            // load-more module instead.
            smartRefresh.setEnableLoadMore(false)
            smartRefresh.setOnRefreshListener { mIMyCouponListView?.onRefresh() }
            tvInvalid.setOnClickListener { ARouterUtil.goToInvalidCoupon() }
        }
    }

    fun getPageIndex(isRefresh: Boolean): Int = adapter.nextPage(isRefresh)

    fun showData(isSuccess: Boolean, result: ApiPageResult<NewCouponModel>?, isFresh: Boolean) {
        // The pull-to-refresh spinner stops first on every outcome, including a failed load-more.
        viewBinding.smartRefresh.finishRefresh()
        // A success flag with a null result is handled as a failure.
        if (isSuccess && result != null) {
            val records = result.records ?: arrayListOf()
            if (isFresh && records.isEmpty()) viewBinding.enyaErrorView.showEmpty() else viewBinding.enyaErrorView.hide()
            adapter.loadData(records, isFresh)
        } else if (isFresh) {
            // A failed refresh shows an error whose retry asks the host to refresh again. A failed
            // load-more only marks the footer as failed.
            viewBinding.enyaErrorView.showError { mIMyCouponListView?.onRefresh() }
        } else {
            adapter.loadMoreModule.loadMoreFail()
        }
    }

    open fun onItemClick(id: String) {
        ARouterUtil.goToMyCouponDetail(id)
    }

    open fun getBaseLoadMoreView(): BaseLoadMoreView = CommonLoadMoreView()

    open fun getBaseLoadMoreAdapter(): BaseLoadMoreAdapter<NewCouponModel> = CouponAdapter()
}
