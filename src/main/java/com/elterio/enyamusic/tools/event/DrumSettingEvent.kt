package com.elterio.enyamusic.tools.event

import android.content.Intent

/** A drum setting chosen on another page (code 11111 style, 11112 kit, 11113 user drum), its data in [data]. */
class DrumSettingEvent(val code: Int, val data: Intent)
