package com.elterio.enyamusic.common.model

/** One row of a folder's new order (1-based index) sent to /api/content/favorites/batchUpdateTop. */
data class ReIndexModel(val index: Int, val infoId: String, val id: String)
