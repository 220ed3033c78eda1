/*
 * Shows a paged list of favorited drum patterns and lets the user remove entries from it. The
 * presenter is created in onAttach, and getData asks it for page 1. Each loaded page comes back
 * through onGetCollectDrumListResult: page 1 replaces midiList and later pages are appended to it.
 * A row's collect action goes through onDrumCollect to the presenter, whose result removes that
 * row and clears the pattern's flag in the shared AppSettingModel lists.
 */
package app.drum.favor

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import app.common.fragment.BaseBindingFragment
import com.elterio.enyamusic.common.model.AppSettingModel
import com.elterio.enyamusic.common.model.BaseMidiData
import com.elterio.enyamusic.common.model.FavorMidiData
import app.ui.binding2.DrumFavorFragmentBinding
import com.elterio.enyamusic.tools.presenter.DrumFavorPresenter
import app.tools.views.HigherFavorDrumListAdapter
import com.evrilin.android.common.api.model.ApiPageResult
import com.evrilin.android.common.ui.view.FixLinearLayoutManager
import com.scwang.smartrefresh.layout.api.RefreshLayout
import app.util2.ToastUtils
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.get

/**
 * 鼓点收藏夹
 */
@Route(path = "/tool/drum/favor_list")
class DrumFavorFragment : BaseBindingFragment<DrumFavorFragmentBinding>(),
    DrumFavorPresenter.INewerDrumView,
    HigherFavorDrumListAdapter.IDrumListCallBack {

    private lateinit var presenter: DrumFavorPresenter

    /**
     * The adapter holds this same list instance, so it is changed in place and followed by
     * notifyDataSetChanged rather than being reassigned.
     */
    private val midiList = arrayListOf<BaseMidiData>()

    private val drumListAdapter by lazy {
        HigherFavorDrumListAdapter(requireContext(), midiList, this)
    }

    /**
     * This is the last requested page; it is reset by getData, incremented on load-more and
     * overwritten by each result.
     */
    private var page: Int = 1

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement CoroutineScope, otherwise this cast throws.
        presenter = DrumFavorPresenter(requireActivity() as CoroutineScope, this)
    }

    override fun initView() {
        binding?.run {
            userPresetRv.layoutManager = FixLinearLayoutManager(requireActivity())
            userPresetRv.adapter = drumListAdapter
            // Pull-to-refresh is off, so the listener below fires only for load-more at the list's
            // end.
            srlRefresh.setEnableRefresh(false)
            srlRefresh.setOnLoadMoreListener(::onRefresh)
        }
    }

    override fun getData() {
        super.getData()
        page = 1
        presenter.getCollectDrumList(page)
    }

    /**
     * 下拉加载更多
     */
    private fun onRefresh(it: RefreshLayout) {
        page++
        presenter.getCollectDrumList(page)
    }

    override fun onDrumCollect(midiId: String, ifCollection: Int) {
        // The row reports its current flag: a liked row (1) asks to cancel (2), any other to collect (1).
        presenter.drumCollect(midiId, if (ifCollection == 1) 2 else 1)
    }

    override fun onDrumCollectResult(drumId: String, collectStatus: Int) {
        // The row is removed locally, without reloading the page from the presenter.
        midiList.removeAll { it.midiId == drumId }

        // All style lists are flattened so the matching pattern elsewhere in the app also shows as
        // not favorited.
        val allStyleMidiList = get<AppSettingModel>().allStyleMidiList
        val list = arrayListOf<BaseMidiData>().apply {
            allStyleMidiList.forEach {
                addAll(it.list)
            }
        }

        val entity = list.find { it.midiId == drumId }
        entity?.favoriteFlag = 0

        ToastUtils.showToast("取消成功")

        if (midiList.isEmpty()) {
            drumListAdapter.notifyDataSetChanged()
            binding?.enyaErrorView?.showEmpty()
        } else {
            binding?.enyaErrorView?.hide()
            drumListAdapter.notifyDataSetChanged()
        }
    }

    override fun onGetCollectDrumListResult(
        isSuccess: Boolean,
        page: Int,
        result: ApiPageResult<FavorMidiData>?
    ) {
        this.page = page
        binding?.run {
            enyaErrorView.hide()
            srlRefresh.finishLoadMore()
            if (isSuccess && result != null) {
                // Load-more stays on only for a full page: 20 records enable it, while 13 records
                // disable it.
                srlRefresh.setEnableLoadMore(result.records.size == 20)
                if (result.records.isEmpty()) {
                    // An empty later page leaves the existing rows and only stops further loading.
                    if (page == 1) enyaErrorView.showEmpty()
                } else {
                    if (page == 1) {
                        midiList.clear()
                    }
                    midiList.addAll(result.records.map {
                        it.toBaseMidiData()
                    })
                    drumListAdapter.notifyDataSetChanged()
                }
            } else {
                showError()
            }
        }
    }

    private fun showError() {
        binding?.enyaErrorView?.showError {
            getData()
        }
    }

}
