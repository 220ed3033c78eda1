/*
 * Toggles the jianpu item as the filter's music type: clicking it while selected clears the
 * model's musicType to an empty string, otherwise jianpu becomes it.
 */
package com.elterio.enyamusic.common.view

import android.view.View
import app.ui.binding.NewMusicSelectFilterBinding

class JianpuFilterClick(private val binding: NewMusicSelectFilterBinding, private val view: NewMusicSelectFilterView) :
    (View) -> Unit {
    override fun invoke(v: View) {
        selectItem(v)
    }

    fun selectItem(v: View) {
        if (binding.jianpuItem.itemSelected) {
            view.mNewMusicFilterModel.musicType = ""
            view.resetMusicType()
        } else {
            // Called before jianpu is marked selected, so its changes land first and cannot undo
            // that selection.
            view.resetMusicType()
            binding.jianpuItem.setItemSelectedStatus(true)
            view.mNewMusicFilterModel.musicType = binding.jianpuItem.itemType
        }
    }
}
