/*
 * Shows a fixed vertical list of metronome choices, an off entry followed by seven time
 * signatures, and reports the text of a tapped entry to a callback. The list is built once in
 * init, where the RecyclerView gets a linear layout manager and an adapter bound to the item list.
 * Each row's label click goes through setOnSingleClickListener to the registered callback. Until
 * setSelectCallback is called, taps do nothing.
 */
package com.elterio.enyamusic.tools.looper

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.elterio.enyamusic.tools.R
import app.ui.binding2.LoopMetronomeSwitchListBinding
import com.evrilin.android.common.ui.adapter.recyclerview.CommonAdapter
import com.evrilin.android.common.ui.adapter.recyclerview.base.ViewHolder
import common.ui.utils.setOnSingleClickListener
import com.evrilin.android.common.ui.view.FixLinearLayoutManager

/**
 * <b>LoopMetronomeSwitchListView</b>
 *
 * Loop节拍取值查看
 * */
class LoopMetronomeSwitchListView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null,
            defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {
    // This is nullable, and the adapter reads it when a click happens, so a callback set after
    // init still receives taps.
    private var iLoopMetronomeSelectCallback: ILoopMetronomeSelectCallback? = null;
    private val viewBinding: LoopMetronomeSwitchListBinding =
        LoopMetronomeSwitchListBinding.inflate(LayoutInflater.from(context), this, true)
    // The index order here is the display order, and the last index decides which row hides its
    // divider.
    private val mDropItemList: ArrayList<String> = arrayListOf<String>(
        "关闭", "2/4", "3/4",
        "4/4", "3/8", "6/8",
        "9/8", "12/8"
    );

    init {
        viewBinding.beatRv.apply {
            layoutManager = FixLinearLayoutManager(context)
            adapter = BeatAdapter(
                context, this@LoopMetronomeSwitchListView,
                R.layout.loop_metronome_switch_list_item_layout, mDropItemList
            );
            adapter?.notifyDataSetChanged()
        }
    }

    fun setSelectCallback(iLoopMetronomeSelectCallback: ILoopMetronomeSelectCallback) {
        this.iLoopMetronomeSelectCallback = iLoopMetronomeSelectCallback
    }

    private class BeatAdapter(
        context: Context,
        private val listView: LoopMetronomeSwitchListView,
        layoutId: Int, list: ArrayList<String>
    )
        : CommonAdapter<String>(context, layoutId, list) {
        override fun convert(
            holder: ViewHolder?, t: String,
            position: Int
        ) {
            holder?.apply {
                setText(R.id.tv_metronome, t);
                // the divider is hidden under the last item
                setVisible(R.id.line_view, position != listView.mDropItemList.size - 1);

                // The listener captures t from this bind, so the reported string is that row's
                // label, for example "6/8".
                convertView.findViewById<TextView>(R.id.tv_metronome).setOnSingleClickListener {
                    listView.iLoopMetronomeSelectCallback?.onSelect(t)
                }
            }
        }
    }

    interface ILoopMetronomeSelectCallback {
        fun onSelect(beatString: String);
    }
}
