/*
 * Base for the tool home pages: one tool fragment in containerView, a title bar whose left button
 * opens the account drawer, and the side menu. initView reuses a fragment that the FragmentManager
 * restored, and otherwise adds the one getMyFragment makes. It then opens any deep link saved
 * during a cold start. Back closes an open drawer before it leaves the page.
 */
package com.elterio.cyvotec.activity

import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import app.ui.binding3.HomeBinding
import com.elterio.cyvotec.R
import com.elterio.enyamusic.common.activity.BaseBindingActivity
import com.elterio.enyamusic.common.config.BizCommonConstants
import com.evrilin.android.common.utils.DataStoreUtils
import common.h5.utils.MessageUtils

/**
 * 工具首页（调音器 / 节拍器 / 鼓机）：标题栏、侧边菜单（账号）和 getMyFragment() 给出的工具页。
 * VB stays the first type parameter: BaseBindingActivity inflates it by reflection.
 */
abstract class BaseToolActivity<VB : HomeBinding, F : Fragment> : BaseBindingActivity<VB>() {

    /**
     * Stays empty when the launch intent has no PAGE_SOURCE extra.
     */
    var pageSource: String = ""

    var toolFragment: F? = null

    abstract fun getMyFragment(): F

    override fun initView() {
        intent.getStringExtra("PAGE_SOURCE")?.let { pageSource = it }
        binding?.apply {
            errorView.visibility = View.GONE
            @Suppress("UNCHECKED_CAST")
            val restored = supportFragmentManager.findFragmentById(R.id.containerView) as? F
            val fragment = restored ?: getMyFragment()
            toolFragment = fragment
            // After recreation the restored fragment is already in the container, so adding a new
            // one as well would stack two copies.
            if (restored == null) supportFragmentManager.beginTransaction().add(R.id.containerView, fragment).commit()

            // the title's left button opens the account menu
            titleLayout.setBackClick { drawerlayout.openDrawer(GravityCompat.START) }
            titleLayout.findViewById<TextView>(R.id.tv_back).text = "菜单"
            drawerlayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
                override fun onDrawerOpened(drawerView: View) {
                    // Each open redraws from the locally saved user, so edits made on other
                    // screens appear.
                    musicToolSlideMenu.refreshUserInfo()
                }
            })
            // One server fetch at setup; it does nothing when no one is logged in.
            musicToolSlideMenu.loadUserInfo()
        }
        // a deep link that came in on a cold start (SplashActivity) opens once, over the home
        DataStoreUtils.getData(BizCommonConstants.TARGET_URL, "").takeIf { it.isNotEmpty() }?.let {
            // The link is cleared before the jump, so a recreated activity does not open it again.
            DataStoreUtils.put(BizCommonConstants.TARGET_URL, "")
            MessageUtils.jumpToPageByUrl(this, it)
        }
    }

    override fun onBackPressed() {
        val drawer = binding?.drawerlayout
        if (drawer != null && drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }
}
