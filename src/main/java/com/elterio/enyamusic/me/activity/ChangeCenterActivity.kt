/*
 * Builds a four-tab redemption screen: each tab is a MeGitActivationView for one kind of redeem
 * code, shown in a ViewPager with a tab strip above it. initView must run first. It creates the
 * views, fills mTitles and mViewList in matching order, reads the starting tab from the PAGE_TAB
 * extra, and only then calls initTab. Each view reports a typed code through activationGift, which
 * routes type "2" to the presenter's course call and the other types to its gift call. The
 * presenter answers through onActivationSuccess or onCourseActivationResult, which on success
 * clear every input view and report the outcome by toast or dialog.
 */
package com.elterio.enyamusic.me.activity

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import app.util2.ToastUtils
import com.elterio.enyamusic.common.activity.BaseBindingActivity
import app.adapter.ViewPagerTabAdapter
import com.elterio.enyamusic.common.model.CourseActivationData
import app.util.ARouterUtil
import app.util.MediaUtils
import com.elterio.enyamusic.common.view.CustomListViewPagerAdapter
import app.common.ui.dialog.EnyaCommonDialog
import app.me.binding.ChangeCenterActivityBinding as MyChangeCenterActivityLayoutBinding
import com.elterio.enyamusic.me.presenter.ChangeCenterPresenter
import com.elterio.enyamusic.me.view.MeGitActivationView
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * 功能 ：兑换中心页面
 */
@Route(path = "/me/change_center")
class ChangeCenterActivity : BaseBindingActivity<MyChangeCenterActivityLayoutBinding>(),
    ChangeCenterPresenter.IChangeCenterPresenter, MeGitActivationView.IGiftActivationView {

    /**导航标题*/
    private val mTitles: MutableList<String> = ArrayList()

    /**
     * 视图页面
     */
    private val mViewList: MutableList<View> = ArrayList()

    /**初始Tab*/
    private var defaultTab = 0

    /**
     * 各兑换类型的输入页面
     */
    private var courseActivationView: MeGitActivationView? = null
    /**
     * Each view is kept so that clearAllInputView can reset all tabs after any successful
     * redemption, not just the one used.
     */
    private var gitActivationView: MeGitActivationView? = null
    private var musicActivationView: MeGitActivationView? = null
    private var yuebiActivationView: MeGitActivationView? = null

    /**
     * 请求库
     */
    private val mPresenter: ChangeCenterPresenter = ChangeCenterPresenter(this, this)

    /**
     * 清空所有输入框
     */
    private fun clearAllInputView() {
        // Safe calls make this a no-op for views that initView has not created yet.
        courseActivationView?.clear()
        gitActivationView?.clear()
        musicActivationView?.clear()
        yuebiActivationView?.clear()
    }

    /**
     * 初始化标签、导航
     */
    private fun initTab() {
        binding?.apply {
            // Adjust mode spreads the tabs evenly across the indicator width instead of sizing
            // them by their text.
            val commonNavigator = CommonNavigator(this@ChangeCenterActivity)
            commonNavigator.isAdjustMode = true //设置宽度
            // The adapter pairs titles and pages by position, so mTitles and mViewList must
            // already be filled in the same order.
            val adapter = ViewPagerTabAdapter(mViewList, mTitles, myVp)
            adapter.setLineWidth(32)
            adapter.setTextSizeSelected(14f)
            adapter.setTextSizeUnselected(14f)
            commonNavigator.adapter = adapter
            myMi.navigator = commonNavigator
            ViewPagerHelper.bind(myMi, myVp)

            // The first tab is shown by default, so only a nonzero index below the page count is
            // applied. For example, PAGE_TAB 3 selects the fourth page, while 4 is ignored because
            // only four views exist. The switch is posted and runs without animation.
            if (defaultTab != 0 && defaultTab < mViewList.size) {
                post(Runnable {
                    myVp.setCurrentItem(
                        defaultTab,
                        false
                    )
                })
            }
        }
    }

    override fun activationGift(giftString: String, tabType: String) {

        // Types "1", "3" and "4" all go to activationGift with the type passed on. "2" goes to
        // activationCourse with only the code. Any other value does nothing.
        when(tabType) {
            //会员
            "1" -> {
                mPresenter.activationGift(giftString, tabType)
            }
            //课程
            "2" -> {
                mPresenter.activationCourse(giftString)
            }
            //乐币
            "3" -> {
                mPresenter.activationGift(giftString, tabType)
            }
            //曲谱
            "4" -> {
                mPresenter.activationGift(giftString, tabType)
            }
        }

    }

    override fun onActivationSuccess(result: Boolean?, msg: String?) {
        // A null result shows nothing. True clears all inputs and shows msg, or a default text if
        // msg is null or empty. False shows a fixed error toast and ignores msg.
        result?.apply {
            if (this) {
                clearAllInputView()
                if (msg.isNullOrEmpty())
                    ToastUtils.show("兑换成功")
                else
                    ToastUtils.show(msg)
            } else {
                ToastUtils.show("兑换码错误")
            }
        }
    }

    override fun onCourseActivationResult(isSuccess: Boolean, data: CourseActivationData?, msg: String) {
        // Success needs both the flag and data, so a true flag with null data falls through to the
        // failure dialog.
        if (isSuccess && data != null) {
            clearAllInputView()
            EnyaCommonDialog.Companion.Builder(this)
                .setTitleContent("")
                .setMsgContent(data.content)
                .setConfirmContent("确定")
                .setCancelContent("取消")
                .setOnClickDialogBtn(object : EnyaCommonDialog.IEnyaCommonDialog {
                    override fun onClickCancel() {
                    }

                    // Confirming opens the course list, passing 1.
                    override fun onClickConfirm() {
                        //跳转到我的课程
                        ARouterUtil.goToMyCourse(1)
                    }
                }).build().show()
        } else {
            // A blank msg, such as one made only of spaces, is replaced by a default hint.
            val errorMsg = if (msg.isBlank()) {
                "请检查您的兑换码是否有误"
            } else {
                msg
            }
            // The failure dialog shows only a confirm button, and its handlers add no action of
            // their own.
            EnyaCommonDialog.Companion.Builder(this)
                .setTitleContent("兑换失败")
                .setMsgContent(errorMsg)
                .setConfirmContent("确定")
                .setIsHideCancelBtn(true)
                .setOnClickDialogBtn(object : EnyaCommonDialog.IEnyaCommonDialog {
                    override fun onClickCancel() {
                    }

                    override fun onClickConfirm() {
                    }
                }).build().show()
        }
    }

    /**
     * 初始化视图
     */
    override fun initView() {
        // The tabType given here is what each view sends back through activationGift. The view
        // built with "1" is the first page, titled 会员兑换.
        courseActivationView = MeGitActivationView(this,tabType = "1")
        courseActivationView?.setIGiftActivationView(this)

        gitActivationView = MeGitActivationView(this,tabType = "2")
        gitActivationView?.setIGiftActivationView(this)

        musicActivationView = MeGitActivationView(this,tabType = "3")
        musicActivationView?.setIGiftActivationView(this)

        yuebiActivationView = MeGitActivationView(this,tabType = "4")
        yuebiActivationView?.setIGiftActivationView(this)

        // Titles are added in the same order as the views below, so each tab label matches its
        // page.
        mTitles.add("会员兑换")
        mTitles.add("课程兑换")
        mTitles.add("乐币兑换")
        mTitles.add("曲谱兑换")

        // The views were assigned just above in this method, so the !! checks do not fail here.
        mViewList.add(courseActivationView!!)
        mViewList.add(gitActivationView!!)
        mViewList.add(musicActivationView!!)
        mViewList.add(yuebiActivationView!!)


        // A missing extra gives 0, which leaves the first tab selected.
        defaultTab = intent.getIntExtra("PAGE_TAB", 0)

        binding?.apply {
            myVp.adapter = CustomListViewPagerAdapter(mViewList)
            titleLayout.setTitle("兑换中心")
            // The rule text contains <br> and <font> markup, so it is set through
            // MediaUtils.setHtmlText.
            MediaUtils.setHtmlText(
                changeRuleTv,
                "1.兑换码是由官方制作发售或者赠送，可在应用内兑换<font color=\"#33cccc\">会员、课程、乐币、曲谱</font>等。<br>" +
                        "2.兑换码不能兑换现金、不找零，不能开具发票。<br>" +
                        "3.每张相同的兑换码只能兑换一次。<br>" +
                        "4.您可以在官方活动中获得兑换码。")
        }
        // Runs last because the tab adapter reads mViewList and defaultTab, and the ViewPager
        // adapter must already be set.
        initTab()
    }

}
