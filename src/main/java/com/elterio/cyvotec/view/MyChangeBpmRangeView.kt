/*
 * Shows a bottom popup that lists BPM ranges and lets the user pick one. initPopupContent runs the
 * parent setup first, then gives rv_content a FixLinearLayoutManager and an adapter over
 * BpmRangeData.rangeDatas. Each row is styled as selected when it matches the range of currentBpm,
 * and a tap on it reports the popup and that range through the constructor callback.
 */
package com.elterio.cyvotec.view

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elterio.enyamusic.tools.metronome.ChangeBpmRangeView
import com.elterio.enyamusic.tools.model.BpmRangeData
import com.elterio.cyvotec.R
import com.evrilin.android.common.ui.view.FixLinearLayoutManager
import com.lxj.xpopup.core.BottomPopupView
import com.evrilin.android.common.ui.adapter.recyclerview.CommonAdapter as LayoutItemAdapter
import com.evrilin.android.common.ui.adapter.recyclerview.base.ViewHolder as CommonViewHolder
import app.util2.AppUtils2

/**
 * onBpmRangeClick goes to the parent constructor and is also kept here, so the adapter's click
 * listener can call it.
 */
class MyChangeBpmRangeView constructor(
    context: Context,
    private val onBpmRangeClick: (BottomPopupView, BpmRangeData) -> Unit
) : ChangeBpmRangeView(context, onBpmRangeClick) {

    override fun initPopupContent() {
        // The parent runs first, so the layout manager and adapter set below are the ones
        // rv_content ends up with.
        super.initPopupContent()
        val rvContent = findViewById<RecyclerView>(R.id.rv_content)
        rvContent.layoutManager =
            FixLinearLayoutManager(rvContent.context)
        rvContent.adapter = object : LayoutItemAdapter<BpmRangeData>(
            rvContent.context,
            R.layout.layout_popup_bpm_item,
            BpmRangeData.rangeDatas
        ) {
            // Runs for each bound row; the range text, name text and background all test the same
            // condition, so a row is styled either fully selected or fully normal.
            override fun convert(
                holder: CommonViewHolder,
                t: BpmRangeData,
                position: Int
            ) {
                // 范围
                val tvBpmRange = holder.getView<TextView>(R.id.tv_bpm_range)
                tvBpmRange.text = t.toSimpleString()
                // A row counts as selected when getRangeName for the inherited currentBpm equals
                // this row's BpmRangeData.
                if (BpmRangeData.getRangeName(currentBpm) == t) {
                    tvBpmRange.setTextColor(tvBpmRange.context.resources.getColor(R.color.metronome_beat_select_color))
                } else {
                    tvBpmRange.setTextColor(tvBpmRange.context.resources.getColor(R.color.metronome_beat_normal_color))
                }
                // 名称
                val tvBpmName = holder.getView<TextView>(R.id.tv_bpm_name)
                tvBpmName.text = t.name
                if (BpmRangeData.getRangeName(currentBpm) == t) {
                    tvBpmName.setTextColor(tvBpmName.context.resources.getColor(R.color.metronome_beat_select_color))
                } else {
                    tvBpmName.setTextColor(tvBpmName.context.resources.getColor(R.color.metronome_beat_normal_color))
                }
                // 背景色
                val llBpmRange = holder.getView<LinearLayout>(R.id.ll_bpm_range)
                if (BpmRangeData.getRangeName(currentBpm) == t) {
                    llBpmRange.setBackgroundResource(R.drawable.background_ed60d3_radius_8)
                } else {
                    llBpmRange.setBackgroundResource(R.drawable.background_2a2b30_radius_8)
                }

                val llBpm = holder.getView<View>(R.id.ll_bpm)
                llBpm.setOnClickListener {
                    // ignore rapid repeated clicks
                    if (!AppUtils2.isDoubleClick()) {
                        // The qualified this passes the popup itself, since a bare this here would
                        // mean the anonymous adapter.
                        onBpmRangeClick.invoke(this@MyChangeBpmRangeView, t)
                    }
                }
            }
        }

        // Stores the configured list in the inherited rvContent property.
        this.rvContent = rvContent
    }
}
