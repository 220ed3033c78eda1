/*
 * Shows a paged list of the user's collected albums or purchased albums, depending on the routed
 * collectType, filtered by musicalType. Loading runs through AlbumCollectOrBuyPresenter, whose
 * callback feeds the adapter and the error view, and the load-more listener asks for later pages.
 * Tapping an item with status "0" in the collected list offers to remove it; confirming sends an
 * update through CollectStatusPresenter, and its success callback removes the remembered record.
 * The event bus registration made in initView is released in onDestroy.
 */
package com.elterio.enyamusic.me.fragment

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.elterio.enyamusic.common.activity.BaseBindingActivity
import com.elterio.enyamusic.common.event.AlbumCollectEvent
import app.common.fragment.BaseBindingFragment
import com.elterio.enyamusic.common.model.CollectType
import com.elterio.enyamusic.common.model.cp.CpSource
import app.util.ARouterUtil
import app.common.ui.dialog.EnyaCommonDialog
import app.common.ui.dialog.EnyaCommonDialog.IEnyaCommonDialog
import app.me.adapter.MyCollectAdapter as MyCollectAlbumAdapter
import app.me.binding.CollectAlbumBinding as FragmentCollectAlbumBinding
import com.elterio.enyamusic.me.model.MyCollectRecordsBean
import com.elterio.enyamusic.me.presenter.AlbumCollectOrBuyPresenter
import com.elterio.enyamusic.me.presenter.CollectStatusPresenter
import com.evrilin.android.common.api.model.ApiPageResult
import app.util2.EventBus
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.get

/**
 * 我的收藏-专辑
 */
@Route(path = "/me/my_collect/album/fragment")
class CollectAlbumFragment : BaseBindingFragment<FragmentCollectAlbumBinding>(),
    OnItemClickListener, OnLoadMoreListener,
    AlbumCollectOrBuyPresenter.ICollectPresenter,
    CollectStatusPresenter.ICollectStatusPresenter {
    
    private var albumAdapter: MyCollectAlbumAdapter? = null
    
    /**
     * Built on first use and casts the host, so the hosting Activity must be a
     * BaseBindingActivity.
     */
    private val collectPresenter: AlbumCollectOrBuyPresenter by lazy {
        AlbumCollectOrBuyPresenter(this.activity as BaseBindingActivity<*>, this)
    }
    /**
     * Built on first use and requires the hosting Activity to implement CoroutineScope.
     */
    private val collectStatusPresenter: CollectStatusPresenter by lazy {
        CollectStatusPresenter(this.activity as CoroutineScope, this)
    }
    
    /**
     * Filled from route arguments by the inject call in initView.
     */
    @Autowired
    @JvmField
    var collectType: Int = 0
    
    @Autowired
    @JvmField
    var musicalType: Int = 0
    
    /**
     * The record waiting for its collect status update, so the success callback knows which row to
     * remove.
     */
    var curCollectRecordsBean: MyCollectRecordsBean? = null
    
    override fun initView() {
        // Injection must run before initAdapter, because the adapter copies collectType when it is
        // created.
        get<ARouter>().inject(this)
        get<EventBus>().register(this)
        initAdapter()
    }
    
    override fun getData() {
        fetchAlbumList(true)
    }
    
    
    /**
     * 初始化列表
     */
    private fun initAdapter() {
        albumAdapter = MyCollectAlbumAdapter().apply {
            setOnItemClickListener(this@CollectAlbumFragment)
            loadMoreModule.setOnLoadMoreListener(this@CollectAlbumFragment)
            this.setCollectType(this@CollectAlbumFragment.collectType)
        }
        binding?.recyclerView?.let {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = albumAdapter
        }
    }
    
    /**
     * The adapter's nextPage(isRefresh) picks the page to request. Nothing is sent when the
     * adapter is not yet created, or when collectType matches neither the collected nor the
     * purchased type.
     */
    private fun fetchAlbumList(isRefresh: Boolean) {
        albumAdapter?.let {
            if (collectType == CollectType.ALBUM.typeInt) {
                collectPresenter.getCollectList(
                    it.nextPage(isRefresh),
                    3,
                    musicalType,
                    isRefresh
                )
            } else if (collectType == CollectType.BUY_ALBUM.typeInt) {
                collectPresenter.getBuyAblumList(
                    it.nextPage(isRefresh),
                    musicalType,
                    isRefresh
                )
            }
        }
    }
    
    override fun onLoadMore() {
        fetchAlbumList(false)
    }
    
    
    /**
     * On success with empty records, a refresh shows the empty state, while a load-more still
     * passes the empty page to the adapter and then shows the no-more footer. Any failure goes to
     * showErrorView.
     */
    override fun onGetCollectListInfo(
        isSuc: Boolean,
        data: ApiPageResult<MyCollectRecordsBean>?,
        isRefresh: Boolean
    ) {
        binding?.apply {
            enyaErrorView.hide()
            if (isSuc && data != null) {
                if (data.records.isEmpty()) {
                    // 数据为空
                    if (isRefresh) {
                        enyaErrorView.showEmpty()
                    } else {
                        albumAdapter!!.loadData(data.records, isRefresh)
                        enyaErrorView.showNoMore()
                    }
                } else {
                    albumAdapter!!.loadData(data.records, isRefresh)
                }
            } else {
                // 异常
                showErrorView(isRefresh)
            }
        }
    }
    
    /**
     * Saves the record before the request, because the success callback receives no record of its
     * own.
     */
    private fun checkCollectStatus(bean: MyCollectRecordsBean) {
        this@CollectAlbumFragment.showLoading()
        curCollectRecordsBean = bean
        collectStatusPresenter.updateCollcetStatus(
            3,
            bean.infoId,
            1
        )
    }
    
    /**
     * With no pending record, this callback does nothing. Otherwise it removes that record and
     * clears it, so a repeated callback removes nothing.
     */
    override fun onUpdateCollcetStatusSuc() {
        curCollectRecordsBean?.let {
            albumAdapter!!.remove(it)
            curCollectRecordsBean = null
        }
    }
    
    
    /**
     * 点击列表item
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (albumAdapter != null) {
            // For example, an item with status "0" in the collected list opens the removal dialog.
            // The same item in the purchased list, or any item with another status, opens the
            // album detail page.
            if ("0" == albumAdapter!!.data[position].status && collectType != CollectType.BUY_ALBUM.typeInt) {
                showCancelCollectDialog(albumAdapter!!.data[position])
            } else {
                ARouterUtil.goToAlbumDetail(
                    albumAdapter!!.data[position].infoId,
                    CpSource.MY_FAVOR.source
                )
            }
        }
    }
    
    private fun showCancelCollectDialog(bean: MyCollectRecordsBean) {
        // The dialog is built on the host Activity, so this needs the fragment to be attached.
        EnyaCommonDialog.Companion.Builder((context as Activity?)!!)
            .setTitleContent("温馨提示")
            .setCancelContent("下次再说")
            .setConfirmContent("取消收藏")
            .setMsgContent("该谱集已下架,是否取消收藏")
            .setOnClickDialogBtn(object : IEnyaCommonDialog {
                override fun onClickConfirm() {
                    checkCollectStatus(bean)
                }
                
                // Declining leaves the record in the list.
                override fun onClickCancel() {
                }
            })
            .build().show()
    }
    
    override fun onDestroy() {
        get<EventBus>().unregister(this)
        super.onDestroy()
    }
    
    /**
     * Runs on the main thread. Only the collected-album list reloads from page one; the purchased
     * list ignores the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun albumCollect(albumCollectEvent: AlbumCollectEvent) {
        if (collectType == CollectType.ALBUM.typeInt) {
            fetchAlbumList(true)
        }
    }
    
    private fun showErrorView(isRefresh: Boolean) {
        binding?.enyaErrorView?.let {
            if (isRefresh) {
                // Retry resets paging through nextPage(true) and then reloads the first page
                // through getData.
                it.showError {
                    albumAdapter?.nextPage(true)
                    getData()
                }
            } else {
                // A failed later page keeps the rows already shown and marks the load-more module
                // as failed.
                it.showLoadMoreError()
                albumAdapter?.loadMoreModule?.loadMoreFail()
            }
        }
    }
}
