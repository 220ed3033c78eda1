package com.elterio.enyamusic.drum

import app.drum.BaseMidiFile
import app.drum.TimeEvent
import java.io.DataInputStream
import java.io.File

/**
 * A drum MIDI file played [count] times. Reads the standard MIDI header (resolution) and the tracks'
 * delta times (last tick), and marks one [TimeEvent] per beat.
 */
class EnyaMidiFile(val file: File, beatCount: Int, beatDuration: Int, val count: Int = 1) :
    BaseMidiFile(beatCount, beatDuration) {
    var index = 0

    init {
        if (file.exists()) {
            DataInputStream(file.inputStream().buffered()).use { read(it) }
            val beatTicks = (resolution * 4 / beatDuration).toLong()
            var t = 0L
            while (beatTicks > 0 && t <= lastTick) {
                timeEvents.add(TimeEvent(t))
                t += beatTicks
            }
        }
    }

    private fun read(input: DataInputStream) {
        if (input.readInt() != 0x4D546864) return // "MThd"
        val headerLength = input.readInt()
        input.readShort() // format
        val tracks = input.readUnsignedShort()
        resolution = input.readUnsignedShort()
        input.skipBytes(headerLength - 6)
        repeat(tracks) {
            val id = input.readInt()
            val bytes = ByteArray(input.readInt())
            input.readFully(bytes)
            if (id == 0x4D54726B) lastTick = maxOf(lastTick, trackEndTick(bytes)) // "MTrk"
        }
    }

    /** Sums the delta times of one track's events. */
    private fun trackEndTick(b: ByteArray): Long {
        var i = 0
        var tick = 0L
        var status = 0
        fun varLen(): Long {
            var v = 0L
            do {
                val c = b[i++].toInt() and 0xFF
                v = (v shl 7) or (c and 0x7F).toLong()
            } while (c and 0x80 != 0)
            return v
        }
        while (i < b.size) {
            tick += varLen()
            var s = b[i].toInt() and 0xFF
            if (s >= 0x80) i++ else s = status
            when {
                // the length is read first: varLen moves i itself
                s == 0xFF -> { i++; val n = varLen().toInt(); i += n }
                s == 0xF0 || s == 0xF7 -> { val n = varLen().toInt(); i += n }
                else -> {
                    status = s
                    i += if (s and 0xF0 == 0xC0 || s and 0xF0 == 0xD0) 1 else 2
                }
            }
        }
        return tick
    }
}
