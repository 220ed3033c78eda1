package com.elterio.enyamusic.common.event

import android.content.Intent

/**
 * Lifecycle of the page that shows an H5 page, for the JS callbacks living beside it.
 */
class WebLifecycleEvent(val type: WebLifecycleEventType, val intent: Intent? = null)

enum class WebLifecycleEventType {
    ON_RESUME, ON_DESTROY, ON_NEW_INTENT, CLEAR
}
