package app.util

/**
 * Microphone settings shared by the tuner and the looper's recorder.
 */
class AudioConfig private constructor() {
    /** 44100 Hz: the rate every Android device can record at. */
    val sampleRate: Int = 44100

    companion object {
        val instance: AudioConfig by lazy { AudioConfig() }
    }
}
