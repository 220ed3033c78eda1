package app.tuner

import android.media.AudioRecord
import be.tarsos.dsp.io.TarsosDSPAudioFormat
import be.tarsos.dsp.io.TarsosDSPAudioInputStream
import com.elterio.enyamusic.sox.EnyaSoxEffectTool
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Wraps an AudioRecord as a TarsosDSP stream and runs each buffer read through a mono sox effect
 * at the configured sample rate.
 */
class SoxAudioInputStream(private val audioRecord: AudioRecord, private val format: TarsosDSPAudioFormat): TarsosDSPAudioInputStream {

    private var soxEffectTool: EnyaSoxEffectTool

    init {
        soxEffectTool = EnyaSoxEffectTool().apply {
            setChannels(1)
            setSampleRate(SimpleTunerManager.SAMPLE_RATE.toDouble())
            setEffectValue(5, 10)
        }
    }
    
    /**
     * This getter allows calling objects to get to the underlying audio stream from which the signal comes.
     * @return the AudioRecord from which the signal is read.
     */
    fun getUnderlyingStream(): AudioRecord {
        return audioRecord
    }

    override fun getFormat(): TarsosDSPAudioFormat {
        return format
    }

    /**
     * The bytes just read into b are decoded as 16-bit little-endian samples, processed, and
     * written back in place.
     */
    override fun read(b: ByteArray, off: Int, len: Int): Int {
        val r = audioRecord.read(b, off, len)
        //sox 音效
        if (r > 0) soxEffectTool.run {
            val short = bytesToShort(b.copyOfRange(off, off + r))
            val processPcm = processPcm(short, short.size)!!
            val bytes = shortToBytes(processPcm)
            // The processed output is written back only when it fits in the bytes read; otherwise
            // b keeps the raw samples.
            if (bytes.size <= r) {
                for (i in bytes.indices) {
                    if (b[off + i] != bytes[i]) {
                        b[off + i] = bytes[i]
                    }
                }
            }
        }
        // Returns the AudioRecord count, which the effect never changes and which is negative on a
        // read error.
        return r
    }

    override fun skip(n: Long): Long {
        // A live microphone stream has no position to advance, so skipping is refused.
        throw IOException("Can not skip in audio stream")
    }

    override fun close() {
        // After release the AudioRecord cannot be started again.
        audioRecord.stop()
        audioRecord.release()
    }

    override fun getFrameLength(): Long {
        // -1 means the length is unknown, since the stream is live.
        return -1
    }
    
    fun getMFormat(): TarsosDSPAudioFormat {
        return format
    }

    fun shortToBytes(data: ShortArray): ByteArray {
        val bArray = ByteArray(data.size * 2)
        // Each sample becomes two bytes, low byte first: 0x1234 gives 0x34, 0x12.
        ByteBuffer.wrap(bArray).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().put(data)
        return bArray
    }

    fun bytesToShort(buffer: ByteArray): ShortArray {
        // An odd trailing byte is dropped by the integer division.
        val shortArray = ShortArray(buffer.size / 2)
        ByteBuffer.wrap(buffer).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer()[shortArray]
        return shortArray
    }
}
