/*
 * Shows a paged list of purchased courses for one instrument. initView fills the route arguments
 * and sets up the adapter. getData asks the presenter for the first page, and load-more asks for
 * the page returned by courseAdapter.nextPage(false). The presenter answers through
 * onGetBuyCourseDataSuccess, which feeds records into the adapter or switches the error view to
 * its empty or error state.
 */
package com.elterio.enyamusic.me.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.elterio.enyamusic.common.activity.BaseBindingActivity
import app.common.fragment.BaseBindingFragment
import app.util.ARouterUtil
import app.me.adapter.MyBuyCourseAdapter
import app.me.binding.ViewMyBuyCourseBinding
import com.elterio.enyamusic.me.model.MyBuyRecordBean
import com.elterio.enyamusic.me.presenter.MyBuyCoursePresenter
import com.evrilin.android.common.api.model.ApiPageResult
import org.koin.android.ext.android.get

@Route(path = "/me/my_buy/course/fragment")
class MyBuyCourseFragment : BaseBindingFragment<ViewMyBuyCourseBinding>(),
    MyBuyCoursePresenter.IMyBuyCoursePresenter {

    @Autowired
    @JvmField
    var pageSource: String = ""

    @Autowired
    @JvmField
    var musicalType: Int = 0

    private var courseAdapter: MyBuyCourseAdapter? = null

    /**
     * The presenter is lazy, so it is created on first use, once the fragment is attached to an
     * activity. The cast throws if the host activity is not a BaseBindingActivity.
     */
    private val myBuyPresenter by lazy { MyBuyCoursePresenter(activity as BaseBindingActivity<*>, this) }

    override fun initView() {
        get<ARouter>().inject(this)
        initAdapter()
    }

    override fun getData() {
        // The first-page request sends musicalType as a string and passes no page argument, unlike
        // the load-more request.
        myBuyPresenter.getBuyCourseData(musicalType.toString())
    }

    private fun initAdapter() {
        courseAdapter = MyBuyCourseAdapter()
        courseAdapter?.setOnItemClickListener { _, _, position ->
            (courseAdapter?.data?.get(position) as MyBuyRecordBean?)?.id?.let {
                if (it.isNotBlank()) ARouterUtil.goToCourseDetail(it, pageSource)
            }
        }

        courseAdapter?.loadMoreModule?.setOnLoadMoreListener {
            myBuyPresenter.getBuyCourseData(musicalType.toString(), courseAdapter!!.nextPage(false))
        }

        binding?.apply {
            rv.layoutManager = LinearLayoutManager(context)
            rv.adapter = courseAdapter
        }
    }

    /**
     * A failed refresh shows the full error view with a retry action. A failed load-more hides
     * that view and only marks load-more as failed, so the rows already loaded stay visible.
     */
    private fun showError(isRefresh: Boolean) {
        binding?.apply {
            when {
                isRefresh -> enyaErrorView.showError {
                    // The retry calls nextPage(true) without using its result, then requests again
                    // the same way getData does.
                    courseAdapter?.nextPage(true)
                    myBuyPresenter.getBuyCourseData(musicalType.toString())
                }

                else -> {
                    enyaErrorView.hide()
                    courseAdapter?.loadMoreModule?.loadMoreFail()
                }
            }
        }
    }

    /**
     * Failures arrive here as well: when isSuccess is false or result is null, the call goes to
     * showError.
     */
    override fun onGetBuyCourseDataSuccess(
        isSuccess: Boolean,
        result: ApiPageResult<MyBuyRecordBean>?,
        musicalType: String,
        isRefresh: Boolean
    ) {
        binding?.apply {
            // Hiding first clears any earlier error or empty state, and the branches below show it
            // again when needed.
            enyaErrorView.hide()

            when {
                isSuccess && result != null -> {
                    when {
                        // An empty first page shows the empty state. An empty later page is still
                        // passed to loadData with isRefresh false.
                        result.records.isEmpty() -> {
                            if (isRefresh) {
                                enyaErrorView.showEmpty()
                            } else {
                                courseAdapter?.loadData(result.records, isRefresh)
                                enyaErrorView.hide()
                            }
                        }

                        else -> courseAdapter?.loadData(result.records, isRefresh)
                    }
                }

                else -> showError(isRefresh)
            }
        }
    }
}
