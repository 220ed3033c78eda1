/*
 * Shows one filter option as a text label and keeps its type string and a selected flag.
 * setItemSelectedStatus changes the background, text colour and font weight together, so the look
 * always matches the flag. Until that method is called, the label keeps the look from the layout,
 * and itemSelected reads false.
 */
package com.elterio.enyamusic.common.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.elterio.enyamusic.common.R
import app.ui.binding.MusicSelectFilterItemBinding
import kotlin.jvm.JvmOverloads

class NewMusicSelectFilterItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr){
    private val binding = MusicSelectFilterItemBinding.inflate(LayoutInflater.from(context),this,true)
    private var mItemIsSelected: Boolean = false
    private var mItemType: String=""
    private var mItemName: String=""
    /**
     * Sets only the text and stored type; the selected look is left as it is.
     */
    fun setItemName(name: String, type: String){
        this.mItemName = name
        this.mItemType = type
        binding.filterItemTv.text = name
    }
    /**
     * Read-only views of the private fields, which change only through the two setters.
     */
    val itemSelected: Boolean get() = mItemIsSelected
    val itemType: String get() = mItemType
    fun setItemSelectedStatus(selected: Boolean){
        this.mItemIsSelected = selected
        // Selected shows bold text with the selected background; unselected shows normal weight
        // with the unselected background.
        if (selected){
            binding.filterItemTv.setBackgroundResource(R.drawable.new_music_filter_item_selected_bg)
            binding.filterItemTv.setTextColor(resources.getColor(R.color.color_33CCCC))
            binding.filterItemTv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }else{
            binding.filterItemTv.setBackgroundResource(R.drawable.new_music_filter_item_unselected_bg)
            binding.filterItemTv.setTextColor(resources.getColor(R.color.color_363C54))
            binding.filterItemTv.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
    }

}
