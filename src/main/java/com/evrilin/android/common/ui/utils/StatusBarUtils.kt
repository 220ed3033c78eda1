package com.evrilin.android.common.ui.utils

import android.app.Activity
import android.graphics.Color
import android.view.View

/**
 * The app's status bar style: a white bar with dark icons; content stays below the bar.
 */
object StatusBarUtils {
    @JvmStatic
    fun initStatusBar(activity: Activity) {
        val window = activity.window ?: return
        window.statusBarColor = Color.WHITE
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}
