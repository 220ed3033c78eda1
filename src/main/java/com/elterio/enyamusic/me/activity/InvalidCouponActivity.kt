/*
 * Shows a paged coupon list: the list view raises refresh and load-more callbacks, the activity
 * turns them into MyCouponPresenter requests, and the presenter's reply goes back to the same list
 * view to render. The activity keeps no page state; page numbers come from the list view itself.
 * Callbacks are attached before the first request so that later pages can be requested.
 */
package com.elterio.enyamusic.me.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.elterio.enyamusic.common.activity.BaseBindingActivity
import com.elterio.enyamusic.me.model.NewCouponModel
import com.elterio.enyamusic.me.presenter.MyCouponPresenter
import com.elterio.enyamusic.me.view.MyCouponListView
import com.evrilin.android.common.api.model.ApiPageResult
import app.me.binding.InvalidCouponBinding as ActivityInvalidCouponBinding

@Route(path = "/me/my_invalid_coupon")
class InvalidCouponActivity : BaseBindingActivity<ActivityInvalidCouponBinding>(),
    MyCouponPresenter.IMyCouponPresenter {

    private var mPresenter = MyCouponPresenter(this, this)

    override fun initView() {
        binding?.apply {
            titleLayout.setTitle("失效券码")

            titleLayout.setBackClick {
                finish()
            }
            titleLayout.showBackButton()

            couponList.mIMyCouponListView = object : MyCouponListView.MyCouponListCallback {
                override fun onRefresh() {
                    // The list view supplies the page number: getPageIndex(true) for a refresh and
                    // getPageIndex(false) for the next page.
                    loadCouponPage(couponList.getPageIndex(true), true)
                }

                override fun onLoadMore() {
                    loadCouponPage(couponList.getPageIndex(false), false)
                }

            }
        }

        // The first load asks for page 1 as a refresh directly, not through getPageIndex.
        loadCouponPage(1, true)

    }

    private fun loadCouponPage(page: Int, refresh: Boolean) {
        // Page and refresh flag are forwarded unchanged; the third argument is always 1 on this
        // screen.
        mPresenter.getCouponList(page, refresh, 1)
    }

    override fun onGetCouponListSuc(
        isSuccess: Boolean,
        result: ApiPageResult<NewCouponModel>?,
        isFresh: Boolean
    ) {
        // Success flag, the possibly null result and the refresh flag pass through untouched;
        // nothing happens once the binding is gone.
        binding?.couponList?.showData(isSuccess, result, isFresh)
    }

}
