/*
 * Shows one order's details. initView only asks the presenter for the order using the routed id,
 * and the presenter answers through onOrderDetailResult. That callback turns the numeric pay type
 * and order status into display labels. It then uses uiFlag to choose between two panels: llNormal
 * when uiFlag is 0, and llTuikuan for any other value. Only the chosen panel is made visible and
 * filled. A null result shows a toast and leaves both panels untouched.
 */
package com.elterio.enyamusic.me.activity

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.elterio.enyamusic.common.activity.BaseBindingActivity
import com.elterio.enyamusic.common.model.trans.TransIdData
import app.me.binding.ActivityOrderDetailBinding
import com.elterio.enyamusic.me.model.OrderDetailResult
import com.elterio.enyamusic.me.presenter.MyOrderPresenter
import app.util2.ToastUtils

@Route(path = "/me/order_detail")
class MyOrderDetailActivity : BaseBindingActivity<ActivityOrderDetailBinding>(),
    MyOrderPresenter.IOrderPresenter {

    /**
     * ARouter's injection fills this field. initView reads intentData.id, so it must be set before
     * the activity initializes its view.
     */
    @Autowired
    lateinit var intentData: TransIdData
    /**
     * The presenter is created on first use, with this activity as both constructor arguments and
     * as the receiver of the result callback.
     */
    private val presenter: MyOrderPresenter by lazy { MyOrderPresenter(this, this) }

    override fun onOrderDetailResult(result: OrderDetailResult?) {
        if (result != null) {
            binding?.apply {
                // payType 1 and 2 each get their own label. Every other value, 0 included, shares
                // the fallback label.
                val paymentMethod: String =
                    when (result.payType) {
                        1 -> "微信"
                        2 -> "支付宝"
                        else -> "其他"
                    }

                // Statuses 1 through 6 each map to their own label. Any other value, for example
                // 7, gets the fallback label.
                val orderStatusStr =
                    when (result.orderStatus) {
                        1 -> {
                            "待支付"
                        }
                        2 -> {
                            "交易完成"
                        }
                        3 -> {
                            "已取消"
                        }
                        4 -> {
                            "支付失败"
                        }
                        5 -> {
                            "待发货"
                        }
                        6 -> {
                            "已发货"
                        }
                        else -> {
                            "未知"
                        }
                    }

                // A uiFlag of 0 fills the normal panel. Any other value, such as 1, reuses the
                // same fields in the llTuikuan panel.
                if (result.uiFlag == 0) {
                    llNormal.visibility = View.VISIBLE
                    tvOrder.text = result.orderCode
                    tvOrderTime.text = result.createTime
                    tvOrderPayTime.text = result.payTime
                    tvProductName.text = result.productName
                    tvOrderAmount.text = result.totalAmount
                    tvPayAmount.text = result.payAmount
                    tvDiscountAmount.text = result.discountAmount
                    // Optional rows are hidden when their text is null or empty, so no blank line
                    // appears.
                    if (result.activityName.isNullOrEmpty()) {
                        llPayActivity.visibility = View.GONE
                    } else {
                        llPayActivity.visibility = View.VISIBLE
                        tvPayActivity.text = result.activityName
                    }
                    if (result.remark.isNullOrEmpty()) {
                        llRemark.visibility = View.GONE
                    } else {
                        llRemark.visibility = View.VISIBLE
                        tvRemark.text = result.remark
                    }
                    // A fundType of 2 hides the pay type row. Every other value shows the mapped
                    // payment label.
                    if (result.fundType == 2) {
                        llPayType.visibility = View.GONE
                    } else {
                        llPayType.visibility = View.VISIBLE
                        tvPayType.text = paymentMethod
                    }
                    tvOrderStatus.text = orderStatusStr
                } else {
                    llTuikuan.visibility = View.VISIBLE
                    tvReturnOrderId.text = result.orderCode
                    tvReturnOrderStatus.text = orderStatusStr
                    tvReturnOrderStartTime.text = result.createTime
                    // In this panel payTime fills the end time field and productName fills the
                    // description.
                    tvReturnOrderEndTime.text = result.payTime
                    tvReturnOrderDesc.text = result.productName
                    tvReturnOrderAmount.text = result.payAmount
                    tvReturnType.text = paymentMethod
                }
            }
        } else {
            // Only a null result reaches this branch. It shows a toast and makes no layout
            // changes.
            ToastUtils.helper.show("网络繁忙，请稍后重试")
        }

    }

    override fun initView() {
        // This request is all initView does. Every view update comes later through
        // onOrderDetailResult.
        presenter.getOrderDetail(intentData.id)
    }
}
