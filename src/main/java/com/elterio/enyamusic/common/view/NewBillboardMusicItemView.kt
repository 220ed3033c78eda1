/*
 * Fills one ranked song row from a NewMusicModel. The binding is inflated into this FrameLayout at
 * construction, and setItemInfo then writes rank, colours, name, play count, singer, type label
 * and key text, with scene 1 giving a compact layout.
 */
package com.elterio.enyamusic.common.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.elterio.enyamusic.common.R
import app.ui.binding.BillboardMusicItemBinding as NewBillboradMusicItemViewLayoutBinding
import com.elterio.enyamusic.common.model.NewMusicModel

class NewBillboardMusicItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding = NewBillboradMusicItemViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Turns a zero-based position into a one-based rank padded to two digits: index 0 gives "01",
     * index 9 gives "10".
     */
    private fun formatIndex(index: Int): String {
        val indexStr = (index + 1)
        return if (indexStr < 10) {
            "0$indexStr"
        } else {
            indexStr.toString()
        }
    }

    @SuppressLint("SetTextI18n")
    fun setItemInfo(index: Int, item: NewMusicModel, scene: Int = 0) {
        this.mScene = scene
        binding.billboardNumTv.text = formatIndex(index)
        // Positions 0 to 2 (ranks 01 to 03) get the highlight colour; all later ones get grey.
        if (index < 3) {
            binding.billboardNumTv.setTextColor(resources.getColor(R.color.color_E65D32))
        } else {
            binding.billboardNumTv.setTextColor(resources.getColor(R.color.color_9B9EAD))
        }
        binding.songNameTv.text = item.name ?: ""
        binding.songPlayCountTv.text = "${item.formatVisitCount}人已弹"
        binding.singerNameTv.text = item.musicianName
         // INVISIBLE keeps the divider's space, so the row layout does not shift when the type
         // text is empty.
         if (item.musicTypeStr.isNullOrEmpty()){
             binding.musicItemDivider.visibility = View.INVISIBLE
             binding.tvTypes.text = ""
         }else {
             binding.musicItemDivider.visibility = View.VISIBLE
             binding.tvTypes.text = item.musicTypeName
         }
        // Only scene 1 removes the panel padding, sizes the rank view to its text and greys the
        // key label; other scenes leave these untouched.
        if (mScene == 1) {
            binding.musicSongPanel.setPadding(0,0,0,0)
            val layoutParams =  binding.billboardNumTv.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.billboardNumTv.layoutParams = layoutParams
            binding.songToneTv.setTextColor(resources.getColor(R.color.color_BCBDC3))
        }
        // A key such as C shows as "C调"; a null or empty key removes the label with GONE.
        if (!item.originalTone.isNullOrEmpty()) {
            binding.songToneTv.visibility = View.VISIBLE
            binding.songToneTv.text = "${item.originalTone}调"
        }else{
            binding.songToneTv.visibility = View.GONE
        }

    }

    var mScene = 0
}
