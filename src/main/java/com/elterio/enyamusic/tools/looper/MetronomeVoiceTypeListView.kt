/*
 * Shows the metronome voice types as a vertical list, colours the current one and reports row taps
 * through a callback. The init block builds a mutable list from all enum values and drops
 * HUMMER_CHINESE when the app setting reports the international build. It then attaches an adapter
 * that reads the shared typeList and currentType each time a row binds. refresh and setCurrentType
 * change that state, then call notifyDataSetChanged so every row rebinds.
 */
package com.elterio.enyamusic.tools.looper

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.elterio.enyamusic.common.model.AppSettingModel
import com.elterio.enyamusic.tools.R
import app.ui.binding2.MetronomeVoiceTypeListBinding as MetronomeVoiceTypeListLayoutBinding
import com.elterio.enyamusic.tools.model.MetronomeVoiceType
import com.evrilin.android.common.ui.adapter.recyclerview.CommonAdapter
import com.evrilin.android.common.ui.adapter.recyclerview.base.ViewHolder
import common.ui.utils.setOnSingleClickListener
import com.evrilin.android.common.ui.view.FixLinearLayoutManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class MetronomeVoiceTypeListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), KoinComponent {

    interface IMetronomeVoiceSelectCallback {
        fun onSelect(metronomeVoiceType: MetronomeVoiceType)
    }

    private val binding: MetronomeVoiceTypeListLayoutBinding
    private val typeList: ArrayList<MetronomeVoiceType>


    init {
        binding = MetronomeVoiceTypeListLayoutBinding.inflate(LayoutInflater.from(getContext()), this, true)
        // A separate ArrayList is needed because the adapter keeps this same list and both the
        // removal below and refresh change it in place.
        typeList = ArrayList(MetronomeVoiceType.values().asList())
        val appSettingModel = get<AppSettingModel>()
        if(appSettingModel.isInternationApp()){
            //国际版去掉 HUMMER_CHINESE
            typeList.removeAll(){
                it == MetronomeVoiceType.HUMMER_CHINESE
            }
        }

        binding.beatRv.layoutManager = FixLinearLayoutManager(context)
        binding.beatRv.adapter = object : CommonAdapter<MetronomeVoiceType>(
            context, R.layout.metronome_voice_list_item_layout, typeList
        ) {
            // Rows bind later, during layout, so currentType has its initial value by the time
            // this runs even though it is declared below the init block.
            override fun convert(holder: ViewHolder?, t: MetronomeVoiceType, position: Int) {
                holder?.let {
                    if (t === currentType) {
                        holder.setTextColor(
                            R.id.tv_metronome,
                            this@MetronomeVoiceTypeListView.context.resources.getColor(R.color.metronome_voice_type_select_color)
                        )
                    } else {
                        holder.setTextColor(
                            R.id.tv_metronome,
                            this@MetronomeVoiceTypeListView.context.resources.getColor(R.color.metronome_voice_type_normal_color)
                        )

                    }
                    // The VIP tag appears only when vipFlag is exactly 1.
                    holder.setVisible(R.id.iv_vip_tag, t.vipFlag == 1)
                    holder.setText(R.id.tv_metronome, context.resources.getString(t.type))
                    // Hides the divider on the last row; with five types, only the row at position
                    // 4 hides it.
                    holder.setVisible(R.id.line_view, position != typeList.size - 1)
                    // The listener is set again on each bind so a recycled row reports the type it
                    // now shows.
                    holder.convertView.findViewById<View>(R.id.tv_metronome).setOnSingleClickListener {
                        // Taps before setSelectCallback has been called do nothing.
                        selectCallback?.onSelect(t)
                    }
                }
            }

        }
        binding.beatRv.adapter?.notifyDataSetChanged()

    }



    /* 更新type列表数据 */
    fun refresh(result: ArrayList<MetronomeVoiceType>) {
        // Clears and refills the list rather than replacing it, because the adapter holds this
        // list.
        typeList.clear()
        typeList.addAll(result)
        binding.beatRv.adapter?.notifyDataSetChanged()
    }

    fun getTypeCount(): Int {
        return typeList.size
    }

    /**
     * NORMAL is highlighted until setCurrentType is called.
     */
    private var currentType = MetronomeVoiceType.NORMAL
    fun setCurrentType(metronomeVoiceType: MetronomeVoiceType) {
        currentType = metronomeVoiceType
        binding.beatRv.adapter?.notifyDataSetChanged()
    }

    private var selectCallback: IMetronomeVoiceSelectCallback? = null
    fun setSelectCallback(iMetronomeVoiceSelectCallback: IMetronomeVoiceSelectCallback) {
        selectCallback = iMetronomeVoiceSelectCallback
    }

}
