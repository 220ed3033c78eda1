package com.evrilin.android.common.utils

import android.content.Context
import app.util2.ViewUtils

// Context forms of the app.util2.ViewUtils size helpers.

fun Context.dpToPx(dp: Float): Float = ViewUtils.dpToPx(this, dp)

fun Context.dpToPxInt(dp: Float): Int = ViewUtils.dpToPxInt(this, dp)

fun Context.getScreenWidthPx(): Float = ViewUtils.getScreenWidthPx(this)
