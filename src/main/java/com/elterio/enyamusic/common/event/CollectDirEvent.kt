package com.elterio.enyamusic.common.event

/**
 * 收藏文件夹
 */
class CollectDirEvent(val isSuc: Boolean)
