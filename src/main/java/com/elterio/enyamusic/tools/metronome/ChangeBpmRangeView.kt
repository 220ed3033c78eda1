/*
 * Shows the tempo ranges from BpmRangeData.rangeDatas in a bottom popup, colouring the row whose
 * range contains currentBpm and scrolling to it. Before initPopupContent runs, rvContent is null,
 * so assigning currentBpm only stores the value, and binding reads it later. A tap on a row passes
 * the popup and that row's range to the constructor callback.
 */
package com.elterio.enyamusic.tools.metronome

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evrilin.android.common.ui.adapter.recyclerview.CommonAdapter as LayoutItemAdapter
import com.evrilin.android.common.ui.adapter.recyclerview.base.ViewHolder as CommonViewHolder
import com.elterio.enyamusic.tools.R
import com.elterio.enyamusic.tools.model.BpmRangeData
import common.ui.utils.setOnSingleClickListener
import com.evrilin.android.common.ui.view.FixLinearLayoutManager
import com.lxj.xpopup.core.BottomPopupView

open class ChangeBpmRangeView(context: Context, private val onBpmRangeClick: ((BottomPopupView, BpmRangeData) -> Unit)) :
    BottomPopupView(context) {

    /**
     * Null until initPopupContent assigns it, so the safe calls below do nothing before the popup
     * content exists.
     */
    var rvContent: RecyclerView? = null

    var currentBpm: Int = 0
        set(value) {
            field = value
            // Rebinds every row because convert picks the highlighted row from currentBpm rather
            // than from per-item state.
            rvContent?.adapter?.notifyDataSetChanged()
            scrollToValue(value)
        }


    private fun scrollToValue(bpm: Int) {
        val range = BpmRangeData.getRangeName(bpm)
        var scrollPos = -1
        // Linear search for the first list entry equal to the range returned for bpm; scrollPos
        // keeps its starting -1 when nothing matches.
        for ((index, item) in BpmRangeData.rangeDatas.withIndex()) {
            if (item == range) {
                scrollPos = index
                break
            }
        }
        rvContent?.scrollToPosition(scrollPos)
    }

    override fun initPopupContent() {
        super.initPopupContent()
        val rvContent = findViewById<RecyclerView>(R.id.rv_content)
        rvContent.layoutManager = FixLinearLayoutManager(rvContent.context)
        val adapter = object :
            LayoutItemAdapter<BpmRangeData>(rvContent.context, R.layout.layout_popup_bpm_item, BpmRangeData.rangeDatas) {
            override fun convert(holder: CommonViewHolder, data: BpmRangeData, position: Int) {
                (holder.getView(R.id.tv_bpm_range) as TextView).apply {
                    text = data.toSimpleString()
                    // getRangeName runs for each view on each bind, and both text views use the
                    // same test, so range and name always share one colour.
                    if (BpmRangeData.getRangeName(currentBpm) == data) {
                        setTextColor(context.resources.getColor(R.color.color_metronome_important))
                    } else {
                        setTextColor(context.resources.getColor(R.color.color_metronome_default))
                    }
                }

                (holder.getView(R.id.tv_bpm_name) as TextView).apply {
                    text = data.name
                    if (BpmRangeData.getRangeName(currentBpm) == data) {
                        setTextColor(context.resources.getColor(R.color.color_metronome_important))
                    } else {
                        setTextColor(context.resources.getColor(R.color.color_metronome_default))
                    }
                }


                holder.getView<LinearLayout>(R.id.ll_bpm).apply {
                    setOnSingleClickListener {
                        // Hands over the popup itself with the row's data; this view neither
                        // dismisses itself nor changes currentBpm on a tap.
                        onBpmRangeClick.invoke(this@ChangeBpmRangeView, data)
                    }
                }
            }

        }
        rvContent.adapter = adapter
        this.rvContent = rvContent
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_metronome_popup_change
    }
}
