package com.elterio.enyamusic.tools.model

import androidx.annotation.DrawableRes

/** A string button's image and the instrument picture shown while that string is selected. */
data class ToneAndBg(@DrawableRes val toneResId: Int, @DrawableRes val bgResId: Int)
