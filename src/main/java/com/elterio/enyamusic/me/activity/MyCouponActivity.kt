/*
 * Shows the user's course coupons as a paged list, reachable through the ARouter path. The list
 * view's refresh and load-more callbacks ask it for a page index and request that page from
 * MyCouponPresenter. The presenter's results come back through onGetCouponListSuc and go straight
 * to the list view.
 */
package com.elterio.enyamusic.me.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.elterio.enyamusic.common.activity.BaseBindingActivity
import app.me.binding.MyCouponActivityBinding as MyCouponActivityLayoutBinding
import com.elterio.enyamusic.me.model.NewCouponModel
import com.elterio.enyamusic.me.presenter.MyCouponPresenter
import com.elterio.enyamusic.me.view.MyCouponListView
import com.evrilin.android.common.api.model.ApiPageResult

@Route(path = "/me/my_coupon_list")
class MyCouponActivity : BaseBindingActivity<MyCouponActivityLayoutBinding>(), MyCouponPresenter.IMyCouponPresenter{

    /**
     * The activity implements IMyCouponPresenter, so passing it in lets the presenter report
     * results back.
     */
    private var mPresenter = MyCouponPresenter(this, this)

    private fun getListData(page: Int, refresh: Boolean) {
        mPresenter.getCouponList(page, refresh)
    }

    override fun onGetCouponListSuc(isSuccess: Boolean, myCouponListInfoData: ApiPageResult<NewCouponModel>?, isFresh: Boolean) {
        // The success flag, the page result (which may be null) and the refresh flag are passed on
        // unchanged.
        binding?.couponList?.showData(isSuccess, myCouponListInfoData, isFresh)
    }
    override fun initView() {
        binding?.let {
            it.titleLayout.setTitle("课程优惠券")
            it.titleLayout.setBackClick {
                finish()
            }
            it.titleLayout.hideRightButton()
            it.couponList.mIMyCouponListView = object : MyCouponListView.MyCouponListCallback{
                override fun onRefresh() {
                    getListData(it.couponList.getPageIndex(isRefresh = true), true)
                }
                override fun onLoadMore() {
                    getListData(it.couponList.getPageIndex(isRefresh = false), false)
                }
            }
        }
        // The first load asks for page 1 as a refresh, without calling getPageIndex.
        getListData(1, true)
    }
}
