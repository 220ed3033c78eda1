/*
 * Supplies the flow layout with one tag view per DrumFlowerTagModel. Each view shows the tag's
 * name and reflects isSelect both through the view's selected state and its text colour.
 */
package com.elterio.enyamusic.tools.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.ui.binding2.DrumFlowTagItemBinding
import app.ui.flow.TagAdapter
import com.elterio.enyamusic.tools.R
import com.elterio.enyamusic.tools.model.DrumFlowerTagModel
import com.evrilin.android.common.ui.view.flowlayout.FlowLayout

/** Filter tags of the fill settings; a selected tag shows highlighted. */
class DrumFlowerTagAdapter(private val context: Context, data: List<DrumFlowerTagModel>) :
    TagAdapter<DrumFlowerTagModel>(data) {

    override fun getView(parent: FlowLayout, position: Int, t: DrumFlowerTagModel): View {
        // A new view is inflated on every call with attachToRoot false. Its look is fixed when it
        // is created, so a changed isSelect shows only once the layout asks for views again.
        val binding = DrumFlowTagItemBinding.inflate(LayoutInflater.from(context), parent, false)
        binding.tvTag.text = t.name
        binding.tvTag.isSelected = t.isSelect
        binding.tvTag.setTextColor(context.getColor(if (t.isSelect) R.color.drum_flower_tag_select_color else R.color.drum_flower_tag_color))
        return binding.root
    }
}
