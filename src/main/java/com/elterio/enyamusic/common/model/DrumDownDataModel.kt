package com.elterio.enyamusic.common.model

import java.io.Serializable

/** A drum resource to fetch: file name under the drum cache, its URL, and whether it is a sound font. */
data class DrumDownDataModel(val name: String, val url: String, val isSf2: Boolean) : Serializable
