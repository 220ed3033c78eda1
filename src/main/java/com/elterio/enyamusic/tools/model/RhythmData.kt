package com.elterio.enyamusic.tools.model

import androidx.annotation.DrawableRes

/** One icon of the rhythm chooser. */
data class RhythmData(val type: RhythmType, @DrawableRes val defaultResId: Int, @DrawableRes val selectResId: Int)
