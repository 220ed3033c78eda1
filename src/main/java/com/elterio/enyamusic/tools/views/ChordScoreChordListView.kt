/*
 * Lays out a list of chords as a four-column grid of diagrams that cannot be tapped.
 * setChordListInfo clears the grid, resets the row and column cursor and computes one item width
 * from the screen width. For each chord it builds a ChordPracticeSelectItemView and adds it with
 * parameters from createItemLayoutParams, which advances the cursor.
 */
package com.elterio.enyamusic.tools.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.gridlayout.widget.GridLayout
import com.elterio.enyamusic.common.model.Chord
import app.ui.binding2.ChordScoreChordListViewBinding as ChordScoreChordListViewLayoutBinding
import app.util2.ViewUtils
import java.util.ArrayList

class ChordScoreChordListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val viewBinding: ChordScoreChordListViewLayoutBinding
    /**
     * Grid cell for the next added item; setChordListInfo resets these and createItemLayoutParams
     * advances them.
     */
    private var startRow = 0
    private var startColumn = 0

    init {
        viewBinding = ChordScoreChordListViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }

    // Places items four per row, advancing to the next row after the fourth column
    private fun createItemLayoutParams(width: Int): GridLayout.LayoutParams {
        val rowSpec = GridLayout.spec(startRow)
        val columnSpec = GridLayout.spec(startColumn)
        val params = GridLayout.LayoutParams(rowSpec, columnSpec)
        params.bottomMargin = ViewUtils.dpToPxInt(context, 20f)
        params.width = width
        params.height = LayoutParams.WRAP_CONTENT
        // Example: items one to four take row 0, columns 0 to 3; the fifth item gets row 1, column
        // 0.
        startColumn++
        if (startColumn > 3) {
            startColumn = 0
            startRow++
        }
        return params
    }

    fun setChordListInfo(list: ArrayList<Chord>) {
        viewBinding.chordGridLayout.removeAllViews()
        startRow = 0
        startColumn = 0
        // Screen width minus 46dp, split in four. For example, 1080px at density 3 gives
        // (1080-138)/4 = 235.5, which truncates to 235px per item.
        val width = ((ViewUtils.getScreenWidthPx(context) - ViewUtils.dpToPx(context, 40f + 6f))/4).toInt()
        list.forEach {
            val itemView = ChordPracticeSelectItemView(context)
            // Passing false installs no tap handler, so grid items only display their chords.
            itemView.setDataInfo(it, width, false)
            viewBinding.chordGridLayout.addView(itemView, createItemLayoutParams(width))
        }
    }
}
