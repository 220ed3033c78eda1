/*
 * Shows a paged list of collected courses, requesting pages of type 4 filtered by musicalType
 * through MyCollectPresenter and rendering them with a quick adapter whose load-more module asks
 * for further pages. initView injects the routed arguments, registers on the event bus and builds
 * the adapter, so it has to run before getData or any callback that dereferences courseAdapter.
 * Results arrive in onGetCollectList, which picks between the empty, error and list states.
 * Collect changes, course-collect events and successful payments edit the adapter's data in place
 * by matching infoId, and onDestroy undoes the bus registration.
 */
package com.elterio.enyamusic.me.fragment

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import app.util2.EventBus
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.elterio.enyamusic.common.activity.BaseBindingActivity
import com.elterio.enyamusic.common.event.CourseCollectEvent
import app.common.fragment.BaseBindingFragment
import com.elterio.enyamusic.common.model.OrderCreateResult
import app.util.ARouterUtil
import com.elterio.enyamusic.common.view.CourseDiscountPayView
import app.common.ui.dialog.EnyaCommonDialog as CommonDialog
import app.me.adapter.CourseCollectAdapter as MyCollectCourseAdapter
import app.me.binding.CollectCourseBinding as FragmentCollectCourseBinding
import com.elterio.enyamusic.me.event.CoursePayEvent
import com.elterio.enyamusic.me.model.MyCollectRecordsBean
import com.elterio.enyamusic.me.presenter.MyCollectPresenter
import com.elterio.enyamusic.me.view.CoursePayView
import com.evrilin.android.common.api.model.ApiPageResult
import com.lxj.xpopup.XPopup
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.get

/**
 * 我的课程收藏
 **/
@Route(path = "/me/my_collect/course/fragment")
class CollectCourseFragment : BaseBindingFragment<FragmentCollectCourseBinding>(), OnItemClickListener,
    OnLoadMoreListener, MyCollectPresenter.IMyCollectPresenter {


    /**
     * Filled by the ARouter inject call in initView and passed on unchanged as the source argument
     * to the course detail and wallet routes.
     */
    @Autowired
    @JvmField
    var pageSource: String = ""

    /**
     * Also injected, and sent as the filter argument with every list request, so it stays 0 unless
     * the route supplies it.
     */
    @Autowired
    @JvmField
    var musicalType: Int = 0

    private var courseAdapter: MyCollectCourseAdapter? = null

    /**
     * Built on first use, so the fragment must already be attached to a host that is a
     * BaseBindingActivity; any other host fails the cast.
     */
    private val myCollectPresenter by lazy {
        MyCollectPresenter(context as BaseBindingActivity<*>, this)
    }

    override fun initView() {
        // Injection comes first so pageSource and musicalType hold their routed values before any
        // request reads them.
        get<ARouter>().inject(this)
        get<EventBus>().register(this)
        initAdapter()
    }

    private fun initAdapter() {
        courseAdapter = MyCollectCourseAdapter()
        courseAdapter?.setOnItemClickListener(this)
        courseAdapter?.loadMoreModule?.setOnLoadMoreListener(this)
        binding?.recyclerView?.let {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = courseAdapter
        }
    }

    override fun getData() {
        // Asks the adapter for the first page and marks the call as a refresh; the adapter must
        // already exist, since the non-null assertion throws otherwise.
        myCollectPresenter.getCollectList(courseAdapter!!.nextPage(true),
            4, musicalType, true)
    }

    override fun onLoadMore() {
        // Same request, but nextPage(false) lets the adapter supply the following page number, and
        // the call is marked as not a refresh.
        myCollectPresenter.getCollectList(courseAdapter!!.nextPage(false),
            4, musicalType, false)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        val recordsBean: MyCollectRecordsBean = courseAdapter!!.data[position]

        ARouterUtil.goToCourseDetail(recordsBean.infoId, pageSource)

    }

    override fun onGetCollectList(
        isSuccess: Boolean,
        result: ApiPageResult<MyCollectRecordsBean>?,
        page: Int,
        isRefresh: Boolean
    ) {
        binding?.let {
            it.enyaErrorView.hide()
            if (isSuccess && result != null) {
                // The non-null assertion throws if a successful result carries no records list.
                if (result.records!!.isEmpty()) {
                    // An empty first load shows the empty state, while an empty later page is
                    // still handed to loadData with the page-is-1 flag and the error view stays
                    // hidden.
                    if (isRefresh) {
                        it.enyaErrorView.showEmpty()
                    } else {
                        courseAdapter?.loadData(result.records, page == 1)
                        it.enyaErrorView.hide()
                    }
                } else {
                    courseAdapter?.loadData(result.records, page == 1)
                }
            } else {
                // A failed refresh shows the error view with a retry, and a failed load-more only
                // hides it.
                showError(isRefresh)
            }
        }
    }

    private fun showError(isRefresh: Boolean) {
        binding?.enyaErrorView?.let {
            if (isRefresh) {
                // The retry resets the adapter to its first page before reloading through getData.
                it.showError {
                    courseAdapter?.nextPage(true)
                    getData()
                }
            } else {
                it.hide()
            }
        }
    }

    /**
     * Removes the record whose infoId equals the course id reported to this callback; if no record
     * matches, the list is left as it is.
     */
    override fun onCollectChange(courseId: String) {
        var beanData: MyCollectRecordsBean? = null
        // Only the first matching infoId is removed.
        for (courseBean in courseAdapter!!.data) {
            if (courseId == courseBean.infoId) {
                beanData = courseBean
                break
            }
        }
        if (beanData != null) {
            courseAdapter!!.remove(beanData)
        }
    }

    /**
     * Delivered on the main thread, so the adapter can be changed directly here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun albumCollect(courseCollectEvent: CourseCollectEvent) {
        for (courseBean in courseAdapter!!.data) {
            if (courseCollectEvent.id == courseBean.infoId) {
                courseAdapter!!.remove(courseBean)
                // Stops right after the removal, so the loop never continues over the list it has
                // just shortened.
                break
            }
        }
    }

    /**
     * Matches the bought product to a record by infoId, sets its purchaseFlag to "1" and refreshes
     * only that row, then shows the success view and posts a CoursePayEvent carrying the product
     * id.
     */
    override fun onCoursePaySuccess(result: OrderCreateResult?, productId: String, screenType: String) {
        for (courseBean in courseAdapter!!.data) {
            if (productId == courseBean.infoId) {
                courseBean.purchaseFlag = "1"
                courseAdapter!!.refreshItem(courseBean)
                break
            }
        }
        showPayCompleteView(true, "您已成功购买该课程马上开始学习吧！", productId, screenType)
        get<EventBus>().post(CoursePayEvent(productId))
    }

    override fun onCoursePayBalance() {
        // Passing false makes the view's confirm button open the wallet instead of a course, so
        // the empty id and screen type go unused.
        showPayCompleteView(false, "您的乐币不足, 请先进行充值后再购买", "", "")
    }

    /**
     * 询问是否取消收藏已下架的课程
     */
    private fun showDelView(recordsBean: MyCollectRecordsBean) {
        CommonDialog.Companion.Builder(context as Activity).setTitleContent("温馨提示")
            .setCancelContent("下次再说").setConfirmContent("取消收藏").setMsgContent("该课堂已下架,是否取消收藏")
            .setOnClickDialogBtn(object : CommonDialog.IEnyaCommonDialog {
                override fun onClickConfirm() {
                    // Sends the same "4" type that the list requests use.
                    myCollectPresenter.collect(recordsBean.infoId, "4", "1")
                }

                override fun onClickCancel() {
                }

            }).build().show()
    }

    /**
     * @description: 购买完成状态视图
     */
    private fun showPayCompleteView(isPay: Boolean, content: String, productId: String, screenType: String) {
        // The view is dismissed by this listener on both buttons; confirm then routes to the
        // course detail when isPay is true, or to the wallet otherwise.
        val coursePayCompleteView = CoursePayView(requireActivity())
        coursePayCompleteView.setICoursePayView(object : CoursePayView.PayListener {
            override fun onConfirm() {
                coursePayCompleteView.dismiss()
                if (isPay) {
                    ARouterUtil.goToCourseDetail(productId, pageSource)
                } else {
                    ARouterUtil.goToWallet(pageSource)
                }
            }

            override fun onCancel() {
                coursePayCompleteView.dismiss()
            }

        })
        coursePayCompleteView.setAllContent(content)

        XPopup.Builder(context).asCustom(coursePayCompleteView).show()
    }

    private fun showPayView(
        isDiscount: Boolean,
        id: String,
        price: String,
        discountPrice: String,
        screenType: String
    ) {
        val discountView = CourseDiscountPayView(requireContext())
        discountView.setICourseDiscountView(object : CourseDiscountPayView.CourseDiscountCallback {
            override fun onConfirm() {
                // Starts the payment through the presenter, for the id and screen type given to
                // this method, before dismissing the dialog.
                myCollectPresenter.coursePay(id, screenType, pageSource)
                discountView.dismiss()
            }

            override fun onCancel() {
                discountView.dismiss()
            }
        })
        discountView.setDiscountInfo(isDiscount, price, discountPrice, 0, "")
        XPopup.Builder(context).asCustom(discountView).show()
    }

    override fun onDestroy() {
        // Unregisters before the parent teardown, pairing with the registration made in initView.
        get<EventBus>().unregister(this)
        super.onDestroy()
    }
}
