package com.elterio.enyamusic.tools.views

import android.content.Context
import app.tools.views.DrumListAdapter
import com.elterio.enyamusic.common.model.BaseMidiData
import com.lxj.xpopup.core.BottomPopupView

/** A bottom sheet listing drum MIDIs ([isFavor]: the favourites list) through a DrumListAdapter. */
abstract class DrumBaseMidiListView(
    context: Context,
    iDrumListCallBack: DrumListAdapter.IDrumListCallBack,
    isFavor: Boolean
) : BottomPopupView(context) {
    val midiList = ArrayList<BaseMidiData>()
    val drumListAdapter = DrumListAdapter(context, midiList, iDrumListCallBack, isFavor)

    /** Appends [list]; [isClear] replaces what was shown. */
    fun addMidiList(list: List<BaseMidiData>, isClear: Boolean) {
        if (isClear) midiList.clear()
        midiList.addAll(list)
        drumListAdapter.notifyDataSetChanged()
    }

    open fun setSelectStyleAndMidi(styleId: String, midiId: String, isSelect: Boolean) {}

    abstract fun updateCollect(midiId: String, ifCollection: Int)

    abstract fun updateMidiName(midiId: String, nickName: String)
}
