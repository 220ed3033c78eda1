package com.elterio.enyamusic.common.model

import android.view.View

/** A tip view of a new-user guide: offset (dp) from the highlighted view, size in dp or -2 (wrap). */
data class TipsViewLocationModel(val tipsView: View, val offsetX: Float, val offsetY: Float, val w: Int, val h: Int)
