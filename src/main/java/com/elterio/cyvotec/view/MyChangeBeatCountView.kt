/*
 * Shows the beat-count choices of the base popup as a two-column grid with its own item layout.
 * The entry matching the current beat count and beat duration is highlighted. A tap passes this
 * popup and the tapped entry to the callback from the constructor, with repeated taps filtered by
 * SingleClickListener. The configured list is handed back to the base class through setRvContent.
 */
package com.elterio.cyvotec.view

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evrilin.android.common.ui.adapter.recyclerview.CommonAdapter as LayoutItemAdapter
import com.evrilin.android.common.ui.adapter.recyclerview.base.ViewHolder as CommonViewHolder
import com.elterio.enyamusic.tools.metronome.ChangeBeatCountView
import com.elterio.enyamusic.tools.model.BeatCountData
import com.elterio.cyvotec.R
import com.evrilin.android.common.ui.view.FixGridLayoutManager
import com.lxj.xpopup.core.BottomPopupView

/**
 * The callback is kept as a property because the grid items below call it directly.
 */
class MyChangeBeatCountView(
    context: Context, private val onBeatCountClick: (BottomPopupView, BeatCountData) -> Unit
) : ChangeBeatCountView(context, onBeatCountClick) {

    override fun initPopupContent() {
        // This runs after super, so the layout manager and adapter set here replace anything the
        // base set on rv_content.
        super.initPopupContent()
        findViewById<RecyclerView>(R.id.rv_content).apply {
            layoutManager = FixGridLayoutManager(context, 2)
            adapter = object : LayoutItemAdapter<BeatCountData>(
                context,
                R. layout.layout_popup_beatcount_item2,
                beatCountDatas
            ) {
                override fun convert(holder: CommonViewHolder, t: BeatCountData, position: Int) {
                    val view = holder.getView(R.id.tv_beat_count) as TextView
                    view.text = t.toString()
                    // Both beatCount and beatDuration must match. An entry with the same count but
                    // a different duration stays unhighlighted.
                    if (currentBeatCountData?.beatCount == t.beatCount && currentBeatCountData?.beatDuration == t.beatDuration) {
                        view.setTextColor(view.context.resources.getColor(R.color.metronome_beat_select_color))
                        view.setBackgroundResource(R.drawable.background_ed60d3_radius_8)
                    } else {
                        // Resetting the colour and background is needed because views are
                        // recycled; otherwise a reused view would keep the highlight.
                        view.setTextColor(view.context.resources.getColor(R.color.metronome_beat_normal_color))
                        view.setBackgroundResource(R.drawable.background_2a2b30_radius_8)
                    }
                    // The listener is set again on each bind so it carries the entry currently
                    // shown in this view.
                    view.setOnClickListener(SingleClickListener({
                        onBeatCountClick(this@MyChangeBeatCountView, t)
                    }, view))

                }
            }
            setRvContent(this)
        }
    }
}
