package com.elterio.enyamusic

import android.content.Context

/**
 * Entry to the app's DSP library; set up once from MusicToolApplication.onCreate.
 */
class EnyaDsp {

    companion object {
        @JvmStatic
        external fun initEnyaDsp(context: Context)
    }
}
