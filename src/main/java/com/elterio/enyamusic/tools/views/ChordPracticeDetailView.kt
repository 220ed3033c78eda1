/*
 * Shows one chord diagram and tracks which of its strings were heard. setChord stores the chord,
 * works out the note each played string should sound from the open-string tuning and the fret, and
 * clears the hit state. updateFrameNote compares a list of recognized note names with those
 * per-string notes, marks each string as hit or missed on chordDectorView, and reports whether the
 * chord counts as played. updateAllFrameNoteSuc marks every played string as hit in one step.
 * frameHit and chordFrameString are indexed by string in the same order as mChord.frets.
 */
package com.elterio.enyamusic.tools.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.elterio.enyamusic.common.model.Chord
import app.launcher.chord.ChordUtils
import app.ui.binding2.ChordPracticeDetailViewBinding as ChordPracticeDetailViewLayoutBinding
import app.util2.Logger
import kotlin.jvm.JvmOverloads

class ChordPracticeDetailView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr:Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    private val viewBinding = ChordPracticeDetailViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Default six-string chord with every fret at 0, so init can fill the note and hit arrays
     * before any chord is set.
     */
    var mChord: Chord = Chord("", 1, intArrayOf(0, 0, 0, 0, 0, 0))
    val frameHit = intArrayOf(-1, -1, -1, -1, -1, -1) //根据识别的音,对应着控件进行显示颜色 ，-1表示该品位无音符，0表示没识别到音，1表示识别到音
    val chordFrameString = arrayOf("", "", "", "", "", "")//识别六个音对应的组成和弦的音
    //根据和弦图上的每个品位，对应的弦上的根音
    val guitarFrame = arrayOf("E", "A", "D", "G", "B", "E")
    val ukFrame = arrayOf("G", "C", "E", "A")
    /**
     * Scratch list that updateFrameNote refills on each call.
     */
    val mOnlyCheckArrayList = ArrayList<String>()
    init {
        initViews()
    }

    private fun initViews() {
        initChordStringNote()
        //重置指板上各弦的识别状态
        resetHitFrame()
    }
    private fun resetChordFrame() {
        for(i in 0 until 6) {
            chordFrameString[i] = ""
        }
    }
    private fun resetHitFrame() {
        for(i in 0 until 6) {
            frameHit[i] = -1
        }
        viewBinding.chordDectorView.setFrameHit(frameHit)
    }
    /**
     * 判断和弦的组成音是否都在给定列表中
     */
    fun checkIsOnlyContain(list: ArrayList<String>): Boolean {
        // Muted strings (fret -1) are skipped. Returns false at the first played string whose note
        // is not in the list, so a chord with every string muted returns true.
        val size = mChord.frets.size
        for (i in 0 until size) {
            if (mChord.frets[i] == -1) {
                continue
            }
            if (list.contains(chordFrameString[i])) {
                continue
            }
            return false
        }
        return true
    }
    fun initChordStringNote(){
        resetChordFrame()
        val size = mChord.frets.size
        // Six frets use the guitar tuning and four use the ukulele tuning. Any other count leaves
        // every entry empty.
        if (size == 6) {
            for (index in 0 until 6) {
                if (mChord.frets[index] == -1) {
                    chordFrameString[index] = ""
                } else {
                    chordFrameString[index] = ChordUtils.transpose(guitarFrame[index], mChord.frets[index])
                }
            }
        } else if (mChord.frets.size == 4) {
            for (index in 0 until 4) {
                if (mChord.frets[index] == -1) {
                    chordFrameString[index] = ""
                } else {
                    chordFrameString[index] = ChordUtils.transpose(ukFrame[index], mChord.frets[index])
                }
            }
        }
        Logger.logInfo("ben 当前的和弦图的组成音  " + chordFrameString.joinToString(separator = "  ,  ") )
    }

    /**
     * Marks every played string as hit and every muted string as -1, without checking any
     * recognized notes.
     */
    fun updateAllFrameNoteSuc(){
        val size = mChord.frets.size
        for(i in 0 until size) {
            if (mChord.frets[i] !=-1) {
                 frameHit[i] = 1
            } else {
                frameHit[i] = -1
            }
        }
        viewBinding.chordDectorView.setFrameHit(frameHit ,true)
    }
    fun updateFrameNote(chromagramNoteList: ArrayList<String>) : Boolean{
        val size = mChord.frets.size
        for(i in 0 until size) {
            // Muted strings are also marked here, but the all-hit check below ignores them.
            if(chromagramNoteList.contains(chordFrameString[i])) {
                frameHit[i] = 1
            } else {
                frameHit[i] = 0
            }
        }
       // 和弦组成音只有C、E、G时，需要对数据进行处理
        var isBWrongNotes = true
        mOnlyCheckArrayList.clear()
        mOnlyCheckArrayList.add("C")
        mOnlyCheckArrayList.add("E")
        mOnlyCheckArrayList.add("G")
        // Only for guitar chords whose played notes are all C, E or G. Example: played notes C, E,
        // G and recognized notes C, E, G, B; B matches no played string, so the flag turns false.
        if (checkIsOnlyContain(mOnlyCheckArrayList) && mChord.frets.size > 4){
            // 识别到和弦组成音以外的音时判错
            for (arrayElement in chromagramNoteList) {
                var isEqualsChordGroupName = false
                for (i in mChord.frets.indices) {
                    if (mChord.frets[i] == -1){
                        continue
                    }
                    if (arrayElement == chordFrameString[i]){
                        isEqualsChordGroupName = true
                        break
                    }
                }
                if (!isEqualsChordGroupName){
                    isBWrongNotes = false
                    break
                }
            }
        }
        // True only if every non-muted string was marked 1 above.
        var isAllHit = true
        for (i in mChord.frets.indices) {
            if(mChord.frets[i] !=-1 && frameHit[i] != 1) {
                isAllHit = false
                break
            }
        }
        viewBinding.chordDectorView.setFrameHit(frameHit,true)
        // The chord counts as played only when every played string was heard and no stray note was
        // found.
        return isAllHit && isBWrongNotes
    }
    /**
     * Notes are worked out and hit states cleared before the chord reaches chordDectorView, so the
     * redraw shows the new chord with no hits marked.
     */
    fun setChord(newChord:Chord){
        this.mChord = newChord
        initChordStringNote()
        resetHitFrame()
        viewBinding.apply {
            titleNameTv.text = mChord.name
            chordDectorView.chord = mChord
            chordDectorView.invalidate()
        }
    }
}
