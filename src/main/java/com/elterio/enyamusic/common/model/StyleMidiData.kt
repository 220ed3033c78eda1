package com.elterio.enyamusic.common.model

import common.api.utils.JsonParser

/**
 * 风格MIDI音色
 */
class StyleMidiData : BaseMidiData(), Cloneable {
    var classify = ""

    /**
     * The copy is built by a JSON round trip, so it shares no nested objects with this one and
     * keeps only what JsonParser serializes.
     */
    public override fun clone(): StyleMidiData {
        return JsonParser.fromJson(JsonParser.toJson(this), StyleMidiData::class.java)
    }

    companion object {
        /**
         * classify is not copied and stays empty.
         */
        fun fromBaseMidiData(midiData: BaseMidiData): StyleMidiData {
            val data = StyleMidiData()
            data.styleId = midiData.styleId
            data.midiId = midiData.midiId
            data.midiName = midiData.midiName
            data.midiUrl = midiData.midiUrl
            data.beat = midiData.beat
            data.type = midiData.type
            data.nickname = midiData.nickname
            data.favoriteFlag = midiData.favoriteFlag
            data.bpm = midiData.bpm
            return data
        }
    }
}
