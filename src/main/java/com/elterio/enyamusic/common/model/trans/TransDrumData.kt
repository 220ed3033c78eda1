/*
 * Wraps an optional NewDrumSelectedEvent, null by default, in a Serializable data class.
 */
package com.elterio.enyamusic.common.model.trans

import com.elterio.enyamusic.common.event.NewDrumSelectedEvent
import java.io.Serializable

data class TransDrumData(
    val selectEvent:NewDrumSelectedEvent? = null
):Serializable
