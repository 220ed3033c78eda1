package com.elterio.enyamusic.tools.tuner

/** How a note's cents read on the tuner: in tune, low, high, or nothing to show. */
enum class NoteResultEnum {
    NONE, OK, LOW, HIGH
}
