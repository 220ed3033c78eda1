package com.elterio.enyamusic.common.utils

import app.util2.ViewUtils

/** This many dp in px, with the system display metrics. */
fun Float.toPx(): Int = ViewUtils.dpToPxSystem(this)
