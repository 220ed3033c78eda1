/*
 * Models a chord as one fret per string, where -1 marks a muted string, 0 an open one, and the
 * last array entry is treated as the first string. getBarreChordData picks one of three rules from
 * whether open or muted strings exist, rejects a barre that covers a muted string, then caches the
 * result in barreChord. isHadBarre and isBarreNotFirst read only that cache, so they report no
 * barre until getBarreChordData has run. The fret helpers serve both grid drawing and these barre
 * rules.
 */
package com.elterio.enyamusic.common.model

import app.util2.Logger
import java.io.Serializable

data class Chord(var name: String, val baseFret: Int = 1, val frets: IntArray) : Serializable {

    //横按信息：[0]为品位，[1]为横按的弦数，由getBarreChordData()设置
    var barreChord: IntArray? = null

    private fun checkContainCloseString(barre: IntArray): Boolean {

        // Walks the last barre[1] array entries, so barre[1]=3 on six strings checks indices 5, 4
        // and 3.
        for (x in barre[1] downTo 1) {
            //横按范围内的弦中有闷弦时返回true
            if (frets.size - x < frets.size && frets.size - x >= 0 && frets[frets.size - x] == -1) {
                return true
            }
        }
        return false
    }

    private fun checkStringHasFrets(): Boolean {
        var result = false
        for (fret in frets) {
            if (fret > 0) {
                result = true
                break
            }
        }
        return result
    }

    /**
     * 获取既非空弦也非闷弦的最小品位，没有则返回0
     */
    fun getLeastFret(): Int {
        // Ignores muted and open strings, so [-1,3,2,0,1,0] gives 1, and a chord with only open or
        // muted strings gives 0.
        val fList = arrayListOf<Int>()
        frets.forEach {
            if (it != -1 && it != 0) fList.add(it)
        }
        return fList.minOrNull() ?: 0
    }

    /**
     * The grid starts at fret 1 when every fret fits within five; otherwise it starts at the
     * lowest fretted position, so a maximum of 7 and a least fret of 5 gives 5.
     */
    fun getGridLeastFret() = if (getMaxFret() <= 5) 1 else getLeastFret()

    fun getMaxFret(): Int {
        return frets.maxOrNull() ?: 0
    }

    fun isBarreNotFirst(): Boolean {
        val barre = barreChord
        if (barre != null) {
            return barre[0] == getLeastFret() && barre[0] != 1 && barre[0] != 0
        }
        return false
    }

    fun getBarreChordData(): IntArray? {
        try {
            //计算逻辑:
            // 1,横弦从第一个琴弦位置开始横按.这里需要判断第一根弦的位置是否确保横按(-1代表闷音)
            // 2,需要横按多少根弦,根据和弦中空弦、闷弦和最小品位的分布决定
            val barre = IntArray(2)
            if (isEmptyString()) {
                //----如果存在特殊弦位 "0" , 为原弦--
                val stringCountWithFirst = getWithFirstString()
                // For [0,2,2,2], the last entry is 2, which is the least fret, and three trailing
                // strings share it, giving [2,3].
                if (firstStringLeast() && stringCountWithFirst > 1) {//第一根弦的位置,为 chord 中最小值
                    barre[0] = getLeastFret()
                    barre[1] = stringCountWithFirst
                } else {
                    return null
                }
            } else if (isClosedString()) {
                //----如果存在闷弦位 "-1" ----
                barre[0] = getLeastFret()
                // The covered count comes from the highest array index that is not muted.
                barre[1] = getMaxUnClosedString()
            } else {
                val stringCount = checkSameFretCount(getLeastFret())
                // With no open or muted strings, two or more strings at the least fret give a full
                // barre: 4 for a four-entry array and 6 for any other size.
                if (stringCount > 1) {//第一根弦的位置,为 chord 中最小值
                    barre[0] = getLeastFret()
                    if (frets.size == 4) {
                        barre[1] = 4
                    } else {
                        barre[1] = 6
                    }
                } else {
                    return null
                }
            }
            //横按范围内包含闷弦时不返回横按
            if (checkStringHasFrets()) {
                if (!checkContainCloseString(barre)) {
                    barreChord = barre
                    return barre
                } else {
                    return null
                }
            }
            return null
        } catch (e: Exception) {
            // Any exception is logged and treated as no barre.
            Logger.logError(e)
            return null
        }
    }

    fun checkSameFretCount(fret: Int): Int {
        var count = 0
        frets.forEach { if (it == fret) count++ }
        return count
    }

    private fun firstStringLeast(): Boolean {
        return frets.last() == getLeastFret()
    }

    private fun getMaxUnClosedString(): Int {
        for (index in frets.size - 1 downTo 0) {
            if (frets[index] != -1) {
                return index
            }
        }
        return -1
    }

    private fun getWithFirstString(): Int {
        //从第一根弦算起，统计连续品位相同的弦数
        var stringCount = 1
        // Compares neighbouring entries, moving from the last one toward index 0. For [0,2,2,2] it
        // stops at index 0 and returns 3.
        while (frets.size - stringCount >= 0 && frets.size - stringCount < frets.size && frets.size - 1 - stringCount < frets.size && frets.size - 1 - stringCount >= 0 &&
            frets[frets.size - stringCount] == frets[frets.size - 1 - stringCount]
        ) {
            stringCount++
        }
        return stringCount
    }

    fun getStringCount(): Int {
        return frets.size
    }

    fun getClosedIndexs(): List<Int> {
        // -99 marks positions that don't match and is filtered out, leaving only the indices of
        // muted strings.
        return frets.mapIndexed { index, fret -> if (fret == -1) index else -99 }.filter { it != -99 }
    }

    fun getEmptyIndexs(): List<Int> {
        return frets.mapIndexed { index, fret -> if (fret == 0) index else -99 }.filter { it != -99 }
    }

    fun isEmptyString() = frets.contains(0)

    fun isClosedString() = frets.contains(-1)

    /**
     * A cached barre at fret 0 counts as no barre.
     */
    fun isHadBarre() = barreChord != null && barreChord!![0] != 0
}
