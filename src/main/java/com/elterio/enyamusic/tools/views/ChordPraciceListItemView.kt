/*
 * Shows one named group of chords as a grid of selectable chord cells, four per row, and passes
 * each cell's select and unselect events on to the listener in mIChordPraciceListItemView.
 * setItemInfo rebuilds the grid from the model's chord list. getItemLayoutParams moves a shared
 * row and column cursor forward each time it is called, so it must be called exactly once per
 * added cell, in order, after the cursor has been reset.
 */
package com.elterio.enyamusic.tools.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.gridlayout.widget.GridLayout
import com.elterio.enyamusic.common.model.Chord
import com.elterio.enyamusic.tools.model.ChordPracticeInfoModel
import app.ui.binding2.ChordPracticeItemBinding as ChordPracticeListItemViewLayoutBinding
import app.util2.ViewUtils
import kotlin.jvm.JvmOverloads

class ChordPraciceListItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr:Int = 0)
    : FrameLayout(context, attrs, defStyleAttr){

    private val viewBinding = ChordPracticeListItemViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Row and column of the grid cell the next added chord view will take.
     */
    private var startRow = 0
    private var startColumn = 0
    private var mChordPracticeInfoModel: ChordPracticeInfoModel? =null

    var mIChordPraciceListItemView : IChordPraciceListItemView? = null

    /**
     * Builds params for the cell at the cursor, then moves the cursor forward and wraps after
     * column 3. Calls 1 to 4 fill row 0, columns 0 to 3; the fourth call leaves startColumn at 4,
     * so it resets to row 1, column 0, which the fifth call gets.
     */
    private fun getItemLayoutParams(itemWidth: Int): GridLayout.LayoutParams {
        val rowSpec = GridLayout.spec(startRow)
        val colSpec = GridLayout.spec(startColumn)
        val layoutParams = GridLayout.LayoutParams(rowSpec, colSpec)
        layoutParams.bottomMargin = ViewUtils.dpToPxInt(context, 20f)
        layoutParams.width = itemWidth
        layoutParams.height = LayoutParams.WRAP_CONTENT

        startColumn += 1
        if (startColumn > 3) {
            startRow += 1
            startColumn = 0
        }
        return layoutParams
    }
    fun setItemInfo(chordPracticeInfoModel: ChordPracticeInfoModel) {
        mChordPracticeInfoModel = chordPracticeInfoModel
        viewBinding.apply {
            itemNameTv.text = chordPracticeInfoModel.name
            // Clearing the old cells and zeroing the cursor lets the view be filled again without
            // new cells landing after the previous ones.
            chordGridLayout.removeAllViews()
            startRow = 0
            startColumn = 0
            // Splits the screen width, minus 46dp, into four columns; toInt drops the fraction.
            // Example: a 1080px screen at density 3 gives (1080 - 138) / 4 = 235.5, so 235px.
            val itemWidth = ((ViewUtils.getScreenWidthPx(context) - ViewUtils.dpToPx(context, 46f)) / 4).toInt()
            for (chord in chordPracticeInfoModel.txtChordModeVOList) {
                val chordPracticeSelectItemView = ChordPracticeSelectItemView(context)
                chordPracticeSelectItemView.setDataInfo(chord, itemWidth)
                // The listener field is read when an event fires, not when the cell is built, so a
                // listener set later still gets events; while it is null, events are dropped.
                chordPracticeSelectItemView.mIChordPracticeSelectItemView = object : ChordPracticeSelectItemView.IChordPracticeSelectItemView {

                    override fun onSelectedChord(chord: Chord) {
                        mIChordPraciceListItemView?.onSelectedChord(chord)
                    }

                    override fun onUnSelectedChord(chord: Chord) {
                        mIChordPraciceListItemView?.onUnSelectedChord(chord)
                    }
                }
                chordGridLayout.addView(chordPracticeSelectItemView, getItemLayoutParams(itemWidth))
            }
        }
    }

    interface IChordPraciceListItemView{
        fun onSelectedChord(chord: Chord)
        fun onUnSelectedChord(chord: Chord)
    }
}
