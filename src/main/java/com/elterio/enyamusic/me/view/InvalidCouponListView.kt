/*
 * Shows a coupon list for invalid coupons, reusing MyCouponListView. It swaps in
 * InvalidCouponAdapter and a simple load-more footer, ignores item clicks, and hides tvInvalid
 * from the inherited binding.
 */
package com.elterio.enyamusic.me.view

import android.content.Context
import android.util.AttributeSet
import app.me.coupon.InvalidCouponAdapter
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView as CommonLoadMoreView
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import app.adapter.PagingAdapter as BaseLoadMoreAdapter
import com.elterio.enyamusic.me.model.NewCouponModel

class InvalidCouponListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MyCouponListView(context, attrs, defStyleAttr) {
    override fun onItemClick(id: String) = Unit

    override fun getBaseLoadMoreView(): BaseLoadMoreView {
        return CommonLoadMoreView()
    }

    override fun getBaseLoadMoreAdapter(): BaseLoadMoreAdapter<NewCouponModel> {
        return InvalidCouponAdapter()
    }

    init {
        // Runs after the superclass constructor, so the inherited viewBinding already exists here.
        viewBinding.tvInvalid.visibility = GONE
    }
}
