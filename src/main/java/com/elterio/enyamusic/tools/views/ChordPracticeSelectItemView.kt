/*
 * Shows one chord as a diagram with its name, sized to a given item width, and lets a tap toggle a
 * selected state. setDataInfo sets the name, scales the diagram's layout parameters and drawing
 * sizes, and hands the chord to the diagram. When asked, it also installs the tap handler. A tap
 * flips the private selected flag and calls setChordSelected to recolor the name, diagram and
 * check image. It then reports the chord through mIChordPracticeSelectItemView. Callers can also
 * set the state directly with setChordSelected, which does not call the listener.
 */
package com.elterio.enyamusic.tools.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.elterio.enyamusic.common.model.Chord
import com.elterio.enyamusic.tools.R
import app.ui.binding2.ChordPracticeSelecteItemBinding as ChordPracticeSelecteItemViewLayoutBinding
import app.util2.AppUtils2
import app.util2.ViewUtils

class ChordPracticeSelectItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated in init and attached to this view; it holds the name text, the chord diagram and
     * the selection image.
     */
    private val viewBinding: ChordPracticeSelecteItemViewLayoutBinding
    /**
     * The click handler flips this flag; setChordSelected sets it and changes the look to
     * match.
     */
    private var selected: Boolean = false

    /**
     * Receives onSelectedChord or onUnSelectedChord after an accepted tap; while null, taps change
     * only the look.
     */
    var mIChordPracticeSelectItemView: IChordPracticeSelectItemView? = null

    init {
        viewBinding = ChordPracticeSelecteItemViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Gives grid lines, notes, barre and fret text one color: color_metronome_important when
     * selected, else color_363C54. Barre and fret text copy noteColor after it is set, so all four
     * match. invalidate makes the diagram redraw with the new colors.
     */
    private fun applyColorScheme(selected: Boolean) {
        if (selected) {
            viewBinding.chordView.gridLineColor = context.resources.getColor(com.elterio.enyamusic.common.R.color.color_metronome_important)
            viewBinding.chordView.noteColor = context.resources.getColor(com.elterio.enyamusic.common.R.color.color_metronome_important)
            viewBinding.chordView.barreColor = viewBinding.chordView.noteColor
            viewBinding.chordView.fretTextColor = viewBinding.chordView.noteColor
        } else {
            viewBinding.chordView.gridLineColor = context.resources.getColor(com.elterio.enyamusic.common.R.color.color_363C54)
            viewBinding.chordView.noteColor = context.resources.getColor(com.elterio.enyamusic.common.R.color.color_363C54)
            viewBinding.chordView.barreColor = viewBinding.chordView.noteColor
            viewBinding.chordView.fretTextColor = viewBinding.chordView.noteColor
        }
        viewBinding.chordView.invalidate()
    }

    /**
     * itemWidth is in pixels, and the diagram gets itemWidth minus 13dp. Its margin, note radius,
     * string offset, line width and fret text are all scaled by that width's ratio to a base
     * width. With needClick false, this call installs no tap handler.
     */
    fun setDataInfo(chord: Chord, itemWidth: Int, needClick: Boolean = true) {
        viewBinding.chordNameTv.text = chord.name
        val params = viewBinding.chordView.layoutParams as ViewGroup.MarginLayoutParams
        val width = (itemWidth - ViewUtils.dpToPx(context, 7+6f)).toInt()
        // Scale the chord diagram to the item width: 6-fret diagrams are laid out on 44dp, others on 40dp
        if (chord.frets.size == 6) {
            // Example: if width equals 44dp in pixels, scaleBili is 1, topMargin is -3dp,
            // noteRadius is 2dp and height is 45dp. A width of 88dp doubles every size.
            val scaleBili = width / ViewUtils.dpToPx(context, 44f)
            params.topMargin = (scaleBili * ViewUtils.dpToPx(context, -3f)).toInt()
            viewBinding.chordView.noteRadius = scaleBili * ViewUtils.dpToPx(context, 2f)
            viewBinding.chordView.stringOffsetY = scaleBili * ViewUtils.dpToPx(context, 10f)
            viewBinding.chordView.gridLineWidth = scaleBili * ViewUtils.dpToPx(context, .5f)
            viewBinding.chordView.fretTextSize = scaleBili * ViewUtils.dpToPx(context, 8f)
            viewBinding.chordView.fretTextOffsetX = scaleBili * ViewUtils.dpToPx(context, 3f)
            params.width = width
            // Height keeps a 45:44 ratio to width; for example, 440px wide gives 45*440/44 = 450px
            // tall.
            params.height = (45f * width / 44).toInt()
        } else {
            // The 40dp base yields a larger scale for the same width: width 40dp gives scaleBili 1
            // and height 45dp.
            val scaleBili = width / ViewUtils.dpToPx(context, 40f)
            params.topMargin = (scaleBili * ViewUtils.dpToPx(context, -3f)).toInt()
            viewBinding.chordView.noteRadius = scaleBili * ViewUtils.dpToPx(context, 2f)
            viewBinding.chordView.stringOffsetY = scaleBili * ViewUtils.dpToPx(context, 10f)
            viewBinding.chordView.gridLineWidth = scaleBili * ViewUtils.dpToPx(context, .5f)
            viewBinding.chordView.fretTextSize = scaleBili * ViewUtils.dpToPx(context, 8f)
            viewBinding.chordView.fretTextOffsetX = scaleBili * ViewUtils.dpToPx(context, 3f)
            params.width = width
            params.height = (45f * width / 40).toInt()
        }
        viewBinding.chordView.chord = chord
        if (needClick) {
            // The handler captures this chord, so its taps report the chord passed to the
            // setDataInfo call that installed it.
            setOnClickListener {
                // Taps that AppUtils2.isDoubleClick reports are dropped without toggling or
                // notifying.
                if (!AppUtils2.isDoubleClick()) {
                    selected = !selected
                    // Colors update before the listener hears of the change, and setChordSelected
                    // writes the same value back into selected.
                    setChordSelected(selected)
                    if (selected) {
                        mIChordPracticeSelectItemView?.onSelectedChord(chord)
                    } else {
                        mIChordPracticeSelectItemView?.onUnSelectedChord(chord)
                    }
                }
            }
        }
    }

    /**
     * Sets the flag and the look together without notifying the listener. The check image becomes
     * INVISIBLE rather than GONE, so it keeps its space in the layout.
     */
    fun setChordSelected(selected: Boolean) {
        this.selected = selected
        if (selected) {
            viewBinding.chordNameTv.setTextColor(resources.getColor(R.color.color_33CCCC))
            applyColorScheme(true)
            viewBinding.chordSelectImg.visibility = View.VISIBLE
        } else {
            viewBinding.chordNameTv.setTextColor(resources.getColor(R.color.color_363C54))
            applyColorScheme(false)
            viewBinding.chordSelectImg.visibility = View.INVISIBLE
        }
    }

    /**
     * Exactly one of these two methods fires for each accepted tap.
     */
    interface IChordPracticeSelectItemView {
        fun onSelectedChord(chord: Chord)
        fun onUnSelectedChord(chord: Chord)
    }
}
