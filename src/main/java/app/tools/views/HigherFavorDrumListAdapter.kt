/*
 * Binds each drum record to a list row showing its name, beat, type label and favorite icon, and
 * passes taps on the icon to the callback with the record's id and flag.
 */
package app.tools.views

import android.content.Context
import android.view.View
import com.evrilin.android.common.ui.adapter.recyclerview.CommonAdapter as LayoutItemAdapter
import com.evrilin.android.common.ui.adapter.recyclerview.base.ViewHolder as CommonViewHolder
import com.elterio.enyamusic.common.model.BaseMidiData
import com.elterio.enyamusic.tools.R
import org.koin.core.component.KoinComponent

class HigherFavorDrumListAdapter(
    val context: Context,
    val records: ArrayList<BaseMidiData>,
    private val iDrumListCallBack: IDrumListCallBack

) : LayoutItemAdapter<BaseMidiData>(
    context, R.layout.item_higher_favor_drum_list,
    records
), KoinComponent {
    override fun convert(holder: CommonViewHolder?, data: BaseMidiData?, position: Int) {
       // A null record leaves the row as it was.
       data ?: return
        holder?.setText(R.id.tv_name,data.midiName + "   " + data.beat)
        holder?.setText(R.id.tv_label,context.resources.getString(data.typeLabel))
        // A flag of 1 shows the liked icon; any other value shows the disabled one.
        holder?.setImageRes(R.id.drumLike,
            if (data.favoriteFlag == 1) R.drawable.icon_drum_midi_like else R.drawable.icon_drum_midi_like_disabled)

        holder?.getView<View>(R.id.drumLike)?.setOnClickListener {
            // The adapter does not toggle the flag itself; the callback gets its current value.
            iDrumListCallBack.onDrumCollect(data.midiId, data.favoriteFlag)
        }

        // The blank spacer is only shown below the last item
        holder?.setVisible(R.id.blank_view, position == records.size - 1)

    }


    interface IDrumListCallBack {
        fun onDrumCollect(midiId:String, ifCollection: Int)
    }

}
