package com.elterio.enyamusic.common.model

/**
 * A home pop-up ad: shown once, on the page of [popupType], after [stayTime] seconds.
 */
class HomeAdModel {
    /** "1" centre pop-up, otherwise bottom. */
    var popupLocation: String = ""
    var popupType: Int = 0
    var stayTime: String = "0"
    var picUrl: String = ""
    var jumpLink: String = ""
    var isShow: Boolean = false
}
