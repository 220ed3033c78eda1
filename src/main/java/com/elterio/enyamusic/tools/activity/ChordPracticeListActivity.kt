/*
 * Shows chord practice sets for guitar or ukulele, lets the user tick chords and opens a practice
 * detail screen with the ticked chords. initView reads the instrument setting, builds the title
 * switch and start button, then asks the presenter for data. onGetChordListInfo fills both
 * instrument lists, and switchPanel rebuilds item views for the current instrument. Item views
 * report ticks through onSelectedChord and onUnSelectedChord, which keep mCurSelectChordList;
 * checkIsEnableToCommit recolours the start button from that list. Every switchPanel call empties
 * the selection, so switching instrument or resuming with a selection drops it.
 */
package com.elterio.enyamusic.tools.activity

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.util.ARouterUtil
import app.util2.AppUtils2
import app.util2.ViewUtils
import app.util2.AnalyticsTracker
import com.alibaba.android.arouter.facade.annotation.Route
import com.elterio.enyamusic.common.model.AppSettingModel
import com.elterio.enyamusic.common.model.Chord
import com.elterio.enyamusic.common.model.cp.CpSource
import app.ui.binding2.ChordPracticeListActivityBinding as ChordPracticeListActivityLayoutBinding
import com.elterio.enyamusic.tools.model.ChordPracticeInfoModel
import com.elterio.enyamusic.tools.model.ChordPracticeListInfoModel
import com.elterio.enyamusic.tools.presenter.ChordPracticeListPresenter
import com.elterio.enyamusic.tools.views.ChordPraciceListItemView
import org.json.JSONObject
import org.koin.android.ext.android.get

// 和弦练习列表
@Route(path = "/tool/chord_practice_list")
class ChordPracticeListActivity : BaseToolsActivity<ChordPracticeListActivityLayoutBinding>(),
    ChordPracticeListPresenter.IChordPracticeListPresenter,
    ChordPraciceListItemView.IChordPraciceListItemView {

    /**
     * Results come back to this activity through onGetChordListInfo, which it implements as the
     * presenter's callback interface.
     */
    private var mPresnter = ChordPracticeListPresenter(this, this)
    /**
     * Both instrument lists are kept after one fetch, so toggling the instrument only rebuilds
     * views and never refetches.
     */
    private var mGuitarList: ArrayList<ChordPracticeInfoModel> = ArrayList()
    private var mUkList: ArrayList<ChordPracticeInfoModel> = ArrayList()
    /**
     * Chords ticked in the visible panel; onSelectedChord keeps it free of duplicates and
     * switchPanel empties it.
     */
    private var mCurSelectChordList: ArrayList<Chord> = ArrayList()

    /**
     * Starts from the saved AppSettingModel value; the title toggle flips only this field.
     */
    private var isUklele = false
    /**
     * Guards sendEnterCp so the enter event goes out at most once per activity instance.
     */
    private var isSendPageEnterCp = false
    private var instrumentChangeLayout: View? = null

    override fun getBzType(): String = "6"

    override fun initView() {
        // Read before the title view is built so the label shows the current instrument from the
        // start.
        isUklele = get<AppSettingModel>().isUkulele()
        binding?.run {
            baseTitleLayout.run {
                setTitle("和弦练习")
                initDefaultStyle()
                val view = LayoutInflater.from(this@ChordPracticeListActivity).inflate(com.elterio.enyamusic.tools.R.layout.chord_practice_title_right_view, null)
                val tvChange = view.findViewById<TextView>(com.elterio.enyamusic.tools.R.id.tv_change)
                tvChange.text = if (isUklele) {
                    "尤克里里"
                } else {
                    "吉他"
                }
                val tunerChangeLayout = view.findViewById<LinearLayout>(com.elterio.enyamusic.tools.R.id.ll_tuner_change)

                // Each accepted click flips the instrument, relabels the switch and rebuilds the
                // panel, which also clears any ticked chords.
                tunerChangeLayout.setOnClickListener(InstrumentChangeClickListener({
                    isUklele = !isUklele
                    tvChange.text = if (isUklele) {
                        "尤克里里"
                    } else {
                        "吉他"
                    }

                    switchPanel()
                }, tunerChangeLayout))

                instrumentChangeLayout = view
                addRightView(view)
            }

            // With nothing ticked the click does nothing; the button is only greyed by
            // checkIsEnableToCommit, never disabled.
            startPracticeBtn.setOnClickListener(ChordPracticeStartClickListener({
                if (mCurSelectChordList.isNotEmpty()) {
                    ARouterUtil.goToChordPracticeDetail(mCurSelectChordList, CpSource.ROOM.source)
                }
            }, startPracticeBtn))

            // The selection is empty here, so this sets the grey background.
            checkIsEnableToCommit()
        }

        getChordPracticeListInfo()
        sendEnterCp()
    }

    override fun finish() {
        // The exit event is sent before super.finish().
        sendExitCp()
        super.finish()
    }

    override fun onResume() {
        super.onResume()
        // On the first resume after initView the selection is empty, so no rebuild happens; after
        // returning with chords ticked, the panel is rebuilt and the ticks are cleared.
        if (mCurSelectChordList.isNotEmpty()) {
            switchPanel()
        }
    }

    override fun onSelectedChord(chord: Chord) {
        // contains relies on Chord equality, so ticking an equal chord twice adds it once.
        if (!mCurSelectChordList.contains(chord)) {
            mCurSelectChordList.add(chord)
        }
        checkIsEnableToCommit()
    }

    override fun onUnSelectedChord(chord: Chord) {
        if (mCurSelectChordList.contains(chord)) {
            mCurSelectChordList.remove(chord)
        }
        checkIsEnableToCommit()
    }

    fun getChordPracticeListInfo() {
        mPresnter.getChordPracticeListInfo()
    }

    /**
     * A null result shows the error view with a retry that fetches again; a result whose lists are
     * null leaves them empty, and switchPanel then shows the empty view.
     */
    override fun onGetChordListInfo(result: ChordPracticeListInfoModel?) {
        binding?.run {
            errorView.hide()
            // Clearing first means a retry or a repeated callback replaces the lists instead of
            // appending to them.
            mGuitarList.clear()
            mUkList.clear()

            if (null != result) {
                result.guitarList?.run { mGuitarList.addAll(this) }
                result.ukList?.run { mUkList.addAll(this) }

                switchPanel()
            } else {
                errorView.showError(retry = { getChordPracticeListInfo() })
            }
        }
    }

    fun switchPanel() {
        binding?.run {
            emptyView.hide()
            chordListPanel.removeAllViews()
            // The old item views are removed above, so their ticks are dropped here, and the
            // button goes grey again.
            mCurSelectChordList.clear()
            checkIsEnableToCommit()

            if (isUklele) {
                if (mUkList.isEmpty()) {
                    emptyView.showEmpty()
                } else {
                    for (i in 0 until mUkList.size) {
                        val infomodel = mUkList[i]
                        val view = ChordPraciceListItemView(this@ChordPracticeListActivity)
                        view.setItemInfo(infomodel)
                        view.mIChordPraciceListItemView = this@ChordPracticeListActivity
                        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                        val params = LinearLayout.LayoutParams(-1, -2)
                        params.bottomMargin = ViewUtils.dip2px(this@ChordPracticeListActivity, 16.0f)
                        // Only the first item gets a 25dp top margin; every item gets a 16dp
                        // bottom margin, so a three-item list has one top gap and three bottom
                        // gaps.
                        if (i == 0) {
                            params.topMargin = ViewUtils.dip2px(this@ChordPracticeListActivity, 25.0f)
                        }
                        chordListPanel.addView(view, params)
                    }
                }
            } else {
                if (mGuitarList.isEmpty()) {
                    emptyView.showEmpty()
                } else {
                    for (i in 0 until mGuitarList.size) {
                        val infomodel = mGuitarList[i]
                        val view = ChordPraciceListItemView(this@ChordPracticeListActivity)
                        view.setItemInfo(infomodel)
                        view.mIChordPraciceListItemView = this@ChordPracticeListActivity
                        val params = LinearLayout.LayoutParams(-1, -2)
                        params.bottomMargin = ViewUtils.dip2px(this@ChordPracticeListActivity, 16.0f)
                        if (i == 0) {
                            params.topMargin = ViewUtils.dip2px(this@ChordPracticeListActivity, 25.0f)
                        }
                        chordListPanel.addView(view, params)
                    }
                }
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 判断是否能够提交开始察看
    ///////////////////////////////////////////////////////////////////////////
    private fun checkIsEnableToCommit() {
        binding?.run {
            if (mCurSelectChordList.isEmpty()) {
                startPracticeBtn.setBackgroundResource(com.elterio.enyamusic.tools.R.drawable.chord_practice_commit_grey_btn_bg)
            } else {
                startPracticeBtn.setBackgroundResource(com.elterio.enyamusic.tools.R.drawable.new_common_green_btn_bg)
            }
        }
    }

    // 进入页面埋点，只发送一次
    private fun sendEnterCp() {
        if (!isSendPageEnterCp) {
            isSendPageEnterCp = true
            val tracker = get<AnalyticsTracker>()
            val params = JSONObject()
            params.put("source", CpSource.ROOM.source)
            tracker.track("page_enter_chord_practice_list", params)
        }
    }

    // 退出页面埋点，附带停留时长（秒）
    private fun sendExitCp() {
        // addStayTime runs before mStayPageTime is read.
        addStayTime()
        val tracker = get<AnalyticsTracker>()
        val params = JSONObject()
        params.put("source", CpSource.ROOM.source)
        // The value is divided by 1000 to report seconds, as the comment above says.
        params.put("stay_time", mStayPageTime / 1000)
        tracker.track("page_exit_chord_practice_list", params)
    }

    ///////////////////////////////////////////////////////////////////////////
    // 开始练习按钮点击，过滤重复点击
    ///////////////////////////////////////////////////////////////////////////
    class ChordPracticeStartClickListener : View.OnClickListener {

        /**
         * The action receives the view given at construction, not the view passed to onClick.
         */
        private var action: ((itemView: View?) -> Unit)? = null
        private var targetView: View? = null

        override fun onClick(v: View?) {
            // The action runs only when AppUtils2.isDoubleClick returns false, which filters quick
            // repeat taps.
            if (!AppUtils2.isDoubleClick()) {
                action?.invoke(targetView)
            }
        }

        constructor(action: ((itemView: View?) -> Unit)?, targetView: View?) : super() {
            this.action = action
            this.targetView = targetView
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 乐器切换
    ///////////////////////////////////////////////////////////////////////////
    class InstrumentChangeClickListener : View.OnClickListener {

        private var action: ((itemView: View?) -> Unit)? = null
        private var targetView: View? = null

        /**
         * Uses the same repeat-tap filter as ChordPracticeStartClickListener, so a fast double tap
         * cannot flip the instrument twice.
         */
        override fun onClick(v: View?) {
            if (!AppUtils2.isDoubleClick()) {
                action?.invoke(targetView)
            }
        }

        constructor(action: ((itemView: View?) -> Unit)?, targetView: View?) : super() {
            this.action = action
            this.targetView = targetView
        }
    }
}
