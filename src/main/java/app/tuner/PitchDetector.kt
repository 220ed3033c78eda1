/*
 * Captures mono 16-bit PCM from the microphone through a SoxAudioInputStream into a TarsosDSP
 * AudioDispatcher, which runs on its own thread and passes each buffer to the given
 * PitchProcessor. Every start() builds a new recorder, stream and dispatcher, attaches the
 * processor, and begins recording before starting the thread. Any failed step releases what was
 * built and returns false, leaving started false.
 */
package app.tuner

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import be.tarsos.dsp.AudioDispatcher
import be.tarsos.dsp.io.TarsosDSPAudioFormat

class PitchDetector(
    private val sampleRate: Int,
    private val audioBufferSize: Int,
    private val  bufferOverlap: Int,
    private val pitchProcessor: PitchProcessor
) {

    private var audioRecord: AudioRecord? = null
    private var dispatcher: AudioDispatcher? = null
    private var thread: Thread? = null

    private var started = false

    private fun initMic(): Boolean {

        val minBufferSize = AudioRecord.getMinBufferSize(
            sampleRate,
            AUDIO_FORMAT_CONFIG,
            AudioFormat.ENCODING_PCM_16BIT
        )
        // A negative result is an error code, meaning the device rejects this rate and format.
        if (minBufferSize < 0) {
            return false
        }

        // At 2 bytes per 16-bit sample, the byte buffer holds audioBufferSize samples.
        audioRecord = AudioRecord(
            AUDIO_SOURCE,
            sampleRate,
            AUDIO_FORMAT_CONFIG,
            AudioFormat.ENCODING_PCM_16BIT,
            2 * audioBufferSize
        )
        if (audioRecord!!.state != AudioRecord.STATE_INITIALIZED) {
            audioRecord?.release()
            audioRecord = null
            return false
        }

        // The final false selects little-endian byte order, matching how SoxAudioInputStream
        // decodes samples.
        val tarsosDSPAudioFormat = TarsosDSPAudioFormat(
            sampleRate.toFloat(),
            16,
            AUDIO_CHANNEL_COUNT,
            AUDIO_FORMAT_SIGNED,
            false
        )

        val audioStream = SoxAudioInputStream(
            audioRecord!!,
            tarsosDSPAudioFormat
        )

        // Each buffer holds audioBufferSize samples, and consecutive buffers share bufferOverlap
        // samples.
        dispatcher = AudioDispatcher(
            audioStream,
            audioBufferSize,
            bufferOverlap
        )

        return true
    }


    val isAlive: Boolean get() = this.thread?.isAlive ?: false

    fun start(): Boolean {

        started = false

        if (!initMic()) {
            return started
        }

        // The processor must be attached before the dispatcher thread starts reading.
        dispatcher?.addAudioProcessor(pitchProcessor)

        audioRecord?.startRecording()

        if (audioRecord?.recordingState != AudioRecord.RECORDSTATE_RECORDING) {
            audioRecord?.release()
            audioRecord = null
            dispatcher = null
            return started
        }

        // The dispatcher is run as a Runnable and blocks on microphone reads until stopped.
        thread = Thread(dispatcher, "Audio Dispatcher")
        thread?.start()

        started = true

        return true
    }

    fun isStarted(): Boolean {

        return started
    }

    fun stop() {

        // The flag makes repeated stop() calls, or a stop() after a failed start(), do nothing.
        if (started) {

            started = false
            dispatcher?.stop()
        }
    }

    companion object {

        const val AUDIO_FORMAT_CONFIG:Int = AudioFormat.CHANNEL_IN_MONO
        const val AUDIO_CHANNEL_COUNT:Int = 1
        const val AUDIO_FORMAT_SIGNED = true
        const val AUDIO_SOURCE = MediaRecorder.AudioSource.MIC
    }
}
