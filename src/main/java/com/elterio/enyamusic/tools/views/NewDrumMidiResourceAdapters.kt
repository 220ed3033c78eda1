/*
 * Two list adapters for the MIDI sheet that read and write the sheet's own state (selectStyle,
 * selectMidi, playingMidi, favorItem and its MIDI lists) instead of holding their own. A style tap
 * refills the sheet's allMidiList from the favourites or from realStyleList and redraws both
 * lists. A MIDI tap records the selection, redraws, then passes the MIDI to onSelect. The VIP
 * handler opens the VIP page with the drum source.
 */
package com.elterio.enyamusic.tools.views

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.util.ARouterUtil
import com.elterio.enyamusic.common.model.BaseMidiData
import com.elterio.enyamusic.common.model.HighDrumBottomViewLeftStyle
import com.elterio.enyamusic.common.model.cp.CpSource
import com.elterio.enyamusic.tools.R
import com.evrilin.android.common.ui.adapter.recyclerview.CommonAdapter
import com.evrilin.android.common.ui.adapter.recyclerview.base.ViewHolder
import common.ui.utils.setOnSingleClickListener

/** Right list of the MIDI sheet: name, beat, part label, favourite heart, try-listen state. */
class MidiAdapter(
    context: Context,
    private val view: NewDrumMidiResourceBottomView,
    private val onCollect: (String, Int) -> Unit,
    private val onSelect: (BaseMidiData) -> Unit,
    layoutId: Int,
    data: ArrayList<BaseMidiData>
) : CommonAdapter<BaseMidiData>(context, layoutId, data) {
    override fun convert(holder: ViewHolder, midi: BaseMidiData, position: Int) {
        // A blank nickname falls back to the MIDI's own name.
        holder.getView<TextView>(R.id.tv_midi_name).text = midi.nickname.ifBlank { midi.midiName }
        holder.getView<TextView>(R.id.tv_beat_count).text = midi.beat
        holder.getView<TextView>(R.id.tv_label).text = holder.convertView.resources.getString(midi.typeLabel)
        holder.getView<ImageView>(R.id.drumLike).apply {
            setImageResource(if (midi.favoriteFlag == 1) R.drawable.icon_drum_midi_like else R.drawable.icon_drum_midi_like_disabled)
            setOnSingleClickListener {
                // The row is stored in favorItem before onCollect fires, and onCollect receives
                // the current flag (1 = liked), not its inverse.
                view.favorItem = midi
                onCollect(midi.midiId, midi.favoriteFlag)
            }
        }
        // Rows are compared by midiId, so a different object for the same MIDI still shows the
        // selected try-listen icon.
        holder.getView<ImageView>(R.id.iv_try_listen).setImageResource(
            if (view.playingMidi?.midiId == midi.midiId) R.drawable.new_drum_midi_try_listen_icon_selected
            else R.drawable.new_drum_midi_try_listen_icon
        )
        holder.getView<View>(R.id.ll_midi_item).isSelected = view.selectMidi?.midiId == midi.midiId
        // Only the last row shows the blank spacer at the bottom.
        holder.getView<View>(R.id.view_blank).visibility = if (position == itemCount - 1) View.VISIBLE else View.GONE
        holder.convertView.setOnSingleClickListener {
            view.selectMidi = midi
            // The whole list is redrawn so the previous selection loses its highlight.
            notifyDataSetChanged()
            onSelect(midi)
        }
    }
}

/** Left list of the MIDI sheet: the favourites entry ("-1") and the styles; a tap shows its MIDIs. */
class StyleAdapter(
    context: Context,
    private val view: NewDrumMidiResourceBottomView,
    layoutId: Int,
    data: ArrayList<HighDrumBottomViewLeftStyle>
) : CommonAdapter<HighDrumBottomViewLeftStyle>(context, layoutId, data) {
    override fun convert(holder: ViewHolder, style: HighDrumBottomViewLeftStyle, position: Int) {
        holder.getView<TextView>(R.id.tv_style_name).apply {
            text = style.styleName
            isSelected = view.selectStyle?.styleId == style.styleId
        }
        holder.getView<View>(R.id.iv_vip_tag).visibility = if (style.vipType == 1) View.VISIBLE else View.GONE
        holder.convertView.setOnSingleClickListener {
            view.selectStyle = style
            view.allMidiList.clear()
            // "-1" is the favourites entry: it shows the cached favList and allows load-more
            // according to isCanLoadMore; with no cached favourites it starts again from page 1.
            if (style.styleId == "-1") {
                view.allMidiList.addAll(view.favorList)
                view.srlRefresh?.setEnableLoadMore(view.isCanLoadMore)
                if (view.favorList.isEmpty()) {
                    view.page = 1
                    view.loadFavorList(1)
                }
            } else {
                // A style with no match in realStyleList leaves the MIDI list empty; load-more is
                // turned off and the error view is hidden.
                view.realStyleList.firstOrNull { it.styleId == style.styleId }?.let { view.allMidiList.addAll(it.list) }
                view.srlRefresh?.setEnableLoadMore(false)
                view.enyaErrorView?.hide()
            }
            notifyDataSetChanged()
            view.midiAdapter.notifyDataSetChanged()
            view.updateTryListenState(style, true)
        }
    }
}

/** The "open VIP" of the MIDI sheet. */
object VipClickHandler {
    fun goToVipPage(activity: Activity) {
        ARouterUtil.goToVip(CpSource.DRUM.source)
    }
}
