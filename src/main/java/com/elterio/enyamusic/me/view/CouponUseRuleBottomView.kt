/*
 * A bottom popup that shows a coupon's usage rules. Once the popup content is set up, it fills the
 * date, discount and description text views from the given NewCouponModel.
 */
package com.elterio.enyamusic.me.view

import android.content.Context
import android.widget.TextView
import com.elterio.enyamusic.common.view.BaseEnyaBottomPopupView
import com.elterio.enyamusic.me.R
import com.elterio.enyamusic.me.model.NewCouponModel
import org.koin.core.component.KoinComponent

class CouponUseRuleBottomView(context: Context, private val couponModel: NewCouponModel) :
    BaseEnyaBottomPopupView(context), KoinComponent {

    override fun getImplLayoutId(): Int {
        return R.layout.coupon_use_rule_bottom_view_layout
    }


    override fun initPopupContent() {
        super.initPopupContent()

        // A timeType of 1 shows the fixed permanent-validity text. Any other value shows beginTime
        // and endTime joined as a range.
        val date = if (couponModel.timeType == 1) {
            "永久有效"
        } else {
            "${couponModel.beginTime}至${couponModel.endTime}"
        }

        // An assign of 1 names all courses and any other value names specified courses.
        // priceExpression is inserted as it is, followed by the yuan unit.
        val discountContent = if (couponModel.assign == 1) {
            "全部课程优惠${couponModel.priceExpression}元"
        } else {
            "指定课程优惠${couponModel.priceExpression}元"
        }
        findViewById<TextView>(R.id.tv_date).text = date
        findViewById<TextView>(R.id.tv_discount_content).text = discountContent
        findViewById<TextView>(R.id.tv_desc).text = couponModel.useDesc
    }

}
