/*
 * Binds each Chord into a list cell by sizing the chord view, handing it the chord and showing its
 * name. The constructor flag fixes the size for every row of one adapter instance.
 */
package app.adapter

import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elterio.enyamusic.common.R
import com.elterio.enyamusic.common.model.Chord
import com.elterio.enyamusic.common.view.ChordDectorView
import app.util2.ViewUtils

class ChordSongAdapter(private val isGuitar: Boolean) : BaseQuickListAdapter<Chord>(R.layout.new_music_song_chord_adapter_layout) {

    override fun convert(holder: BaseViewHolder, item: Chord) {
        val chordView:ChordDectorView = holder.getView(R.id.iv_chord)
        val tvName: TextView = holder.getView(R.id.tv_name)
        val params =  chordView.layoutParams
        // Guitar cells are a 38 dp square, while other cells are 38 dp wide and 42.77 dp tall. The
        // existing layout params object is edited in place.
        if(isGuitar){
            params.width = ViewUtils.dpToPxInt(context, 38f)
            params.height = ViewUtils.dpToPxInt(context, 38f)
        }else{
            params.width = ViewUtils.dpToPxInt(context, 38f)
            params.height = ViewUtils.dpToPxInt(context, 42.77f)
        }
        chordView.chord = item
        tvName.text = item.name
    }
}
