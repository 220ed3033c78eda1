package com.elterio.enyamusic.oboe

/**
 * Microphone recorder of the oboe library. The native side reports through onRecordStatus with a
 * RecordStatus code and, while recording, the 16-bit PCM bytes; the same codes reach
 * Loop.updateRecorderStatus.
 */
class Recorder {
    enum class RecordStatus(val status: Int) {
        RECORD_START(0), RECORDING(1), RECORD_STOP(2)
    }

    private var callback: ((state: Int, buffer: ByteArray?) -> Unit)? = null

    external fun initRecord(sampleRate: Int)
    private external fun start()
    external fun stopRecording()
    external fun clean()

    fun startRecord(callback: (state: Int, buffer: ByteArray?) -> Unit) {
        this.callback = callback
        start()
    }

    fun onRecordStatus(status: Int, buffer: ByteArray?) {
        callback?.invoke(status, buffer)
    }
}
