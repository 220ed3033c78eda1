package com.elterio.enyamusic.common.model

/**
 * What a collection list is doing: browsing, selecting for delete, reordering or renaming.
 */
enum class ActionMode {
    NORMAL, EDIT, INDEX, RENAME
}
