/*
 * Fills one ranked entry in a new-music list. The binding is inflated into this FrameLayout at
 * construction; setItemInfo writes the two-digit rank, picks the red background and colour for the
 * first three positions or grey for the rest, and passes the model to the nested song item view.
 */
package com.elterio.enyamusic.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.elterio.enyamusic.common.R
import app.ui.binding.NewBillboardMusicItemBinding as NewBillboardNewMusicItemViewLayoutBinding
import com.elterio.enyamusic.common.model.NewMusicModel

class NewBillboardNewMusicItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding = NewBillboardNewMusicItemViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Pads the one-based rank to two digits: index 2 gives "03", index 11 gives "12".
     */
    private fun formatIndex(index: Int): String {
        val indexStr = (index + 1)
        return if (indexStr < 10) {
            "0$indexStr"
        } else {
            indexStr.toString()
        }
    }

    fun setItemInfo(index: Int, item: NewMusicModel) {
        binding.billboardNumTv.text = formatIndex(index)
        if (index < 3) {
            binding.billboardNumTv.setBackgroundResource(R.drawable.new_billboard_new_music_red_bg)
            binding.billboardNumTv.setTextColor(resources.getColor(R.color.color_E65D32))
        } else {
            binding.billboardNumTv.setBackgroundResource(R.drawable.new_billboard_new_music_grey_bg)
            binding.billboardNumTv.setTextColor(resources.getColor(R.color.color_9B9EAD))
        }
        binding.newMusicSongItemView.setData(item)
    }
}
