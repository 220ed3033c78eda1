package com.elterio.enyamusic.common.model

/** Padding (dp) around the view a new-user guide highlights. */
data class LocationViewPadding(val left: Float, val top: Float, val right: Float, val bottom: Float)
