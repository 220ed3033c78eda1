package com.elterio.enyamusic.common.utils

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * The app's UI language: a context whose resources use the given language.
 */
object LanguageUtils {
    @JvmStatic
    fun getContext(context: Context?, language: String): Context? {
        context ?: return null
        val config = Configuration(context.resources.configuration)
        config.setLocale(Locale(language))
        return context.createConfigurationContext(config)
    }

    /** The international build follows the device language. */
    @JvmStatic
    fun getInternationalContext(context: Context?): Context? = context
}
