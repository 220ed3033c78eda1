/*
 * Trims recorded 16-bit mono PCM files so they hold a whole number of four-beat measures at a
 * given BPM. Durations are derived from byte counts at sampleRate × 2 bytes per second. cutFile
 * truncates a file in place with RandomAccessFile.setLength, and the other helpers convert between
 * bytes, milliseconds and measure lengths or copy raw bytes.
 */
package app.audio

import android.media.AudioFormat
import android.media.AudioRecord
import app.util.AudioConfig
import java.io.File
import java.io.RandomAccessFile

object LoopUtils {

    private const val CHANNELS = 1
    private val sampleRate = AudioConfig.instance.sampleRate
    /**
     * This minimum AudioRecord buffer size for mono 16-bit input is used only as the chunk size in
     * copy.
     */
    private val bufferSize = AudioRecord.getMinBufferSize(AudioConfig.instance.sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)

    /**
     * 本质上是直接剪切录制的pcm文件
     *
     */
    fun cutFile(wavFile: File, cutWavFile: File, currentBpm: Int, silenceTime: Long = 0L): Boolean {
        if (currentBpm == 0) return false
        // Integer division runs before ×4: 120 BPM gives 60000/120 = 500, then 2000 ms per
        // measure.
        val measureTime = 60000L / currentBpm * 4
        // With no silence, cutWavFile is trimmed to whole measures. Otherwise wavFile is trimmed,
        // keeping silenceTime plus whole measures after it. In both cases, less than one full
        // measure returns false and leaves the file untouched.
        if (silenceTime == 0L) {
            val fileTotalTime = getFileTotalTime(cutWavFile)
            val measure = fileTotalTime / measureTime
            if (measure > 0) {
                val accessFile = RandomAccessFile(cutWavFile, "rw")
                // Example at 44100 Hz: 9000 ms with 2000 ms measures gives 4 measures, so 8000 ms
                // is kept and the length becomes 44100 × 2 × 8.0 = 705600 bytes.
                accessFile.use { it.setLength(getPositionFromWave((measureTime * measure  / 1000f)).toLong()) }
                return true
            }
        } else {
            val fileTotalTime = (getFileTotalTime(wavFile)- silenceTime)
            val measure = fileTotalTime / measureTime
            if (measure > 0) {
                val accessFile = RandomAccessFile(wavFile, "rw")
                accessFile.use { it.setLength(getPositionFromWave(((measureTime * measure  + silenceTime)/ 1000f)).toLong()) }
                return true
            }
        }
        return false
    }

    fun getFileTotalTime(tempAudioFile: File): Long {
        // The whole file length is treated as raw PCM at 2 bytes per sample, so 88200 bytes at
        // 44100 Hz gives 1000 ms.
        return tempAudioFile.length() * 1000 / sampleRate / 1L / 2
    }


    fun getMeasureTime(currentBpm: Int): Long {
        // A BPM of 0 throws ArithmeticException here, because this method has no zero check like
        // cutFile's.
        return 60000L / currentBpm * 4
    }


    private fun getPositionFromWave(time: Float): Int {
        // Dividing by 2 and then multiplying by 2 rounds down to an even byte count, so the cut
        // lands on a sample boundary; for example, 13 becomes 12.
        return (sampleRate * CHANNELS * 2 * time).toInt() / 2 * 2
    }


    fun copy(inputFile: File, outputFile: File) {
        val input = RandomAccessFile(inputFile, "rw")
        // The output is written from its start but not truncated first, so any old bytes past the
        // copied length remain.
        val output = RandomAccessFile(outputFile, "rw")
        input.seek(0)
        val buffer = ByteArray(bufferSize)
        var count: Int
        while (input.read(buffer).also { count = it } != -1) {
            output.write(buffer, 0, count)
        }

        input.close()
        output.close()
    }

    fun getSilenceTime(wavFile: File, cutWavFile: File): Long {
        // This is the duration difference in milliseconds; a 10000 ms wavFile and an 8000 ms
        // cutWavFile give 2000.
        return getFileTotalTime(wavFile) - getFileTotalTime(cutWavFile)
    }
}
