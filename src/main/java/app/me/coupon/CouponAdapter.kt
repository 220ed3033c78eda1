package app.me.coupon

import app.adapter.PagingAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elterio.enyamusic.me.R
import com.elterio.enyamusic.me.model.NewCouponModel

/** Coupon rows: name, amount, which courses, validity (same wording as the coupon detail). */
open class CouponAdapter(layoutId: Int = R.layout.my_coupon_list_item_layout) : PagingAdapter<NewCouponModel>(layoutId) {
    override fun convert(holder: BaseViewHolder, item: NewCouponModel) {
        holder.setText(R.id.tv_name, item.name)
        holder.setText(R.id.tv_amount, item.priceExpression)
        holder.setText(R.id.tv_rule, if (item.assign == 1) "全部课程可用" else "指定课程可用")
        holder.setText(R.id.tv_date, if (item.timeType == 1) "永久有效" else "${item.beginTime}至${item.endTime}")
    }
}

/** Expired or used coupons. */
class InvalidCouponAdapter : CouponAdapter(R.layout.invalid_coupon_list_item_layout)
