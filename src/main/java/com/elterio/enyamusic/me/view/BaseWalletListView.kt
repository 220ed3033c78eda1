/*
 * Shows a refreshable, paged list of wallet accounts, but does not fetch anything itself: page
 * requests go to an IBaseWalletListView listener, and the caller passes results back through
 * onGetWalletAccountList. getDataInfo sets the current type and asks for the refresh page, and
 * load-more asks for the next page of that same type. Replies tagged with any other type are
 * ignored, so switching types discards late responses. Until setIBaseWalletListView is called,
 * requests go nowhere and nothing loads.
 */
package com.elterio.enyamusic.me.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.me.adapter.WalletAccountListAdapter
import app.me.binding.BaseWalletAccountListBinding as BaseWalletAccountListViewBinding
import com.elterio.enyamusic.me.model.WalletAccountListModel
import com.evrilin.android.common.api.model.ApiPageResult
import com.evrilin.android.common.ui.view.FixLinearLayoutManager
import kotlin.jvm.JvmOverloads

open class BaseWalletListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseWalletView(context, attrs, defStyleAttr) {

    private val viewBinding: BaseWalletAccountListViewBinding = BaseWalletAccountListViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var mIBaseWalletListView: IBaseWalletListView? = null
    var mRvAdapter: WalletAccountListAdapter? = null
    /**
     * -1 means no type has been chosen yet, and initData fetches nothing until getDataInfo sets
     * one.
     */
    private var mCurType:Int = -1

    init {
        initViews()
    }

    interface IBaseWalletListView {
        fun getListData(type: Int, page: Int, refresh: Boolean);
    }

    private fun getListData(type: Int, page: Int, refresh: Boolean) {
        mIBaseWalletListView?.getListData(type, page, refresh);
    }

    /**
     * The adapter tracks paging; if there is no adapter yet, the first page, 1, is used.
     */
    private fun getPage(isRefreshModel: Boolean): Int {
        return if (null != mRvAdapter) {
            mRvAdapter!!.nextPage(isRefreshModel)
        } else {
            1
        }
    }

    override fun initData(isRefresh: Boolean) {
        if (mCurType != -1) {
            getDataInfo(mCurType)
        }
    }

    fun getDataInfo(type: Int) {
        mCurType = type
        if (mRvAdapter != null){
            // Keeps the adapter's type in step with the view's type before the refresh request
            // goes out.
            mRvAdapter!!.mCurType = type
        }
        getListData(mCurType, getPage(true), true);
    }

    override fun initViews() {
        viewBinding.smartRefresh.setOnRefreshListener {
            getDataInfo(mCurType)
        }

        mRvAdapter = WalletAccountListAdapter();
        // Load-more keeps the current type and asks the adapter for the following page, without
        // refreshing.
        mRvAdapter?.loadMoreModule?.setOnLoadMoreListener { getListData(mCurType, getPage(false), false); }
        viewBinding.myWalletAccountRv.setAdapter(mRvAdapter);
        viewBinding.myWalletAccountRv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        viewBinding.myWalletAccountRv.setLayoutManager(FixLinearLayoutManager(context));
    }

    fun onGetWalletAccountList(isSuccess: Boolean, result: ApiPageResult<WalletAccountListModel>?, type: Int, isFresh: Boolean) {
        // A reply for a type other than the one now shown is stale and is dropped before any UI
        // changes.
        if (type != mCurType) return
        // Both the refresh and load-more indicators are stopped, whichever one started the
        // request.
        viewBinding.smartRefresh.finishRefresh()
        viewBinding.smartRefresh.finishLoadMore()
        viewBinding.enyaErrorView.hide()
        if (isSuccess && result != null) {
            // a full page of 20 means more may follow
            viewBinding.smartRefresh.setEnableLoadMore(result.records.size==20)
            // If a refresh comes back empty, the empty state is shown. If a load-more page comes
            // back empty, it is still handed to the adapter and then paging is marked as ended.
            if (result.records.isEmpty()) {
                if (isFresh){
                    viewBinding.enyaErrorView.showEmpty()
                }else{
                    mRvAdapter?.loadData(result.records,isFresh)
                    mRvAdapter?.loadMoreModule?.loadMoreEnd()
                }
            }else{
                mRvAdapter?.loadData(result.records,isFresh)
            }
        } else {
            // A failed refresh shows the error view with a retry action. A failed load-more only
            // marks that load as failed, so the items already shown stay.
            showError(isFresh)
        }
    }

    private fun showError(isRefresh: Boolean) {
        val enyaErrorView = viewBinding.enyaErrorView
        if (isRefresh) {
            enyaErrorView.showError {
                mRvAdapter?.nextPage(true)
                // The retry action reloads the current type from the refresh page.
                getDataInfo(mCurType);
            }
        } else {
            mRvAdapter?.loadMoreModule?.loadMoreFail()
        }
    }

    fun setIBaseWalletListView(i: IBaseWalletListView) {
        mIBaseWalletListView = i
    }

}
