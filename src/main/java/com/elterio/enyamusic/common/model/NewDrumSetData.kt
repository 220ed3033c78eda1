package com.elterio.enyamusic.common.model

import java.io.Serializable

/**
 * A drum set offered on the drum-set selection page.
 */
class NewDrumSetData : Serializable
