/*
 * Holds one drum style (its MIDI list, SF2 URL, cover, tempo and VIP and selection flags) and
 * turns the SF2 URL into a local download path.
 */
package com.elterio.enyamusic.common.model

import android.content.Context
import common.api.utils.JsonParser
import app.util.MediaUtils
import java.io.Serializable

data class NewDrumMidiData(
    var styleId: String,
    var styleName: String,
    var styleSF2Url: String,
    var list: ArrayList<BaseMidiData>,
    val vipType: Int,
    val isRead: Boolean,
    var mIsSelect: Boolean = false,
    var coverUrl: String,
    var bpm: Int
) : Serializable, Cloneable {

    fun getSf2DownFileName(): String {
        // Takes the text after the last slash, so ".../kits/rock.sf2" gives "rock.sf2"; a URL with
        // no slash, or one ending in a slash, gives an empty name.
        return if (styleSF2Url.contains("/")) {
            styleSF2Url.substring(styleSF2Url.lastIndexOf("/") + 1)
        } else {
            ""
        }
    }

    fun getSf2DownFilePath(context: Context): String {
        return MediaUtils.getDrumPath(context, getSf2DownFileName())
    }

    /**
     * Declared in the body, so it is outside the data class's equals, hashCode, copy and toString.
     */
    var isNeedVipUI = false

    // Deep copy through a JSON round trip
    override fun clone(): NewDrumMidiData {
        return JsonParser.fromJson(JsonParser.toJson(this), NewDrumMidiData::class.java)
    }
}
