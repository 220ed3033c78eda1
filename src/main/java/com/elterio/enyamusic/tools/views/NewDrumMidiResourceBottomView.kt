/*
 * A bottom popup that lists drum styles on the left, with a favorites entry first, and the midi
 * items of the selected style on the right. setMidiResource fills the style data once,
 * setStyleAndMidi picks a style, and favorites arrive page by page through setFavorList after
 * loadFavorList is called. allMidiList and leftStyleList are the lists the two adapters hold, so
 * they are changed in place and the adapters are then notified. A style that is not read, shown to
 * a user who has not paid, gets a try-listen overlay and its list stops scrolling.
 */
package com.elterio.enyamusic.tools.views

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.elterio.enyamusic.common.model.BaseMidiData
import com.elterio.enyamusic.common.model.FavorMidiData
import com.elterio.enyamusic.common.model.HighDrumBottomViewLeftStyle
import com.elterio.enyamusic.common.model.NewDrumMidiData
import com.elterio.enyamusic.common.model.StyleMidiData
import com.elterio.enyamusic.common.view.EnyaDefaultErrorView
import com.elterio.enyamusic.drum.NewDrum
import com.elterio.enyamusic.tools.R
import com.evrilin.android.common.api.model.ApiPageResult
import com.evrilin.android.common.ui.view.FixLinearLayoutManager
import com.lxj.xpopup.core.BottomPopupView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.koin.core.component.KoinComponent

/**
 * onSelect and onCollect go straight to MidiAdapter, and loadFavorList receives the page number to
 * fetch when the user loads more.
 */
class NewDrumMidiResourceBottomView(
    context: Context,
    onSelect: (BaseMidiData) -> Unit,
    onCollect: (String, Int) -> Unit,
    internal val loadFavorList: (Int) -> Unit
) :
    BottomPopupView(context), KoinComponent {
    override fun getImplLayoutId() = R.layout.layout_new_drum_midi_resource_bottom_view
    var isPaid = false
    internal var selectStyle: HighDrumBottomViewLeftStyle? = null
    var selectMidi: BaseMidiData? = null
    internal var playingMidi: BaseMidiData? = null
    internal var srlRefresh: SmartRefreshLayout? = null
    internal var enyaErrorView: EnyaDefaultErrorView? = null
    internal var isCanLoadMore = false

    // 收藏的midi
    internal var favorItem: BaseMidiData? = null
    /**
     * Favorites page counter. It is incremented before each load-more request and then overwritten
     * by the page that setFavorList reports.
     */
    internal var page = 1
    internal val realStyleList = arrayListOf<NewDrumMidiData>()
    private val leftStyleList = arrayListOf<HighDrumBottomViewLeftStyle>()
    /**
     * midiAdapter holds this exact list, so every change is made in place and followed by
     * notifyDataSetChanged.
     */
    internal val allMidiList = arrayListOf<BaseMidiData>()
    internal val favorList = arrayListOf<BaseMidiData>()

    internal val midiAdapter = MidiAdapter(
        context,
        this,
        onCollect,
        onSelect,
        R.layout.new_drum_bottom_view_midi_item,
        allMidiList
    )
    private val styleAdapter = StyleAdapter(
        context,
        this,
        R.layout.new_drum_bottom_view_style_item,
        leftStyleList
    )

    override fun initPopupContent() {
        super.initPopupContent()

        //左侧风格列表
        val rvStyle = findViewById<RecyclerView>(R.id.rv_style)
        rvStyle.layoutManager = FixLinearLayoutManager(rvStyle.context)
        rvStyle.adapter = styleAdapter

        //右侧节奏组列表
        val rvMidi = findViewById<RecyclerView>(R.id.rv_midi)
        rvMidi.layoutManager = FixLinearLayoutManager(rvMidi.context)
        rvMidi.adapter = midiAdapter

        findViewById<View>(R.id.iv_open_vip).setOnClickListener(OpenVipClickListener())

        //收藏列表刷新
        srlRefresh = findViewById<SmartRefreshLayout>(R.id.srlRefresh).apply {
            // isCanLoadMore stays false until a full favorites page has arrived.
            setEnableLoadMore(isCanLoadMore)
            setEnableRefresh(false)
            setOnLoadMoreListener {
                // The pre-increment means the first load-more asks for page 2.
                loadFavorList(++page)
            }
        }
        enyaErrorView = findViewById(R.id.enya_error_view)
    }

    fun setStyleAndMidi(styleId: String, midiId: String, isPaid: Boolean) {
        this.isPaid = isPaid
        // If no left entry has this styleId, selectStyle becomes null and the block below is
        // skipped, leaving the previous lists shown.
        selectStyle = leftStyleList.firstOrNull { it.styleId == styleId }
        selectStyle?.also {
            allMidiList.clear()
            realStyleList.firstOrNull { item -> item.styleId == it.styleId }!!.list.also { list ->
                allMidiList.addAll(list)
            }
            // Regular styles are not paged, so load-more is turned off.
            srlRefresh?.setEnableLoadMore(false)
            selectMidi = allMidiList.firstOrNull { it.midiId == midiId }
            styleAdapter.notifyDataSetChanged()
            midiAdapter.notifyDataSetChanged()
            // isScroll is true here so the selected midi is scrolled into view.
            updateTryListenState(it, true)
        }
    }

    //刷新试听列表
    fun refreshMidiLists(isPaid: Boolean) {
        this.isPaid = isPaid
        selectStyle?.also {
            updateTryListenState(it)
        }
       //收藏后需要重新刷新
        if (favorItem != null){
            val  allList = arrayListOf<BaseMidiData>()
            realStyleList.forEach {
                allList.addAll(it.list)
            }
            // Looks up the current copy of the item by midiId across all styles. If none is found,
            // the old entries are removed; otherwise favorItem is swapped for that copy, whose
            // favoriteFlag is read next.
            val realItem = allList.firstOrNull{it.midiId==favorItem!!.midiId }
            if (realItem == null){
                if (selectStyle?.styleId =="-1"){
                    allMidiList.removeAll {it.midiId == favorItem!!.midiId }
                }
                favorList.removeAll {it.midiId == favorItem!!.midiId }
            }else{
                favorItem = realItem
            }
            //取消收藏移除
            if (favorItem!!.favoriteFlag==0){
                if (selectStyle?.styleId == "-1"){
                    allMidiList.removeAll {it.midiId == favorItem!!.midiId}
                }
                favorList.removeAll {it.midiId == favorItem!!.midiId }
            }else{
                if (selectStyle?.styleId =="-1"){
                    allMidiList.add(0,favorItem!!)
                }
                favorList.add(0,favorItem!!)
            }
            if(selectStyle?.styleId =="-1"){
                // When the favorites tab is open, an empty list shows the error view in place of
                // the list.
                if (allMidiList.isEmpty()){
                    enyaErrorView?.showError()
                }else{
                    enyaErrorView?.hide()
                }
            }
            // Cleared so that the next refresh does not apply the same change again.
            favorItem = null

        }
        midiAdapter.notifyDataSetChanged()
    }

    //刷新试听列表播放状态
    fun refreshTryListenStatus(selectMidi: StyleMidiData, status: NewDrum.DrumStatus) {
        // playingMidi is null unless the status is PLAYING, so the adapter shows no item as
        // playing.
        playingMidi = selectMidi.takeIf { status == NewDrum.DrumStatus.PLAYING }
        midiAdapter.notifyDataSetChanged()
    }

    fun setFavorList(isSuccess: Boolean, page: Int, result: ApiPageResult<FavorMidiData>?) {
        srlRefresh?.finishRefresh()
        srlRefresh?.finishLoadMore()
        this.page = page
        if (isSuccess && result != null) {
            // A page size of 20 is assumed: 20 records enables load-more, and 13 records disables
            // it.
            isCanLoadMore = result.records.size == 20
            srlRefresh?.setEnableLoadMore(isCanLoadMore)
            // Page 1 resets favorList. The new records are then appended to both favorList and
            // allMidiList.
            if (page == 1) {
                favorList.clear()
            }
            val midiList = result.records.map { it.toBaseMidiData() }
            favorList.addAll(midiList)
            allMidiList.addAll(midiList)
            midiAdapter.notifyDataSetChanged()
        }
    }

    fun setMidiResource(midis: ArrayList<NewDrumMidiData>) {
        // Later calls are ignored once styles exist. The left list starts with the favorites
        // entry, id "-1", followed by one entry per style carrying its item count.
        if (realStyleList.isEmpty()) {
            realStyleList.addAll(midis)
            leftStyleList.add(HighDrumBottomViewLeftStyle("-1", "收藏", 0, true, 0))
            leftStyleList.addAll(midis.map {
                HighDrumBottomViewLeftStyle(
                    it.styleId,
                    it.styleName,
                    it.vipType,
                    it.isRead,
                    it.list.size
                )
            })
        }
    }

    private inner class OpenVipClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            // The clicked view's context must be an Activity, or the !! throws.
            VipClickHandler.goToVipPage((v?.context as? Activity)!!)
        }
    }

    internal fun updateTryListenState(newDrumStyle: HighDrumBottomViewLeftStyle, isScroll: Boolean = false) {
        // Unlocked when the style is read or the user has paid: the overlay is hidden and
        // scrolling is enabled again.
        if ((newDrumStyle.isRead || isPaid)) {
            val rv = findViewById<RecyclerView>(R.id.rv_midi)
            findViewById<FrameLayout>(R.id.fl_try_listen).also {
                it.isVisible = false
            }
            (rv.layoutManager as FixLinearLayoutManager).canScroll = true
            // Scrolls only when asked to and when the selected midi is in the current list.
            selectMidi?.takeIf { it in allMidiList && isScroll }?.also {
                rv.smoothScrollToPosition(
                    allMidiList.indexOf(it)
                )
            }
        } else {
            val rv = findViewById<RecyclerView>(R.id.rv_midi)
            // Locked case: the list scrolls to the top and the overlay shows the style's item
            // count.
            rv.smoothScrollToPosition(0)
            findViewById<FrameLayout>(R.id.fl_try_listen).also {
                //试听中添加
                it.isVisible = true
                findViewById<TextView>(R.id.tv_total_midi).text =
                    "该风格存在${newDrumStyle.itemSize}个节奏乐段"
            }
            // Scrolling is disabled after 200 ms, which gives the smooth scroll to the top time to
            // run first.
            postDelayed(
                {
                    (rv.layoutManager as FixLinearLayoutManager).canScroll =
                        false
                }, 200
            )
        }
    }
}
