/*
 * Shows social posts in a two-column staggered grid inside a pull-to-refresh layout, and leaves
 * the fetching of pages to an ISocialListView host. The pull gesture or refresh() calls the host's
 * onRefresh. The adapter's load-more listener calls onLoadMore with a page number. Each answer
 * comes back through setData, where isFresh says whether it replaces the list or adds a page.
 * Building the view registers it on the app EventBus, so collect, comment, follow, share and like
 * events update matching items in place; clear() must be called to unregister it.
 */
package com.elterio.enyamusic.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.elterio.enyamusic.common.R
import app.adapter.HomeSocialAdapter
import com.elterio.enyamusic.common.databinding.ViewSocialListBinding
import com.elterio.enyamusic.common.event.SocialCollectEvent
import com.elterio.enyamusic.common.event.SocialCommentEvent
import com.elterio.enyamusic.common.event.SocialShareEvent
import com.elterio.enyamusic.common.event.SocialZanEvent
import com.elterio.enyamusic.common.event.UserFollowEvent
import com.elterio.enyamusic.common.model.SocialDetailFromSource
import com.elterio.enyamusic.common.model.SocialListData
import app.ui.decoration.LinearSpacingDecoration

import com.lxj.xpopup.XPopup
import com.scwang.smartrefresh.layout.api.RefreshLayout

import app.util2.AppUtils2
import app.util2.ViewUtils as DisplayUtils
import app.util2.EventBus

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.core.component.KoinComponent

class SocialListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), KoinComponent {
    /**
     * Inflated with attachToParent true, so the layout becomes a child of this FrameLayout.
     */
    private val viewBinding = ViewSocialListBinding.inflate(LayoutInflater.from(context), this, true)
    private var socialAdapter: HomeSocialAdapter? = null
    private var iSocialListView: ISocialListView? = null
    var mISocialListViewOnScroll: ISocialListViewOnScroll? = null
    /**
     * Defaults to GUANGCHANG; it selects the branch taken in onSocialCollectEvent, and
     * setFromSource passes it on to the adapter.
     */
    private var socialDetailFromSource = SocialDetailFromSource.GUANGCHANG
    /**
     * Public, so a host can set it back to false and make the next onResume load again.
     */
    var isLoadData = false
    private var mCurSearchContent: String? = null

    init {
        initViews()
    }


    private fun initViews() {
        // Registering here pairs with clear(); until clear runs, the bus keeps a reference to this
        // view and keeps delivering events to it.
        getKoin().get<EventBus>().register(this)
        val view = viewBinding.smartRefresh
        // Load more on the refresh layout is turned off; paging comes only from the adapter's
        // listener set below.
        viewBinding.smartRefresh.setEnableLoadMore(false)
        view.setOnRefreshListener { dispatchRefresh(this@SocialListView, it) }
        viewBinding.ivPublish.setOnClickListener {
            // Ignore rapid repeated clicks
            if (!AppUtils2.isDoubleClick()) {
                XPopup.Builder(context)
                    .asCustom(SocialSelectPublishTypeView(context))
                    .show()
            }
        }
        socialAdapter = HomeSocialAdapter(true)
        socialAdapter?.n0()?.setOnLoadMoreListener { dispatchLoadMore(this@SocialListView) }
        // Two columns, which matches the 2 passed to the spacing decoration on the next line.
        viewBinding.rvSocial.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        viewBinding.rvSocial.addItemDecoration(LinearSpacingDecoration(2, DisplayUtils.dpToPxInt(getContext(), 7f)))
        viewBinding.rvSocial.adapter = socialAdapter
        viewBinding.rvSocial.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Runs on each change of scroll state (dragging, settling, idle), not on each
                // scrolled pixel.
                mISocialListViewOnScroll?.onScrollChange()
            }
        })
    }

    /**
     * Reached both from the pull gesture and from refresh() through autoRefresh.
     */
    private fun dispatchRefresh(view: SocialListView, it: RefreshLayout) {
        view.iSocialListView?.onRefresh()
    }

    private fun dispatchLoadMore(view: SocialListView) {
        // If there is no adapter, the host is asked for page 1.
        view.iSocialListView?.onLoadMore(view.socialAdapter?.nextPage(false) ?: 1)
    }

    fun clear() {
        getKoin().get<EventBus>().unregister(this)
    }

    fun finishRefresh() {
        viewBinding.smartRefresh.finishRefresh()
    }


    // Triggers the first load only once
    fun onResume() {
        // Only the first call loads; later resumes keep the current list unless isLoadData is
        // reset.
        if (!isLoadData) {
            isLoadData = true
            refresh()
        }
    }

    fun refresh() {
        // Goes through the refresh layout, so the header animation plays and the listener set in
        // initViews calls the host's onRefresh.
        viewBinding.smartRefresh.autoRefresh()
    }

    fun setData(result: SocialListData?, isFresh: Boolean) {
        val emptyView = viewBinding.errorView
        // Hidden first so that an earlier empty or error state does not stay over the new result.
        emptyView.hide()
        if (isFresh) {
            viewBinding.smartRefresh.finishRefresh()
        }
        if (result != null) {
            // An empty first page shows the empty state, and an empty later page shows the
            // no-more-data state; the adapter still receives the empty list in both cases.
            if (result.records.isEmpty()) {
                if (isFresh) {
                    emptyView.showEmpty("非常抱歉，暂无相关内容", R.drawable.background_social_empty)
                } else {
                    emptyView.showNoMoreData()
                }
            }
            // Tags each record with the page it came from, so the records of page 3 get
            // currentPage 3.
            result.records?.forEach {
                it.currentPage = result.current
            }
            socialAdapter?.loadData(result.records, isFresh)
        } else {
            // A null result is handled as a failure. A failed refresh shows an error whose retry
            // calls the host's onRefresh directly. A failed page shows a load-more error.
            if (isFresh) {
                emptyView.showError {
                   iSocialListView?.onRefresh()
                }
            } else {
                emptyView.showLoadMoreError()
                socialAdapter?.n0()?.D()
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSocialCollectEvent(event: SocialCollectEvent) {
        // In a FAVOR list, un-collecting removes every item with that id and shows the empty state
        // once the list is empty; collecting again adds nothing back.
        if (socialDetailFromSource == SocialDetailFromSource.FAVOR) {
            if (!event.isLike) {
                socialAdapter?.apply {
                    data.removeAll {
                        it.id == event.id
                    }
                    notifyDataSetChanged()
                    if (data.isEmpty()) {
                        viewBinding.errorView.showEmpty()
                    }
                }
            }
        } else if (socialDetailFromSource == SocialDetailFromSource.GUANGCHANG) {
            socialAdapter?.apply {
                data.firstOrNull {
                    it.id == event.id
                }?.let {
                    it.collectStatus = if (event.isLike) "1" else "2"
                    it.collectCount = event.collectCount
                    refreshItem(it)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSocialCommentEvent(event: SocialCommentEvent) {
        socialAdapter?.apply {
            // Only the first item with the event's id is updated, as in the share and like
            // handlers.
            data.firstOrNull {
                it.id == event.id
            }?.let {
                it.commentCount = event.commentCount
                refreshItem(it)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSocialFollowUser(event: UserFollowEvent) {
        socialAdapter?.apply {
            // Unlike the other handlers, this one updates every post by that user, because one
            // user can have several posts in the list.
            data.forEach {
                if (it.userId == event.userId) {
                    it.followType = event.followType
                    refreshItem(it)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSocialShareEvent(event: SocialShareEvent) {
        socialAdapter?.apply {
            data.firstOrNull {
                it.id == event.id
            }?.let {
                it.shareCount = event.shareCount
                refreshItem(it)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSocialZanEvent(event: SocialZanEvent) {
        socialAdapter?.apply {
            data.firstOrNull {
                it.id == event.id
            }?.let {
                it.likeStatus = event.likeStatus
                it.likeCount = event.likeCount
                refreshItem(it)
            }
        }
    }

    fun setCurSearchContent(searchContent: String?) {
        mCurSearchContent = searchContent
        // The adapter gets its own copy of the search text.
        socialAdapter?.setMCurSearchContent(searchContent)
    }

    fun setEmptyDataUi(color: Int) {
        viewBinding.errorView.setEmptyViewBackground(color)
    }

    fun setFromSource(socialDetailFromSource: SocialDetailFromSource = SocialDetailFromSource.GUANGCHANG) {
        // The field and the adapter must agree; the adapter already exists here because init
        // created it.
        this.socialDetailFromSource = socialDetailFromSource
        socialAdapter?.setSocialDetailFromSource(socialDetailFromSource)
    }

    fun setISocialListView(i: ISocialListView) {
        iSocialListView = i
    }

    fun setPublishVisible(visible: Boolean) {
        viewBinding.ivPublish.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The host gets onRefresh for the first page and onLoadMore with the page number to fetch, and
     * it sends both answers back through setData.
     */
    interface ISocialListView {

        fun onRefresh()
        fun onLoadMore(nextPage: Int)

    }

    interface ISocialListViewOnScroll {
        fun onScrollChange()
    }
}
