package com.elterio.enyamusic.tools.cache

import app.tools.chord.ChordRepository
import com.elterio.enyamusic.tools.model.ChordData
import com.elterio.enyamusic.tools.model.CommonChordRecordBean
import com.evrilin.android.common.api.model.ApiPageResult

/**
 * The common-chord screen's data: the tonalities from the chord tables, and the guide-picture records
 * fetched from the server, kept in memory per instrument.
 */
object ChordCache {
    @Volatile
    private var guitarRecords: ApiPageResult<CommonChordRecordBean>? = null
    @Volatile
    private var ukuleleRecords: ApiPageResult<CommonChordRecordBean>? = null

    fun guitarTonalities(): List<ChordData>? = ChordRepository.guitarTonalities()

    fun ukuleleTonalities(): List<ChordData>? = ChordRepository.ukuleleTonalities()

    fun guitarChordRecords(): ApiPageResult<CommonChordRecordBean>? = guitarRecords

    fun ukuleleChordRecords(): ApiPageResult<CommonChordRecordBean>? = ukuleleRecords

    fun setGuitarChordRecords(records: ApiPageResult<CommonChordRecordBean>) {
        guitarRecords = records
    }

    fun setUkuleleChordRecords(records: ApiPageResult<CommonChordRecordBean>) {
        ukuleleRecords = records
    }
}
