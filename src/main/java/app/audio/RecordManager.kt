/*
 * Records mono 16-bit PCM audio through a Recorder into a WAV file and reports a loudness level
 * while recording. The expected order is createRecorder, then prepare with a target file, which
 * writes a 44-byte header with placeholder sizes, then startRecord. Each RECORDING buffer from the
 * recorder is appended to the file and counted in dataSize, and RECORD_STOP patches the two size
 * fields and closes the file. Start, volume and stop events are posted to the main thread, and
 * wavWriter and dataSize are shared between the public calls and the recorder's callback.
 */
package app.audio

import app.util.AudioConfig
import com.elterio.enyamusic.oboe.Recorder
import com.elterio.enyamusic.oboe.Recorder.RecordStatus.RECORDING
import com.elterio.enyamusic.oboe.Recorder.RecordStatus.RECORD_START
import com.elterio.enyamusic.oboe.Recorder.RecordStatus.RECORD_STOP
import java.io.File
import java.io.RandomAccessFile
import kotlin.math.abs
import kotlin.math.log10
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class RecordManager private constructor() {

    private val channelCount: Short = 1
    private val sampleRate: Int = AudioConfig.instance.sampleRate
    private val bitsPerSample: Short = 16
    /**
     * Count of PCM bytes written since prepare, used to fill in the header size fields when
     * recording stops.
     */
    private var dataSize = 0
    private var wavWriter: RandomAccessFile? = null
    private var recorder: Recorder? = null
    private var callback: RecordCallback? = null
    var recording = false

    interface RecordCallback {
        fun onRecordVolume(volume: Double)
        fun onRecordStart()
        fun onRecordStop()
    }

    /**
     * Reads each byte pair as a little-endian sample and maps values at or above 0x8000 to 0xFFFF
     * minus the value as their magnitude. It then returns 10 times log10 of one plus the mean
     * magnitude; for example, a mean of 99 gives 20. An empty buffer divides 0.0 by zero and
     * yields NaN, which startRecord filters out.
     */
    private fun computeVolume(buffer: ByteArray): Double {
        var totalValue = 0.0
        var i = 0
        while (i < buffer.size) {
            //src: 8bit对16bit是扩位，对无符号（有符号）、大小端扩位左边补零还是补一不影响变换后结果
            var highByteLeft = (buffer[i + 1].toInt() and 0xFF) shl 8
            var result = (buffer[i].toInt() and 0xFF) + highByteLeft
            if (result >= 0x8000) {
                result = 0xFFFF - result
            }
            totalValue += abs(result)
            i += 2
        }
        val result = totalValue / (buffer.size / 2)
        return log10(1 + result) * 10
    }

    companion object {

        /**
         * The synchronized lazy creates a single shared instance even when first accessed from
         * several threads at once.
         */
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RecordManager() }
        val instance: RecordManager
            get() = lazyInstance.value
    }

    /**
     * RandomAccessFile writes big-endian, so multi-byte fields are byte-reversed to get the
     * little-endian layout WAV requires. Both size fields are written as zero here and corrected
     * by writeWavEnd.
     */
    private fun writeWavHeader() {
        wavWriter?.apply {
            // Truncating first keeps bytes from an older, longer file from remaining after the new
            // data.
            setLength(0)
            // write chunk id `RIFF`
            writeBytes("RIFF")
            // write riff chunk's chunkSize/chunkDataSize--4
            writeInt(0)
            // write bytes `WAVE`
            writeBytes("WAVE")
            // write bytes `fmt `
            writeBytes("fmt ")
            // write `fmt ` chunk data sub chunk size--4
            writeInt(Integer.reverseBytes(16))
            // write fmt chunk data encoding type--2, `reverseBytes`: big --> little endian
            val wFormatTag: Short = 1 // PCM
            writeShort(java.lang.Short.reverseBytes(wFormatTag).toInt())
            // write fmt chunk data channelCount--2 ,`reverseBytes`: big --> little endian
            writeShort(java.lang.Short.reverseBytes(channelCount).toInt())
            // write sample rate--4
            writeInt(Integer.reverseBytes(sampleRate))
            // write byte rate = sampleRate * bitsPerSample * channelCount / 8 --4
            writeInt(Integer.reverseBytes(sampleRate * bitsPerSample * channelCount / 8))
            // write blockAlign = channelCount * bitsPerSample / 8  --2
            writeShort(java.lang.Short.reverseBytes((channelCount * bitsPerSample / 8).toShort()).toInt())
            // write bitsPerSample --2
            writeShort(java.lang.Short.reverseBytes(bitsPerSample).toInt())
            // write bytes `data` --4
            writeBytes("data")
            // write data sub chunk size --4
            writeInt(0)
        }
    }

    fun release() {
        callback = null
        wavWriter?.close()
        wavWriter = null
        recorder?.clean()
    }

    fun createRecorder() {
        recorder = Recorder().also {
            it.initRecord(sampleRate)
        }
    }

    fun prepare(wavFile: File) {
        dataSize = 0
        wavWriter = RandomAccessFile(wavFile, "rw")
        writeWavHeader()
    }

    /**
     * Writing and byte counting happen on the recorder's callback thread, while the volume is
     * computed inside the main-thread coroutine.
     */
    fun startRecord(callback: RecordCallback? = null) {
        recorder?.startRecord { state, buffer ->
            when (state) {
                RECORD_START.status -> {
                    GlobalScope.launch(Dispatchers.Main) {
                        callback?.onRecordStart()
                    }
                }
                RECORDING.status -> {
                    if (buffer != null) {
                        wavWriter?.let {
                            it.write(buffer)
                            dataSize += buffer.size
                        }
                        GlobalScope.launch(Dispatchers.Main) {
                            val vol = computeVolume(buffer)
                            if (!vol.isNaN())
                                callback?.onRecordVolume(vol)
                        }
                    }
                }
                RECORD_STOP.status -> {
                    writeWavEnd()
                    GlobalScope.launch(Dispatchers.Main) {
                        callback?.onRecordStop()
                    }
                }
            }
        }

        recording = true
    }

    /**
     * The RIFF size at offset 4 is the file size minus 8, which is 36 header bytes plus the data.
     * For example, one second at 44100 Hz gives dataSize 88200 and a RIFF size of 88236. The data
     * size at offset 40 is the last field of the 44-byte header.
     */
    private fun writeWavEnd() {
        wavWriter?.apply {

            // riff chunk size = file size - 8 = 36 + dataSize
            // data sub chunk size = dataSize
            seek(4) // riff chunk size index
            writeInt(Integer.reverseBytes(36 + dataSize))
            seek(40) // sub chunk data index

            writeInt(Integer.reverseBytes(dataSize))

            close()

            dataSize = 0
        }
    }

    /**
     * Only asks the recorder to stop; the file is finalized later, when the recorder reports
     * RECORD_STOP.
     */
    fun stopRecord() {
        if (recording) recorder?.stopRecording()
        recording = false
    }
}
