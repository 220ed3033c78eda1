package app.tuner

import com.elterio.enyamusic.tools.tuner.NoteResultEnum

/**
 * One point of the tuner's cents trace: its place, the cents it shows and how that reading was judged.
 */
class CentPoint(val x: Int, var y: Int, val cent: Int, val result: NoteResultEnum, val type: Int = 0)
