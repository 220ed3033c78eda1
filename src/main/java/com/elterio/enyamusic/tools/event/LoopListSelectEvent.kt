package com.elterio.enyamusic.tools.event

/**
 * LoopListSelectEvent
 * 打开Loop列表选择事件
 * */
class LoopListSelectEvent()
