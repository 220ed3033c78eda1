/*
 * Toggles the piano item as the filter's instrument: clicking it while selected clears the model's
 * instrument to an empty string, otherwise piano becomes the instrument.
 */
package com.elterio.enyamusic.common.view

import android.view.View
import app.ui.binding.NewMusicSelectFilterBinding

class PianoFilterClick(
    private val binding: NewMusicSelectFilterBinding,
    private val view: NewMusicSelectFilterView
) :
    (View) -> Unit {
    override fun invoke(v: View) {
        selectItem(v)
    }

    fun selectItem(v: View) {
        if (binding.pianoItem.itemSelected) {
            view.mNewMusicFilterModel.instrument = ""
            view.resetInstrumentType()
        } else {
            // Called before piano is marked selected, so its changes land first and cannot undo
            // that selection.
            view.resetInstrumentType()
            binding.pianoItem.setItemSelectedStatus(true)
            view.mNewMusicFilterModel.instrument = binding.pianoItem.itemType
        }
    }
}
