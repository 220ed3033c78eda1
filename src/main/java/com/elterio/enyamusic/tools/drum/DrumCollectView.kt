/*
 * Shows a popup list of the user's collected drum MIDI items, loaded page by page through the
 * INewerDrumCollectView callback. Requests go out through loadDrumCollect, on load-more or on
 * error retry. Results come back through setData, which stores the page number and success flag
 * that refreshEmptyState reads later. Select, rename, remove and add all edit the inherited
 * midiList in place and then redraw the whole adapter. The view fields stay null until
 * initPopupContent runs, so the ?. calls do nothing before then.
 */
package com.elterio.enyamusic.tools.drum

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.RecyclerView
import com.elterio.enyamusic.common.model.BaseMidiData
import com.elterio.enyamusic.common.view.EnyaDefaultErrorView
import com.elterio.enyamusic.tools.R
import com.elterio.enyamusic.tools.views.DrumBaseMidiListView
import app.tools.views.DrumListAdapter.IDrumListCallBack
import com.evrilin.android.common.ui.view.FixLinearLayoutManager
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class DrumCollectView(context: Context,
                      private val iDrumListCallBack: INewerDrumCollectView) :
    DrumBaseMidiListView(context, iDrumListCallBack, true) {
    private var recyclerView: RecyclerView? = null
    private var enyaErrorView: EnyaDefaultErrorView? = null
    private var smartRefreshLayout: SmartRefreshLayout? = null
    private var isSuccess = false
    private var page = 1

    override fun setSelectStyleAndMidi(styleId: String, midiId: String, isSelect: Boolean) {
        if (midiList.isNotEmpty()) {
            midiList.forEach {
                // Only items whose midiId equals the given one end up selected, and the flag is
                // cleared on every other item.
                it.isSelect = midiId == it.midiId
            }
            drumListAdapter.notifyDataSetChanged()
        }
    }

    override fun updateCollect(midiId: String, ifCollection: Int) {
        // Only the first match is removed. If the id is missing, the list stays the same, but the
        // empty or error state is still refreshed.
        midiList.firstOrNull { it.midiId == midiId }?.let {
            midiList.remove(it)
            drumListAdapter.notifyDataSetChanged()
        }
        refreshEmptyState()
    }

    override fun updateMidiName(midiId: String, nickName: String) {
        midiList.firstOrNull { it.midiId == midiId }?.let {
            it.nickname = nickName
            drumListAdapter.notifyDataSetChanged()
        }
    }

    fun addCollect(voListBean: BaseMidiData) {
        // New collections go to the top of the list with isNeedVipUI cleared.
        voListBean.isNeedVipUI = false
        midiList.add(0, voListBean)
        drumListAdapter.notifyDataSetChanged()
        refreshEmptyState()
    }

    override fun initPopupContent() {
        super.initPopupContent()
        recyclerView = findViewById<RecyclerView>(R.id.rvDrum).apply {
            layoutManager = FixLinearLayoutManager(context)
            adapter = drumListAdapter
        }
        enyaErrorView = findViewById(R.id.enya_error_view)
        smartRefreshLayout = findViewById<SmartRefreshLayout>(R.id.srlRefresh).apply {
            // Pull-to-refresh is off, so loading happens only through load-more and the error
            // view's retry.
            setEnableRefresh(false)
            // requests the next page of collected drums
            setOnLoadMoreListener {
                // The page number goes up before the request, and setData later overwrites it with
                // the page the caller reports.
                page++
                iDrumListCallBack.loadDrumCollect(page)
            }
        }

    }

    override fun getImplLayoutId() = R.layout.layout_drum_collect

    override fun getPopupHeight(): Int {
        val dm = DisplayMetrics()
        (context as Activity).windowManager.defaultDisplay.getMetrics(dm)
        // This gives three quarters of the screen height, with integer division done first: 1001
        // px gives 1001 / 4 = 250, then 250 * 3 = 750.
        return dm.heightPixels / 4 * 3
    }

    interface INewerDrumCollectView : IDrumListCallBack {
        fun loadDrumCollect(page: Int)
    }

    fun refreshEmptyState() {
        // isSuccess comes from the last setData call and starts false, so calling this before any
        // data arrives shows the error view.
        if (isSuccess) {
            if (midiList.isNotEmpty()) {
                enyaErrorView?.hide()
            } else {
                enyaErrorView?.showEmpty()
            }
        } else {
            showError()
        }
    }

    private fun showError() {
        enyaErrorView?.showError {
            // Retry always starts again from page 1.
            iDrumListCallBack.loadDrumCollect(1)
        }
    }

    fun setData(isSuccess: Boolean, page: Int, list: ArrayList<BaseMidiData>?) {
        smartRefreshLayout?.finishLoadMore()
        this.page = page
        this.isSuccess = isSuccess
        // Any earlier state is hidden first. A non-empty result, or an empty page after the first,
        // leaves it hidden.
        enyaErrorView?.hide()
        if (isSuccess && list != null) {
            // Load-more stays on only when exactly 20 items came back: 20 keeps it on, 13 turns it
            // off.
            smartRefreshLayout?.setEnableLoadMore(list.size == 20)
            if (list.isNotEmpty()) {
                addMidiList(list, page==1)
            }else{
                if (page==1) enyaErrorView?.showEmpty()
            }
        } else {
            showError()
        }
    }
}
