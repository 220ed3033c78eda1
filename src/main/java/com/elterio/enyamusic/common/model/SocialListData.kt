package com.elterio.enyamusic.common.model

import java.io.Serializable

/**
 * The posts handed to the social detail page.
 */
class SocialListData : Serializable {
    var records: ArrayList<SocialRecordData> = ArrayList()
}
