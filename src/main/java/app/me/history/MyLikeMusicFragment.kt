/*
 * Shows the user's liked songs as a paged list with a filter panel, a total-count label and an
 * error/empty view. The presenter fetches each page and hands it back through onMyLikeMusicResult,
 * which replaces the list on page 1 and appends to it on later pages. The filter callback, the
 * load-more listener, the error retry and a resume reload all share page, filterModel and
 * likeMusicDatas: each sets page first, then calls getMyLikeMusicList. Un-liking a song goes
 * through clickHeartInfo, and onClickHeartInfoSuc then drops the song locally and lowers the count
 * instead of reloading.
 */
package app.me.history

import app.common.fragment.BaseBindingFragment
import com.evrilin.android.common.ui.adapter.recyclerview.CommonAdapter as LayoutItemAdapter
import com.evrilin.android.common.ui.adapter.recyclerview.base.ViewHolder as CommonViewHolder
import app.me.binding.MyLikeMusicListViewLayoutBinding
import app.me.utils.FilterManager
import app.util.ARouterUtil
import app.util2.ToastUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.elterio.enyamusic.common.model.AppSettingModel
import com.elterio.enyamusic.common.model.NewMusicFilterModel
import com.elterio.enyamusic.common.view.EnyaDefaultErrorView
import com.elterio.enyamusic.common.view.NewMusicSongItemView
import com.elterio.enyamusic.me.R
import com.elterio.enyamusic.me.model.MyLikeMusicModel
import com.elterio.enyamusic.me.model.MyLikeMusicResult
import com.elterio.enyamusic.me.presenter.MyLikeMusicPresenter
import common.ui.utils.setOnSingleClickListener
import com.evrilin.android.common.ui.view.FixLinearLayoutManager
import com.scwang.smartrefresh.layout.api.RefreshLayout
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.get

@Route(path = "/me/my_like/music/fragment")
class MyLikeMusicFragment : BaseBindingFragment<MyLikeMusicListViewLayoutBinding>(),
    MyLikeMusicPresenter.IMyLikeMusicView {

    /**
     * Server total from the last successful result, lowered by one locally for each un-like so the
     * label stays current without a refetch.
     */
    private var totalCount: Int = 0

    // 是否可以加载
    private var isCanLoadMore: Boolean = false

    // 筛选框数据
    private var filterModel: NewMusicFilterModel = NewMusicFilterModel()

    /**
     * The first callback gets the chosen filter and restarts from page 1, passing true where the
     * other requests pass false. The second swaps the arrow icon to match panel visibility and
     * redraws the list.
     */
    private val filterManager: FilterManager by lazy {
        FilterManager(requireContext(), {
            filterModel = it
            page = 1
            presenter.getMyLikeMusicList(page, filterModel, true)
        }, { visible ->
            binding?.run {
                musicHistoryRv?.adapter?.notifyDataSetChanged()
                musicFilterBtnSwitchImg.setImageResource(
                    if (visible) {
                        R.drawable.new_music_filter_arrow_up
                    } else {
                        R.drawable.new_music_filter_arrow_down
                    }
                )
            }
        })
    }

    var page = 1

    /**
     * The host activity must implement CoroutineScope, or this cast throws ClassCastException when
     * the presenter is first used.
     */
    private val presenter: MyLikeMusicPresenter by lazy {
        MyLikeMusicPresenter(requireActivity() as CoroutineScope, this)
    }

    /**
     * The adapter holds this same list, so it is changed in place and followed by
     * notifyDataSetChanged.
     */
    private val likeMusicDatas: ArrayList<MyLikeMusicModel> = arrayListOf()

    override fun getData() {
        presenter.getMyLikeMusicList(page, filterModel, false)
    }

    override fun initView() {
        binding?.run {
            musicFilterBtn.setOnSingleClickListener {
                filterManager.showFilter(rootView)
            }
            srlRefresh.run {
                // Pull-to-refresh stays off; load-more is switched on only after a result returns
                // a full page.
                setEnableRefresh(false)
                setEnableLoadMore(false)
                setEnableAutoLoadMore(true)
                setOnLoadMoreListener {
                    loadMore(it)
                }
            }
            musicHistoryRv.layoutManager = FixLinearLayoutManager(context)
            musicHistoryRv.adapter =
                object : LayoutItemAdapter<MyLikeMusicModel>(
                    context,
                    R.layout.my_like_music_item_view_layout,
                    likeMusicDatas
                ) {

                    override fun convert(holder: CommonViewHolder, item: MyLikeMusicModel, position: Int) {
                        val musicSongItemView = holder.getView<NewMusicSongItemView>(R.id.musicSongItemView)
                        musicSongItemView.bindData(item)
                        musicSongItemView.setOnHeartClickListener {
                            presenter.clickHeartInfo(item.id)
                        }
                        // Every row here is a liked song, so the heart is always shown as filled.
                        musicSongItemView.heartStatus = true
                        musicSongItemView.setOnSingleClickListener {
                            ARouterUtil.goToMusic(item.id, item.fileType)
                        }
                    }
                }
        }
    }

    /**
     * On success, every entry with this id is removed and the label drops by one, e.g. 5 becomes
     * "共4首"; an emptied list switches to the empty view.
     */
    override fun onClickHeartInfoSuc(id: String, isSuccess: Boolean) {
        binding?.run {
            if (isSuccess) {
                ToastUtils.showToast("取消成功")
                totalCount--
                musicCountTv.text = "共${totalCount}首"
                likeMusicDatas.removeAll {
                    it.id == id
                }
                if (likeMusicDatas.isEmpty()) {
                    musicHistoryRv.adapter?.notifyDataSetChanged()
                    enyaErrorView.showEmpty()
                } else {
                    musicHistoryRv.adapter?.notifyDataSetChanged()
                }
            } else {
                ToastUtils.showToast("取消失败，请稍后再试")
            }

        }
    }

    override fun onFragmentResume() {
        // The flag is read before super.onFragmentResume() and cleared after it, so page and
        // isLoadDataed are already reset when the base resume logic runs.
        if (get<AppSettingModel>().isNeedReloadMyLikeMusic) {
            page = 1
            isLoadDataed = false
        }
        super.onFragmentResume()
        get<AppSettingModel>().isNeedReloadMyLikeMusic = false
    }

    override fun onMyLikeMusicResult(isSuccess: Boolean, result: MyLikeMusicResult?) {
        binding?.run {
            srlRefresh.finishRefresh()
            srlRefresh.finishLoadMore()
            enyaErrorView.hide()
            if (isSuccess && result != null) {
                totalCount = result.total.toInt()
                if (page == 1) {
                    likeMusicDatas.clear()
                }

                // a full page of 20 means more may follow
                isCanLoadMore = result.records.size == 20
                // Example: a page of 20 records enables load-more; a page of 7 disables it.
                srlRefresh.setEnableLoadMore(isCanLoadMore)

                // An empty page 1 means no liked songs at all, while an empty later page only
                // means the end of the list.
                if (result.records.isEmpty()) {
                    if (page == 1) {
                        musicCountTv.text = "共${totalCount}首"
                        enyaErrorView.showEmpty()
                    } else {
                        enyaErrorView.showNoMore()
                    }
                    musicHistoryRv.adapter?.notifyDataSetChanged()
                    return
                }

                musicCountTv.text = "共${totalCount}首"

                likeMusicDatas.addAll(result.records)
                // Only the final row gets last = true, so the row that ended the previous page
                // loses its flag once a new page is appended.
                likeMusicDatas.forEach {
                    it.last = false
                }
                likeMusicDatas.last().last = true
                musicHistoryRv.adapter?.notifyDataSetChanged()
            } else {
                showError()
                // Rolling back lets the next load-more ask for the same page again, e.g. page 3
                // fails, page becomes 2, and the next loadMore requests 3.
                if (page > 1) {
                    page--
                }
            }
        }
    }

    private fun loadMore(it: RefreshLayout) {
        // The page is advanced before the request; a failed result undoes this in
        // onMyLikeMusicResult.
        page++
        presenter.getMyLikeMusicList(page, filterModel, false)
    }

    private fun showError() {
        binding?.run {
            enyaErrorView?.let {
                // A failed first page gets a full-screen error whose retry restarts at page 1; a
                // failed later page shows only the load-more error.
                if (page == 1) {
                    it.showError {
                        page = 1
                        presenter.getMyLikeMusicList(page, filterModel, false)
                    }
                } else {
                    it.showLoadMoreError()
                }
            }
        }
    }
}
