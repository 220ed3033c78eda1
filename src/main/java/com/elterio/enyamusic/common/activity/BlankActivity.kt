package com.elterio.enyamusic.common.activity

import android.app.Activity

/**
 * An empty page: the target of the running-service notification.
 */
class BlankActivity : Activity()
