/*
 * The message centre page shows two list views, system and feedback, as pages in messageVp, with
 * tab labels from a navigator bound to the pager. The title bar gets a custom right panel whose
 * setting icon opens MessageSettingDialog. The dialog is kept so that onResume can resync its
 * switch. Both lists load in getData, and the starting tab comes from the MSG_TAB extra.
 */
package com.elterio.enyamusic.me.activity

import android.view.View
import app.adapter.ViewPagerTabAdapter
import app.me.binding.NewMessageActivityBinding
import app.me.notifysetting.MessageSettingDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.elterio.enyamusic.common.activity.BaseBindingActivity
import com.elterio.enyamusic.common.view.CustomListViewPagerAdapter
import com.elterio.enyamusic.me.R
import com.elterio.enyamusic.me.view.FeedbackMessageListView
import com.elterio.enyamusic.me.view.MessageActivityTitleRightBtnPanel
import com.elterio.enyamusic.me.view.SystemMessageListView
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/** Message centre: system notices and feedback conversations (tab from MSG_TAB), notification settings. */
@Route(path = "/app/message_center")
class MessageCenterActivity : BaseBindingActivity<NewMessageActivityBinding>() {

    private val systemView by lazy { SystemMessageListView(this) }
    private val feedbackView by lazy { FeedbackMessageListView(this) }
    private var settingDialog: MessageSettingDialog? = null

    override fun initView() {
        // This order fixes both the pager pages and the tab labels below: index 0 is system and 1
        // is feedback.
        val views = listOf<View>(systemView, feedbackView)
        binding?.apply {
            baseTitleLayout.setTitle("消息中心")
            baseTitleLayout.showBackButton()
            baseTitleLayout.setBackClick { finish() }
            val panel = MessageActivityTitleRightBtnPanel(this@MessageCenterActivity)
            panel.findViewById<View>(R.id.iv_setting).setOnClickListener {
                // Each tap creates a new dialog, and only the latest one is kept in settingDialog.
                settingDialog = MessageSettingDialog(this@MessageCenterActivity).also { it.show() }
            }
            baseTitleLayout.addRightView(panel)
            messageVp.adapter = CustomListViewPagerAdapter(views)
            val navigator = CommonNavigator(this@MessageCenterActivity)
            // Adjust mode spreads the two tabs across the full width.
            navigator.isAdjustMode = true
            navigator.adapter = ViewPagerTabAdapter(views, listOf("系统通知", "反馈消息"), messageVp)
            messageMi.navigator = navigator
            ViewPagerHelper.bind(messageMi, messageVp)
            val tab = intent.getIntExtra("MSG_TAB", 0)
            // An index outside 0..1 is ignored and the pager stays on tab 0; false skips the
            // scroll animation.
            if (tab in views.indices) messageVp.setCurrentItem(tab, false)
        }
    }

    override fun getData() {
        systemView.load(true)
        // Both lists load at once, not only the visible one.
        feedbackView.load(true)
    }

    override fun onResume() {
        super.onResume()
        // Back from the system settings page: the switch shows the new state.
        settingDialog?.takeIf { it.isShowing }?.syncSwitchState()
    }
}
