/*
 * Shows the chord list of a score so the user can start chord practice with it. initView first
 * drops chords whose frets are all negative and closes the page if nothing is left. When a
 * simplified list exists, it shows two pager pages with tabs; otherwise it shows a single text
 * list. curSelectChordList follows the selected page and is what the start button passes on. An
 * enter analytics event is sent once after setup, and finish() sends the matching exit event only
 * if that enter event went out.
 */
package com.elterio.enyamusic.tools.activity

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import app.util2.Logger
import app.util2.ToastUtils
import app.util2.AnalyticsTracker
import app.util.ARouterUtil
import app.tools.views.ChordScoreTitleAdapter
import com.elterio.enyamusic.common.activity.BaseBindingActivity
import com.elterio.enyamusic.common.model.Chord
import com.elterio.enyamusic.common.model.cp.CpSource
import com.elterio.enyamusic.common.model.trans.TransChordMusicPracticeListTypeData
import com.elterio.enyamusic.common.view.CustomListViewPagerAdapter
import app.ui.binding2.ChordScorePracticeListBinding as ChordScorePracticeListActivityLayoutBinding
import com.elterio.enyamusic.tools.views.ChordScoreChordListView
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.json.JSONObject
import org.koin.android.ext.android.get

/**
 * 和弦乐谱页面
 */
@Route(path = "/tool/chord_score_practice_list")
class ChordScorePracticeListActivity : BaseBindingActivity<ChordScorePracticeListActivityLayoutBinding>() {

    @Autowired
    lateinit var intentData: TransChordMusicPracticeListTypeData

    /**
     * The tab labels; index 0 pairs with the normal list page and index 1 with the simplified list
     * page in viewList.
     */
    private val cateTitles = arrayListOf("原版", "简化")
    /**
     * Filled only in the two-list branch of initView, in the same order as cateTitles.
     */
    private val viewList: ArrayList<View> = arrayListOf()
    private var curSelectChordList = arrayListOf<Chord>()

    private fun initTab() {
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter =
            ChordScoreTitleAdapter(viewList, cateTitles, binding?.vp)
        binding?.mi?.navigator = commonNavigator
        ViewPagerHelper.bind(binding?.mi, binding?.vp)
    }

    private fun removeIllegalData() {
        try {
            // Stepping through an explicit iterator lets elements be removed while walking the
            // list, and the removal changes intentData's own list. Any exception is only logged.
            if (!intentData.normalChordList.isNullOrEmpty()) {
                intentData.normalChordList.let {
                    // 移除未按压和弦的元素
                    val iterator = it.iterator()
                    while (iterator.hasNext()) {
                        val element = iterator.next()
                        val frets = element.frets
                        // all() is true for an empty frets list, so a chord with no frets is
                        // removed as well. For example, frets [-1,-1,-1] is removed, while
                        // [-1,0,2] is kept.
                        val isAllZero = frets.all { it < 0 }
                        if (isAllZero) {
                            iterator.remove()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Logger.logError(e)
        }
    }

    override fun initView() {
        removeIllegalData()

        // The check runs after filtering, so a list made only of unpressed chords also leads to
        // the toast and the page closing.
        if (intentData.normalChordList.isNullOrEmpty()) {
            ToastUtils.show("数据异常，请稍后再试")
            // The overridden finish() sends no exit event here, because no enter event was
            // sent.
            finish()
            return
        }

        try {
            binding?.let {
                it.baseTitleLayout.setTitle("和弦练习")
                // Starts on the normal list, which matches page 0 of the pager.
                setCurSelectChordList(intentData.normalChordList)
                // The lambda reads curSelectChordList when it is clicked, so it sends whichever
                // list the current page last selected.
                it.startPracticeBtn.setOnClickListener(ChordPracticeClickListener({
                    ARouterUtil.goToChordPracticeDetail(
                        curSelectChordList,
                        CpSource.MUSIC_DETAIL2.source
                    )
                }, it.startPracticeBtn))

                // A non-null simplified list selects the two-page pager layout. Otherwise the
                // single text list is used and the tab panel is hidden.
                if (intentData.simpleChordList != null) {
                    // 普通和弦列表
                    val listPage1 = ChordScoreChordListView(this)
                    listPage1.setChordListInfo(intentData.normalChordList)

                    // 简化和弦列表
                    val listPage2 = ChordScoreChordListView(this)
                    listPage2.setChordListInfo(intentData.simpleChordList!!)

                    viewList.add(listPage1)
                    viewList.add(listPage2)

                    it.vp.adapter = CustomListViewPagerAdapter(viewList)
                    it.vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                        // Swaps curSelectChordList to the list of the page that was selected,
                        // falling back to the normal list if no simplified list exists.
                        override fun onPageSelected(position: Int) {
                            when (position) {
                                0 -> {
                                    setCurSelectChordList(intentData.normalChordList)
                                }

                                1 -> {
                                    if (intentData.simpleChordList != null) {
                                        setCurSelectChordList(intentData.simpleChordList!!)
                                    } else {
                                        setCurSelectChordList(intentData.normalChordList)
                                    }
                                }

                            }
                        }

                        override fun onPageScrolled(
                            position: Int,
                            positionOffset: Float,
                            positionOffsetPixels: Int
                        ) {
                        }

                        override fun onPageScrollStateChanged(state: Int) {}
                    })
                    // Runs after viewList holds both pages and the pager has its adapter, so the
                    // navigator and pager are bound with content in place.
                    initTab()

                    it.txtChordListView.visibility = View.GONE
                    it.xmlChordPanel.visibility = View.VISIBLE
                } else {
                    it.baseTitleLayout.resetTitle()
                    it.txtChordListView.visibility = View.VISIBLE
                    it.xmlChordPanel.visibility = View.GONE

                    it.txtChordListView.setChordListInfo(intentData.normalChordList)
                }
                // Reached only after the view setup succeeds, which is what lets finish() send an
                // exit event.
                sendEnterCp()
            }
        } catch (e: Exception) {
            Logger.logError(e)
            ToastUtils.show("数据异常，请稍后再试")
            finish()
        }
    }

    /**
     * Ensures the enter event is sent once, and gates the exit event in finish().
     */
    private var isSendPageEnterCp = false
    private fun sendEnterCp() {
        if (!isSendPageEnterCp) {
            isSendPageEnterCp = true
            get<AnalyticsTracker>().trackEvent(
                "page_enter_chord_practice_list",
                JSONObject().apply {
                    put("source", CpSource.MUSIC_DETAIL2.source)
                })
        }
    }

    /**
     * addStayTime runs first so that mStayPageTime includes the current visit; stay_time is sent
     * as that value divided by 1000.
     */
    private fun sendExitCp() {
        addStayTime()
        get<AnalyticsTracker>().trackEvent(
            "page_exit_chord_practice_list",
            JSONObject().apply {
                put("source", CpSource.MUSIC_DETAIL2.source)
                put("stay_time", mStayPageTime / 1000)
            })
    }

    /**
     * Copies the contents into the existing list rather than reassigning it, so curSelectChordList
     * never shares a list object with intentData.
     */
    private fun setCurSelectChordList(chords: ArrayList<Chord>) {
        curSelectChordList.clear()
        curSelectChordList.addAll(chords)
    }

    /**
     * The exit event is sent only if an enter event was sent, keeping the two paired.
     */
    override fun finish() {
        if (isSendPageEnterCp) {
            sendExitCp()
        }
        super.finish()
    }
}
