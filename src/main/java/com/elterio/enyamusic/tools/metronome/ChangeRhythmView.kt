/*
 * Shows rhythm choices in a three-column grid inside a bottom popup, drawing the selected icon for
 * entries whose type equals currentRhythmType. The adapter is built on the rhythmDatas list object
 * itself, which is why its setter copies into that list. Both setters reach the adapter only once
 * initPopupContent has stored rvRhythm. A tap reports the RhythmData to the constructor callback,
 * and the selection changes only when the caller sets currentRhythmType.
 */
package com.elterio.enyamusic.tools.metronome

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evrilin.android.common.ui.adapter.recyclerview.CommonAdapter as LayoutItemAdapter
import com.evrilin.android.common.ui.adapter.recyclerview.base.ViewHolder as CommonViewHolder
import com.elterio.enyamusic.common.model.AppSettingModel
import com.elterio.enyamusic.tools.R
import com.elterio.enyamusic.tools.model.RhythmData
import com.elterio.enyamusic.tools.model.RhythmType
import common.ui.utils.setOnSingleClickListener
import com.evrilin.android.common.ui.view.FixGridLayoutManager
import com.lxj.xpopup.core.BottomPopupView
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class ChangeRhythmView(context: Context, private val onRhythmClick: (RhythmData) -> Unit) : BottomPopupView(context),
    KoinComponent {

    private var rvRhythm: RecyclerView? = null

    /**
     * Compared with each item's type at bind time, so changing it rebinds all cells and the
     * matching icons switch to selectResId.
     */
    var currentRhythmType: RhythmType = RhythmType.QUARTER
        set(value) {
            field = value
            rvRhythm?.adapter?.notifyDataSetChanged()
        }

    var rhythmDatas: ArrayList<RhythmData> = ArrayList()
        set(value) {
            // The adapter holds this list, so its contents are replaced in place
            field.clear()
            field.addAll(value)
            rvRhythm?.adapter?.notifyDataSetChanged()
        }

    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<TextView>(R.id.tv_title).apply {
            text = "拍式"
            // AppSettingModel is resolved through Koin; the title is hidden when isInternationApp
            // returns true.
            val appSettingModel = get<AppSettingModel>()
            visibility = if (appSettingModel.isInternationApp()) GONE else VISIBLE
        }
        val rvRhythm = findViewById<RecyclerView>(R.id.rv_content)
        rvRhythm.layoutManager = FixGridLayoutManager(rvRhythm.context, 3)
        val adapter = object :
            LayoutItemAdapter<RhythmData>(rvRhythm.context, R.layout.layout_popup_rhythm_item, rhythmDatas) {
            override fun convert(holder: CommonViewHolder, data: RhythmData, position: Int) {
                val img = holder.getView<View>(R.id.iv_rhythm) as ImageView
                holder.setText2(R.id.tv_rhythm, data.type.nameStr)
                if (data.type == currentRhythmType) {
                    img.setImageResource(data.selectResId)
                } else {
                    img.setImageResource(data.defaultResId)
                }
                // Only the icon takes the click, and unlike ChangeBpmRangeView the callback does
                // not receive the popup.
                img.setOnSingleClickListener {
                    onRhythmClick.invoke(data)
                }
            }
        }
        rvRhythm.adapter = adapter
        this.rvRhythm = rvRhythm
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_metronome_popup_change
    }
}
