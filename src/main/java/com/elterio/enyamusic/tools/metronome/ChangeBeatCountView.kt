/*
 * Lists beatCountDatas in a bottom popup and colours the entry equal to currentBeatCountData.
 * initPopupContent builds the adapter and stores the RecyclerView. After that, each assignment to
 * currentBeatCountData rebinds every row. Before that, an assignment only records the value, which
 * the adapter reads when it first binds. A tap on a row hands this popup and that row's
 * BeatCountData to onBeatCountClick, and the popup does not dismiss itself.
 */
package com.elterio.enyamusic.tools.metronome

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evrilin.android.common.ui.adapter.recyclerview.CommonAdapter as LayoutItemAdapter
import com.evrilin.android.common.ui.adapter.recyclerview.base.ViewHolder as CommonViewHolder
import com.elterio.enyamusic.tools.R
import com.elterio.enyamusic.tools.model.BeatCountData
import common.ui.utils.setOnSingleClickListener
import com.evrilin.android.common.ui.view.FixLinearLayoutManager
import com.lxj.xpopup.core.BottomPopupView

/**
 * Bottom popup listing the time signatures; the current one is highlighted. A tap passes this popup
 * and the choice to the callback, which dismisses it.
 */
open class ChangeBeatCountView(
    context: Context,
    private val onBeatCountClick: (BottomPopupView, BeatCountData) -> Unit
) : BottomPopupView(context) {

    /**
     * There are eleven signatures, shown in list order; the last one's row has its divider hidden.
     */
    val beatCountDatas: List<BeatCountData> = listOf(
        BeatCountData(1, 4), BeatCountData(2, 4), BeatCountData(3, 4), BeatCountData(4, 4),
        BeatCountData(5, 4), BeatCountData(6, 4), BeatCountData(7, 4),
        BeatCountData(3, 8), BeatCountData(6, 8), BeatCountData(9, 8), BeatCountData(12, 8)
    )

    private var rvContent: RecyclerView? = null

    var currentBeatCountData: BeatCountData? = null
        set(value) {
            field = value
            // rvContent is null until initPopupContent has run, so an earlier assignment only
            // stores the value.
            rvContent?.adapter?.notifyDataSetChanged()
        }

    fun setRvContent(rv: RecyclerView) {
        rvContent = rv
    }

    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<TextView>(R.id.tv_title).text = "拍号"
        val rv = findViewById<RecyclerView>(R.id.rv_content)
        rv.layoutManager = FixLinearLayoutManager(rv.context)
        rv.adapter = object : LayoutItemAdapter<BeatCountData>(rv.context, R.layout.layout_popup_beatcount_item, beatCountDatas) {
            override fun convert(holder: CommonViewHolder, t: BeatCountData, position: Int) {
                val view = holder.getView<TextView>(R.id.tv_beat_count)
                view.text = t.toString()
                // The highlight uses data-class equality, so any BeatCountData(6, 8) instance
                // matches the listed one.
                view.setTextColor(
                    view.context.resources.getColor(
                        if (t == currentBeatCountData) R.color.color_metronome_important else R.color.color_metronome_default
                    )
                )
                holder.getView<View>(R.id.view_line).visibility =
                    if (position == beatCountDatas.size - 1) View.GONE else View.VISIBLE
                view.setOnSingleClickListener {
                    onBeatCountClick(this@ChangeBeatCountView, t)
                }
            }
        }
        setRvContent(rv)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_metronome_popup_change
    }
}
