/*
 * A course page with three fragment tabs in a ViewPager: collected courses, bought courses and
 * history. Only history has a manage mode. The activity owns the title's right button and the
 * bottom edit panel for it, and the history fragment reports selection changes back through
 * IManageFragment. refreshTopUi rebuilds that UI from the current tab and the fragment's state, so
 * every action that changes either one calls it. Changing tabs leaves manage mode.
 */
package com.elterio.enyamusic.me.activity

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import app.me.binding.MyCourseBinding
import app.me.history.MyHistoryCourseFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.elterio.enyamusic.common.R
import com.elterio.enyamusic.common.activity.BaseBindingActivity
import com.elterio.enyamusic.common.model.CollectType
import com.elterio.enyamusic.me.fragment.CollectItemFragment
import com.elterio.enyamusic.me.iterfaces.IManageFragment
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.elterio.enyamusic.common.view.CommonPagerTitleView
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf

/** 我的课程: collected courses, bought courses and the watch history, one tab each ("tabIndex" picks the first shown).
 *  On the history tab the title's 管理 puts the history in manage mode: select rows (or 全选) and 删除 them. */
@Route(path = "/me/my_course")
class MyCourseActivity : BaseBindingActivity<MyCourseBinding>(), IManageFragment {

    /**
     * The last title is history; refreshTopUi finds the history tab as titles.lastIndex, so this
     * order must match pages.
     */
    private val titles = listOf("收藏", "已购", "历史")
    /**
     * Lazy, so the Koin lookup and listener wiring happen once; the same instance is the third
     * page and the target of every manage action.
     */
    private val history by lazy { get<MyHistoryCourseFragment>().also { it.setManageListener(this) } }

    override fun initView() {
        val pageSource = intent.getStringExtra("PAGE_SOURCE") ?: ""
        // The two collect pages differ only in the CollectType passed as Koin parameters and share
        // pageSource; a missing extra becomes an empty string.
        val pages: List<Fragment> = listOf(
            get<CollectItemFragment> { parametersOf(CollectType.COURSE_FAVOR.typeInt, pageSource) },
            get<CollectItemFragment> { parametersOf(CollectType.BUY_COURSE.typeInt, pageSource) },
            history
        )
        binding?.apply {
            baseTitleLayout.setTitle("我的课程")
            // Set to the page count, 3, so no page is torn down when swiping away.
            vp.offscreenPageLimit = pages.size
            // With this behavior only the visible fragment reaches the resumed state; the others
            // stay started.
            vp.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getCount() = pages.size
                override fun getItem(position: Int) = pages[position]
            }
            mi.navigator = CommonNavigator(this@MyCourseActivity).apply {
                isAdjustMode = true
                adapter = object : CommonNavigatorAdapter() {
                    override fun getCount() = titles.size

                    override fun getTitleView(context: Context, index: Int): IPagerTitleView =
                        CommonPagerTitleView(context).apply {
                            text = titles[index]
                            normalColor = context.resources.getColor(R.color.color_9B9EAD)
                            selectedColor = context.resources.getColor(R.color.color_33CCCC)
                            setSelectTextSize(16f)
                            setUnSelectTextSize(15f)
                            // Tapping a title switches the page, which fires onPageSelected and so
                            // reset.
                            setOnClickListener { vp.currentItem = index }
                        }

                    override fun getIndicator(context: Context): IPagerIndicator =
                        LinePagerIndicator(context).apply { setColors(context.resources.getColor(R.color.color_33CCCC)) }
                }
            }
            ViewPagerHelper.bind(mi, vp)
            vp.addOnPageChangeListener(object : androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener() {
                // Any page change leaves manage mode, so the bottom panel never shows on a tab
                // that has no manage mode.
                override fun onPageSelected(position: Int) = reset()
            })
            baseTitleLayout.setRightClick {
                history.setManageMode(!history.isManageMode())
                refreshTopUi()
            }
            bottomSelectAllBtn.setOnClickListener {
                // Selects all rows when not all are selected, and otherwise clears the selection.
                history.setSelectAll(!history.isAllSelected)
                refreshTopUi()
            }
            deleteBtn.setOnClickListener { history.deleteSelected() }
            // Out-of-range indexes are clamped: 5 becomes 2 and -1 becomes 0.
            vp.currentItem = intent.getIntExtra("tabIndex", 0).coerceIn(0, pages.size - 1)
            // Runs once after the first tab is set, so the right button matches that tab from the
            // start.
            refreshTopUi()
        }
    }

    /** 管理/取消 on the history tab while it has rows; the manage bar while in manage mode. */
    override fun refreshTopUi() {
        binding?.apply {
            val manage = vp.currentItem == titles.lastIndex && history.isManageMode()
            // On tab 2 with rows and not managing, the button reads 管理; on tab 2 while managing,
            // it reads 取消 even if no rows are left; on tab 2 with no rows and not managing, and on
            // tabs 0 and 1, it is hidden.
            if (vp.currentItem == titles.lastIndex && (history.hasData || manage)) {
                baseTitleLayout.setRightTv(if (manage) "取消" else "管理")
            } else {
                baseTitleLayout.hideRightButton()
            }
            bottomEditPanel.visibility = if (manage) View.VISIBLE else View.GONE
            // The label falls back to 全选 outside manage mode, so the panel never opens showing a
            // stale 取消全选.
            bottomSelectAllBtn.text = if (manage && history.isAllSelected) "取消全选" else "全选"
            // Delete is enabled only while managing with at least one row selected.
            deleteBtn.isEnabled = manage && !history.isNothingSelected
        }
    }

    /**
     * Called by the history fragment, which holds this activity as its manage listener, whenever
     * its selection changes.
     */
    override fun onSelectChanged() = refreshTopUi()

    override fun reset() {
        // Manage mode is switched off only when it is on, and the title and panel are refreshed
        // either way.
        if (history.isManageMode()) history.setManageMode(false)
        refreshTopUi()
    }
}
