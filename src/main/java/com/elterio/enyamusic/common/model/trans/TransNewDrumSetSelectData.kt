package com.elterio.enyamusic.common.model.trans

import com.elterio.enyamusic.common.model.NewDrumSetData
import java.io.Serializable

/**
 * Route payload, read by the target page as intentData.
 */
data class TransNewDrumSetSelectData(
    val data: ArrayList<NewDrumSetData>,
    val isPaid: Boolean
) : Serializable
