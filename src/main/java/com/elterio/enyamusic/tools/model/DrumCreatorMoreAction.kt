package com.elterio.enyamusic.tools.model

/** The actions of the "more" sheet of a user drum. */
enum class DrumCreatorMoreAction { SHARE, EDIT, DELETE }
