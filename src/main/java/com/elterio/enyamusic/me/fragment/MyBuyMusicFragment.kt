/*
 * Shows a paged list of music records fetched by MyBuyMusicPresenter and opens a music screen when
 * one is tapped. initView first lets ARouter fill pageSource, then builds the adapter with its
 * click and load-more listeners. getData asks the presenter for the first page, and each load-more
 * asks for the page the adapter reports next. The presenter answers through
 * onGetBuyMusicDataSuccess, which either fills the adapter or switches the error view to its
 * empty, no-more or error state.
 */
package com.elterio.enyamusic.me.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elterio.enyamusic.common.activity.BaseBindingActivity
import com.elterio.enyamusic.common.model.NewMusicModel
import com.elterio.enyamusic.common.model.cp.MusicDetailCommonCpData
import com.elterio.enyamusic.me.presenter.MyBuyMusicPresenter
import com.evrilin.android.common.api.model.ApiPageResult
import app.common.fragment.BaseBindingFragment
import app.me.adapter.PaidMusicAdapter as MyBuyMusicAdapter
import app.me.binding.BuyMusicBinding as ViewMyBuyMusicBinding
import app.util.ARouterUtil
import org.koin.android.ext.android.get

@Route(path = "/me/my_buy/music/fragment")
class MyBuyMusicFragment :
    BaseBindingFragment<ViewMyBuyMusicBinding>(), MyBuyMusicPresenter.IMyBuyMusicPresenter {

    /**
     * The presenter is built lazily, so activity is read on first use rather than at construction,
     * and the host activity must be a BaseBindingActivity or the cast throws.
     */
    private val myBuyPresenter: MyBuyMusicPresenter by lazy {
        MyBuyMusicPresenter((activity as BaseBindingActivity<*>), this)
    }
    private var myBuyMusicAdapter: MyBuyMusicAdapter? = null

    @JvmField
    @Autowired
    var pageSource= ""
    override fun initView() {
        // Injection has to come before any item click, since onItemClick passes pageSource on.
        get<ARouter>().inject(this)
        initAdapter()
    }

    override fun getData() {
        myBuyPresenter.getBuyMusicData()
    }
    private fun initAdapter() {
        myBuyMusicAdapter = MyBuyMusicAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                onItemClick(adapter, view, position)
            }
            // The adapter is passed along so onLoadMore can take the page number from it.
            loadMoreModule.setOnLoadMoreListener {
                onLoadMore(this)
            }
        }
        binding?.rv?.apply {
            layoutManager = LinearLayoutManager(this@MyBuyMusicFragment.context)
            adapter = myBuyMusicAdapter
        }

    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = myBuyMusicAdapter?.data?.get(position)
        if (data != null) {
            // pageSource is stored in MusicDetailCommonCpData before navigating, so the opened
            // screen can read where it came from.
            MusicDetailCommonCpData.setPageSource(pageSource)
            ARouterUtil.goToMusic(data.id , data.fileType)
        }
    }

    private fun onLoadMore(adapter: MyBuyMusicAdapter) {
        myBuyPresenter.getBuyMusicData(adapter.nextPage(false))
    }


    /**
     * A failed refresh shows the full error view, whose retry resets the adapter with
     * nextPage(true) and reloads from the first page; a failed load-more only marks the footer as
     * failed.
     */
    private fun showError(isRefresh: Boolean) {
        binding?.let {
            it.enyaErrorView?.apply {
                if (isRefresh) {
                    showError {
                        myBuyMusicAdapter?.nextPage(true)
                        myBuyPresenter.getBuyMusicData()
                    }
                } else {
                    showLoadMoreError()
                    myBuyMusicAdapter?.loadMoreModule?.loadMoreFail()
                }
            }
        }
    }

    /**
     * A false isSuccess or a null result goes to showError, and the error view is hidden first in
     * every case.
     */
    override fun onGetBuyMusicDataSuccess(
        isSuccess: Boolean,
        result: ApiPageResult<NewMusicModel>?,
        isRefresh: Boolean
    ) {
        binding?.let {
            it.enyaErrorView.hide()
            if (isSuccess && result != null) {
                if (result.records.isEmpty()){
                    // An empty first page shows the empty state, while an empty later page still
                    // goes to loadData and then shows "no more".
                    if (isRefresh) {
                        it.enyaErrorView.showEmpty()
                    }else{
                        myBuyMusicAdapter?.loadData(result.records, isRefresh)
                        it.enyaErrorView.showNoMore()
                    }
                }else{
                    myBuyMusicAdapter?.loadData(result.records, isRefresh)
                }
                // The label shows the server total, not the number loaded: a total of 12 displays
                // "共12首".
                it.musicCountTv.text = "共${result.total}首"
            } else {
                showError(isRefresh)
            }
        }
    }
}
