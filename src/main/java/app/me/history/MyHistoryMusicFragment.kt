/*
 * Shows a paged list of music history records, fetching pages through the presenter and drawing
 * each result in onMusicHistoryResult. getData asks for the current page, and the load-more
 * listener raises page before asking for the next one. When a result comes back, the list is
 * cleared only on page 1 and then the new records are appended, and load-more stays on only after
 * a full page of 20. On a failed later page, showError steps page back so the next load-more asks
 * for the same page again. A heart tap flips favoriteFlag on the item before the presenter call,
 * and onClickHeartInfoSuc redraws the list.
 */
package app.me.history

import android.view.View
import com.evrilin.android.common.ui.adapter.recyclerview.CommonAdapter as LayoutItemAdapter
import com.evrilin.android.common.ui.adapter.recyclerview.base.ViewHolder as CommonViewHolder
import app.util.ARouterUtil
import app.util2.AppUtils2
import app.util2.ToastUtils
import com.alibaba.android.arouter.facade.annotation.Route
import app.common.fragment.BaseBindingFragment
import com.elterio.enyamusic.common.model.NewMusicFilterModel
import com.elterio.enyamusic.common.model.cp.CpSource
import com.elterio.enyamusic.common.model.cp.MusicDetailCommonCpData
import com.elterio.enyamusic.common.view.NewMusicSongItemView
import com.elterio.enyamusic.me.R
import app.me.binding.MusicHistoryBinding as MusicHistoryListViewLayoutBinding
import com.elterio.enyamusic.me.model.MusicHistoryItemData
import com.elterio.enyamusic.me.model.MusicHistoryResult
import com.elterio.enyamusic.me.presenter.MyHistoryMusicPresenter
import com.evrilin.android.common.ui.view.FixLinearLayoutManager
import kotlinx.coroutines.CoroutineScope
import kotlin.math.abs

@Route(path = "/me/my_history/music/fragment")
class MyHistoryMusicFragment : BaseBindingFragment<MusicHistoryListViewLayoutBinding>(),

    MyHistoryMusicPresenter.IMyHistoryMusicView {

    /**
     * The adapter gets this list by reference, so it is changed in place, and every change is
     * followed by notifyDataSetChanged.
     */
    private val musicHistoryItems: ArrayList<MusicHistoryItemData> = ArrayList()

    private var canLoadMore = false
    private var filterModel: NewMusicFilterModel = NewMusicFilterModel()

    /**
     * Built on first use, so the host activity must already be attached and be a CoroutineScope,
     * or the cast throws.
     */
    private val presenter: MyHistoryMusicPresenter by lazy {
        MyHistoryMusicPresenter(
            requireActivity() as CoroutineScope,
            this
        )
    }

    /**
     * One-based number of the page last asked for; onMusicHistoryResult and showError use it to
     * tell a first-page outcome from a later-page one.
     */
    var page = 1

    /**
     * Redraws every row so heart icons show flags that convert already flipped; the toast appears
     * only when the new flag is 1.
     */
    override fun onClickHeartInfoSuc(favoriteFlag: Int) {
        if (favoriteFlag == 1) {
            ToastUtils.showToast("已喜欢")
        }
        binding?.let {


            it.musicHistoryRv?.adapter?.let {

                it.notifyDataSetChanged()
            }
        }
    }

    override fun getData() {
        //音乐
        presenter.getMusicHistory(page, filterModel)

    }

    override fun onMusicHistoryResult(isSuccess: Boolean, result: MusicHistoryResult?) {
        binding?.let {
            it.srlRefresh.finishRefresh()
            it.srlRefresh.finishLoadMore()
            it.enyaErrorView.hide()
            // A failure, or success with a null result, goes to showError without touching the
            // list or the count.
            if (isSuccess && result != null) {
                if (page == 1) {
                    musicHistoryItems.clear()
                }
                // a full page of 20 records means more may follow
                canLoadMore = result.records.size == 20
                // 20 records keep load-more on; a final page of 7 turns it off and paging ends.
                it.srlRefresh.setEnableLoadMore(canLoadMore)
                if (result.records.isEmpty()) {
                    if (page == 1) {
                        it.enyaErrorView.showEmpty()
                    } else {
                        it.enyaErrorView.showNoMore()
                    }
                    it.musicHistoryRv.adapter?.notifyDataSetChanged()
                } else {
                    musicHistoryItems.addAll(result.records)
                    // Every flag is cleared first so only the newest item keeps lastItem true,
                    // e.g. record 27 after pages of 20 and 7.
                    musicHistoryItems.forEach { musicHistoryItemData ->  musicHistoryItemData.lastItem = false }
                    musicHistoryItems.last().lastItem = true
                    it.musicHistoryRv.adapter?.notifyDataSetChanged()
                }
                // The total is set on both the empty and non-empty paths, taken from the result
                // rather than the list size.
                it.musicCountTv.text = "共" + result.total + "首"
            } else {
                showError()
            }
        }
    }


    private fun showError() {
        binding?.let {
            it.enyaErrorView?.let { errorView ->
                if (page == 1) {
                    // The retry action resets to page 1, so the whole list is requested again.
                    errorView.showError {
                        page = 1
                        presenter.getMusicHistory(page, filterModel)
                    }
                } else {
                    errorView.showLoadMoreError()
                    // Undoes the increment made by the load-more listener: if page 3 fails, page
                    // goes back to 2 and the next load-more asks for 3 again.
                    page--
                }
            }

        }
    }

    override fun initView() {
        binding?.let {
            val srlRefresh = it.srlRefresh
            // Pull-to-refresh stays off, and load-more starts off until a full page arrives in
            // onMusicHistoryResult.
            srlRefresh.setEnableRefresh(false)
            srlRefresh.setEnableLoadMore(false)
            srlRefresh.setEnableAutoLoadMore(true)
            srlRefresh.setOnLoadMoreListener {
                page++
                presenter.getMusicHistory(page, filterModel)
            }
            it.musicHistoryRv.layoutManager = FixLinearLayoutManager(context)
            it.musicHistoryRv.adapter =
                object : LayoutItemAdapter<MusicHistoryItemData>(context,
                    R.layout.music_history_list_music_item_view_layout,
                    musicHistoryItems) {
                    override fun convert(
                        holder: CommonViewHolder,
                        itemData: MusicHistoryItemData,
                        position: Int
                    ) {
                        val musicSongItemView: NewMusicSongItemView =
                            holder.getView(R.id.musicSongItemView)
                        musicSongItemView.setData(itemData)
                        musicSongItemView.setOnHeartClickListener {
                            // abs(flag - 1) maps 1 to 0 and 0 to 1; the item changes before the
                            // request is sent, so it does not wait for the server.
                            itemData.favoriteFlag = abs(itemData.favoriteFlag - 1)
                            presenter.clickHeartInfo(itemData.id, itemData.favoriteFlag)
                        }
                        musicSongItemView.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View) {
                                // Taps that isDoubleClick reports are ignored; otherwise the
                                // shared page source is set before navigation starts.
                                if (!AppUtils2.isDoubleClick()) {
                                    MusicDetailCommonCpData.pageSource = CpSource.MY_HISTORY.source
                                    ARouterUtil.goToMusic(itemData.id, itemData.fileType)
                                }
                            }
                        })
                        // Heart state is set from the item on every bind, so a redraw after a flip
                        // shows the new flag.
                        musicSongItemView.heartStatus = itemData.favoriteFlag == 1
                    }



                }



        }



    }

    override fun onFragmentResume() {
        super.onFragmentResume()
    }


}
