package app.tuner

/**
 * A detected note as the tuner shows it: how far the string is towards in tune, and whether the
 * "in tune" sound has been played for it.
 */
data class SimpleNoteUi(val note: SimpleNote, val progress: Int, val isOkPlayed: Boolean)
