/*
 * Shows one coupon's details. initView sets up the title, the use-rule tip and a course list, then
 * asks the presenter for the coupon using the routed id. The presenter answers through
 * onGetCouponDetailSuc, which fills the text fields, builds the rule popup view and adds the
 * coupon's courses to the adapter. The rule popup can only open after that callback has succeeded,
 * because couponUseRuleView stays null until then. Tapping a listed course routes to that course's
 * detail page and carries this coupon's id along.
 */
package com.elterio.enyamusic.me.activity

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.elterio.enyamusic.common.activity.BaseBindingActivity
import app.adapter.CourseDetailRecommendAdapter
import com.elterio.enyamusic.common.model.cp.CpSource
import com.elterio.enyamusic.common.model.trans.TransIdData
import app.util.ARouterUtil
import app.me.binding.CouponDetailBinding as MyCouponDetailActivityLayoutBinding
import com.elterio.enyamusic.me.model.NewCouponModel
import com.elterio.enyamusic.me.presenter.MyCouponDetailPresenter
import com.elterio.enyamusic.me.view.CouponUseRuleBottomView
import com.evrilin.android.common.ui.view.FixLinearLayoutManager
import app.util2.AppUtils2
import com.lxj.xpopup.XPopup

@Route(path = "/me/my_coupon_detail")
class MyCouponDetailActivity : BaseBindingActivity<MyCouponDetailActivityLayoutBinding>(),
    MyCouponDetailPresenter.IMyCouponDetailPresenter {

    /**
     * ARouter's injection fills this field. initView reads intentData.id, so reading it before
     * injection throws UninitializedPropertyAccessException.
     */
    @Autowired
    lateinit var intentData: TransIdData
    /**
     * The presenter is created on first use. The activity is passed for both constructor
     * arguments, and it also implements the presenter's callback interface.
     */
    private val presenter: MyCouponDetailPresenter by lazy { MyCouponDetailPresenter(this, this) }
    /**
     * Stays null until a detail result succeeds. Until then the tip tap does nothing.
     */
    private var couponUseRuleView: CouponUseRuleBottomView? = null
    private var recommendAdapter: CourseDetailRecommendAdapter? = null

    override fun initView() {
        binding?.apply {
            titleLayout.apply {
                setTitle("优惠券详情")
                showBackButton()
            }
            // TipClickListener drops taps that AppUtils2.isDoubleClick reports as double clicks
            // before this lambda runs.
            flUseTip.setOnClickListener(TipClickListener({
                if (couponUseRuleView != null) {
                    XPopup.Builder(this@MyCouponDetailActivity)
                        .asCustom(couponUseRuleView)
                        .show()
                }
            }, flUseTip))
            recommendAdapter = CourseDetailRecommendAdapter()
            recommendAdapter?.setOnItemClickListener { _, _, position ->
                if (recommendAdapter != null) {
                    val recommendBean = recommendAdapter!!.data[position]
                    // Forwards the tapped course's id, the OTHER source value and this coupon's
                    // id.
                    ARouterUtil.goToCourseDetail(recommendBean.id, CpSource.OTHER.source, couponId = intentData.id)
                }
            }
            val rvLayoutManager = FixLinearLayoutManager(this@MyCouponDetailActivity)
            // setCanScroll is called with false before the manager is attached to rvRecommend.
            rvLayoutManager.setCanScroll(false)
            rvRecommend.layoutManager = rvLayoutManager
            rvRecommend.adapter = recommendAdapter
        }
        // The request is sent only after the adapter is attached, so a later result has somewhere
        // to add its courses.
        presenter.getCouponDetail(intentData.id)
    }

    override fun onGetCouponDetailSuc(isSuccess: Boolean, couponModel: NewCouponModel?) {
        // On failure or a null model, nothing on screen changes and the rule popup stays
        // unavailable.
        if (isSuccess && couponModel != null) {
            couponUseRuleView = CouponUseRuleBottomView(this, couponModel)
            binding?.apply {
                tvName.text = couponModel.name
                tvAmount.text = couponModel.priceExpression
                tvRule.text =
                    if (couponModel.assign == 1) "全部课程可用" else "指定课程可用"
                // A timeType of 1 gets a fixed label. Any other value joins the two times, so
                // beginTime "A" and endTime "B" give the prefix, then "A", the separator, then
                // "B".
                if (couponModel.timeType == 1) {
                    tvRuleTip.text = "使用时间：永久有效"
                } else {
                    tvRuleTip.text =
                        "使用时间：" + couponModel.beginTime + "至" + couponModel.endTime
                }
                enyaErrorView.hide()
                // A null list and an empty list both show the empty state.
                if (couponModel.courseList != null && couponModel.courseList!!.isNotEmpty()) {
                    // addData appends, so a second successful callback would list the courses
                    // twice.
                    recommendAdapter?.addData(couponModel.courseList!!)
                } else {
                    enyaErrorView.showEmpty("暂无课程可使用")
                }
            }
        }
    }

    /**
     * Wraps an action and hands it the view stored at construction, not the view that was actually
     * clicked.
     */
    class TipClickListener(action: ((View) -> Unit), v: View) : View.OnClickListener {
        private var action: ((View) -> Unit)? = null
        private var v: View? = null

        init {
            this.action = action
            this.v = v
        }

        override fun onClick(view: View) {
            if (!AppUtils2.isDoubleClick()) {
                // v was set from a non-null constructor argument, so the !! cannot fail here.
                action?.invoke(v!!)
            }
        }
    }

}
