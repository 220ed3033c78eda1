/*
 * Shows a paged list of music items for one column, asking a presenter for each page and taking
 * the reply in onMusicListInfo. Each request is stamped with the current time, and a reply
 * carrying any other stamp is dropped, so only the latest request updates the list. page starts at
 * 1: page 1 replaces musicList, later pages append to it, and a failed later page steps page back.
 * The presenter is created on first use and needs a context that is a CoroutineScope.
 */
package com.elterio.enyamusic.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.SimpleItemAnimator
import com.elterio.enyamusic.common.activity.BaseBindingActivity
import com.elterio.enyamusic.common.adapter.TabItemDelegate
import app.ui.binding.HomeResourceMusicListBinding as NewHomeResourceMusicListViewLayoutBinding
import com.elterio.enyamusic.common.model.NewMusicFilterModel
import com.elterio.enyamusic.common.model.NewMusicModel
import app.collect.presenter.NewHomeResourceMusicListViewPresenter
import com.evrilin.android.common.api.model.ApiPageResult
import com.evrilin.android.common.ui.adapter.recyclerview.MultiItemTypeAdapter
import com.evrilin.android.common.ui.view.FixLinearLayoutManager
import kotlin.jvm.JvmOverloads
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.KoinComponent

class NewHomeResourceMusicListView @JvmOverloads constructor(
    context: Context,
    columnId: String,attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context,attrs,defStyleAttr),
  NewHomeResourceMusicListViewPresenter.INewHomeResourceMusicListViewPresenter,KoinComponent {
    var isLoadDataed = false
    var musicList = arrayListOf<NewMusicModel>()
    private val columnId = columnId
    private var musicAdapter: MultiItemTypeAdapter<NewMusicModel>? = null
    private val binding = NewHomeResourceMusicListViewLayoutBinding.inflate(LayoutInflater.from(context),this,true)
    /**
     * Built on first use; the cast throws ClassCastException if the view's context is not a
     * CoroutineScope.
     */
    private val homeResourceCoursePresenterLazy = lazy { NewHomeResourceMusicListViewPresenter((context as CoroutineScope), this) }
    private var page=1
    var fromPageType="INDEX_LIST"
    private var curApiSystemTime = 0L
    var mNewMusicFilterModel = NewMusicFilterModel()
    /**
     * Pull-to-refresh and load-more both start off; load-more is switched on later by
     * onMusicListInfo, depending on how many records arrive.
     */
    init {
        initAdapter()
        binding.srlRefresh.apply {
            setEnableLoadMore(false)
            setEnableRefresh(false)
            // page is raised before the fetch; if that fetch fails, showError lowers it again so
            // the same page is requested next time.
            setOnLoadMoreListener {
                page++
                getMusicListInfo()
            }
        }
    }


    private fun showError(){
        if (page==1){
            // Clearing the flag lets autoRefresh fetch again after a failed first page.
            isLoadDataed=false
            // retry from the first page
            binding.enyaErrorView.showError {
                page = 1
                getMusicListInfo(true)
            }
        }else{
            // Undoes the raise made by the load-more listener.
            page--
            binding.enyaErrorView.showLoadMoreError()
        }
    }

    private fun getMusicListInfo(showLoading : Boolean = false){
        // musicAdapter is set in init, so this check only fails before initAdapter has run.
        if (musicAdapter != null) {
            // The stamp is kept here and compared in onMusicListInfo; a newer call makes earlier
            // replies stale.
            curApiSystemTime = System.currentTimeMillis()
            homeResourceCoursePresenterLazy.value.getMusicList(curApiSystemTime,columnId,mNewMusicFilterModel.musicType, mNewMusicFilterModel.instrument, mNewMusicFilterModel.chargeType, mNewMusicFilterModel.difficultyLevel, mNewMusicFilterModel.audioTrackFlag, page,showLoading)
        }
    }

    private fun initAdapter() {
        // The adapter is built on musicList itself, so changing musicList and then calling
        // notifyDataSetChanged updates the rows.
        val homeActivityMusicAdapter = MultiItemTypeAdapter<NewMusicModel>(context, musicList)
        homeActivityMusicAdapter.addDelegate(TabItemDelegate())//乐谱
        musicAdapter = homeActivityMusicAdapter
        binding.rvMusic.layoutManager = FixLinearLayoutManager(context)
        binding.rvMusic.adapter = musicAdapter
        (binding.rvMusic.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    override fun showLoading() {
        (context as? BaseBindingActivity<*>)?.showDefaultLoading()
    }

    fun autoRefresh() {
        // Skips the fetch once data has loaded and the adapter has items; otherwise fetches the
        // current page with the loading indicator.
        if (isLoadDataed && !musicAdapter?.items.isNullOrEmpty()){
            return
        }
        getMusicListInfo(true)
    }

    override fun dismissLoading() {
        (context as? BaseBindingActivity<*>)?.dismissLoading()
    }

    fun onResume() {
        // Always reloads from the first page, with no loading indicator; the reply clears the list
        // before adding records.
        page = 1
        getMusicListInfo()
    }


    override fun onMusicListInfo(
        systemTimeTag: Long,
        isSuccess: Boolean,
        result: ApiPageResult<NewMusicModel>?
    ) {
        // ignore responses of outdated requests
        if (curApiSystemTime!=systemTimeTag){
            return
        }
        binding.srlRefresh.finishRefresh()
        binding.srlRefresh.finishLoadMore()
        binding.enyaErrorView.hide()
        // A null result counts as a failure, even when isSuccess is true.
        if (isSuccess&&result!=null){
            isLoadDataed=true
            if (page == 1) {
                musicList.clear()
            }
            // Load-more stays on only for a full page: 20 records suggests more may follow, while
            // 13 marks the last page.
            binding.srlRefresh.setEnableLoadMore(result.records.size == 20)
            if (result.records.isEmpty()) {
                if (page==1){
                    binding.enyaErrorView.showEmpty()
                }else{
                    binding.enyaErrorView.showNoMore()
                }
                // Notifies even with no records, so a page-1 list that was cleared above
                // disappears from the screen.
                musicAdapter?.notifyDataSetChanged()
                return
            }
            musicList.addAll(result.records)
            musicAdapter?.notifyDataSetChanged()
        }else{
            showError()
        }
    }

    fun setFilterInfo(model:NewMusicFilterModel){
        // Only stored; it takes effect on the next call to getMusicListInfo.
        this.mNewMusicFilterModel = model
    }

    fun setFromPage(fromPage: String){
        this.fromPageType = fromPage
        // Creates the presenter if it doesn't exist yet, so the context must already be a CoroutineScope.
        homeResourceCoursePresenterLazy.value.fromPageType = fromPageType
    }

}
