/*
 * A coupon entry page with two buttons. One routes to the own coupon list; the other opens a shop
 * coupon list whose URL comes from the presenter's MyCouponEnterModel. getData asks the presenter,
 * and onGetCouponEnterInfo stores the result and shows the error view with a retry when the result
 * is null.
 */
package com.elterio.enyamusic.me.activity

import app.me.binding.CouponEnterBinding
import app.util.ARouterUtil
import app.util2.AppUtils2
import com.alibaba.android.arouter.facade.annotation.Route
import com.elterio.enyamusic.common.activity.BaseBindingActivity
import com.elterio.enyamusic.me.model.MyCouponEnterModel
import com.elterio.enyamusic.me.presenter.MyCouponEnterPresenter

/**
 * 优惠券入口：own course coupons, or the Youzan shop's coupon list (URL from the server).
 */
@Route(path = "/me/my_coupon_enter")
class MyCouponEnterActivity : BaseBindingActivity<CouponEnterBinding>(),
    MyCouponEnterPresenter.IMyCouponEnterPresenter {

    private val presenter by lazy { MyCouponEnterPresenter(this, this) }
    private var enterModel: MyCouponEnterModel? = null

    override fun initView() {
        binding?.apply {
            errorView.hide()
            titleLayout.setTitle("优惠券")
            enyaCouponEnterBtn.setOnClickListener {
                // isDoubleClick stops fast repeated taps from opening the page twice.
                if (AppUtils2.isDoubleClick()) return@setOnClickListener
                ARouterUtil.goToMyCouponList()
            }
            youzanCouponEnterBtn.setOnClickListener {
                if (AppUtils2.isDoubleClick()) return@setOnClickListener
                // Until the info loads, or after a failed load, enterModel is null and the tap
                // does nothing.
                enterModel?.let { ARouterUtil.goToYouzanShop(it.couponListUrl) }
            }
        }
    }

    override fun getData() {
        presenter.getCouponEnterInfo()
    }

    override fun onGetCouponEnterInfo(result: MyCouponEnterModel?) {
        enterModel = result
        if (result == null) {
            // The retry repeats the same request, whose answer comes back through this method
            // again.
            binding?.errorView?.showError { presenter.getCouponEnterInfo() }
        } else {
            binding?.errorView?.hide()
        }
    }
}
