package com.elterio.enyamusic.common.model

/**
 * Kind of list a collect/buy page shows; typeInt travels as the "collectType" route argument.
 */
enum class CollectType(val typeInt: Int) {
    ALBUM(1), BUY_ALBUM(2), COURSE_FAVOR(3), BUY_COURSE(4), COURSE_BUY(5)
}
