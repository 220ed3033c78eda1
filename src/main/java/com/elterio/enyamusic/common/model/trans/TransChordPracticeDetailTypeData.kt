package com.elterio.enyamusic.common.model.trans

import com.elterio.enyamusic.common.model.Chord
import java.io.Serializable

/**
 * Route payload, read by the target page as intentData.
 */
data class TransChordPracticeDetailTypeData(
    val selectChordList: ArrayList<Chord>,
    val pageSource: String
) : Serializable
