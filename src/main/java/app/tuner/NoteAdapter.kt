/*
 * Re-expresses a detected SimpleNote against the octave keys of the standard given to setStandard.
 * The note keeps its frequency, takes the map's name for the chosen key (or "-"), and gets a cent
 * offset measured from that key. getNoteAtOctave uses the caller's key, while getNearestNote picks
 * the closest key. Without a standard, both return the input unchanged.
 */
package app.tuner

import com.elterio.enyamusic.tools.model.TunerStandard
import com.elterio.enyamusic.tools.model.TunerTypeData
import kotlin.math.abs

class NoteAdapter {

    private var tunerTypeData: TunerTypeData? = null

    /**
     * 通过该函数可以获取到指定基音高度下的音符真实名称
     * @param: octaveKey 指定的基音高度
     * @param: note 音符
     */
    fun getNoteAtOctave(octaveKey: Int, note: SimpleNote): SimpleNote {
        tunerTypeData?.let {
            // Key 0 means no target octave, so the note is passed through.
            if (octaveKey == 0) {
                return note
            }

            //获取音分
            var cent = if (octaveKey < note.octave)
                ((note.octave - octaveKey) * 100) + note.cent
            else
                -((octaveKey - note.octave) * 100 - note.cent)

            //获取与基音高度相对应的音符
            var standardNoteName = it.type.value[octaveKey] ?: "-"

            return SimpleNote(note.frequency, standardNoteName, octaveKey, cent)
        }
        
        //如果没有设置调音标准,则返回原音符
        return note
    }


    /**
     * 通过该函数可以获取到距离目标音符最匹配的音符
     * @param: note 音符
     */
    fun getNearestNote(note: SimpleNote): SimpleNote {
        tunerTypeData?.let {
            // Equal-temperament standards, and notes whose octave is already a key, need no
            // remapping.
            if ((it.type == TunerStandard.EQUAL_TEMP || it.type == TunerStandard.UKULELE_EQUAL_TEMP) || it.type.value.keys.contains(note.octave)) {
                return note
            }

            // 0 marks that no octave has been chosen yet
            var minDiff = 0
            var minOctave = 0
            it.type.value.toSortedMap().keys.forEach { key ->
                val diff = abs(key * 100 - note.totalCent)
                // minOctave 0 marks that no key has been picked yet. Keys ascend, so a tie keeps
                // the lower key. Keys {3, 7} with totalCent 520 give diffs 220 and 180, so 7 wins.
                if (minOctave == 0 || diff < minDiff) {
                    minOctave = key
                    minDiff = diff
                }
            }
            // An empty key map leaves minOctave at 0, and the note is returned as is.
            if (minOctave != 0) {
                //获取音分
                var cent = if (minOctave < note.octave)
                    ((note.octave - minOctave) * 100) + note.cent
                else
                    -((minOctave - note.octave) * 100 - note.cent)

                //获取与基音高度相对应的音符
                var standardNoteName = it.type.value[minOctave] ?: "-"

                return SimpleNote(note.frequency, standardNoteName, minOctave, cent)
            }
        }

        return note
    }

    fun setStandard(tunerTypeData: TunerTypeData) {
        this.tunerTypeData = tunerTypeData
    }
}
