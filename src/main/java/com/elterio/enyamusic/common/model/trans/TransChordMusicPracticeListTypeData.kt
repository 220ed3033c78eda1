package com.elterio.enyamusic.common.model.trans

import com.elterio.enyamusic.common.model.Chord
import java.io.Serializable

/**
 * Route payload, read by the target page as intentData.
 */
data class TransChordMusicPracticeListTypeData(
    val normalChordList: ArrayList<Chord>,
    val simpleChordList: ArrayList<Chord>? = null
) : Serializable
