package com.elterio.enyamusic.common.model

/**
 * A folder tile: the "create" tile, the default folder, or a folder the user made.
 */
enum class CollectDirType {
    ADD, DEFAULT, USER
}
