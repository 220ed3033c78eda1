package com.elterio.enyamusic.common.model

/**
 * A task of an H5 activity that the user chose to finish in the app.
 */
class H5ActivityMode {
    var activityId: String = ""
    var activityUserId: String = ""
    var activityType: String = ""
    var type: String = ""
    var bzId: ArrayList<String> = ArrayList()
}
