package com.elterio.enyamusic.oboe

/**
 * Microphone recorder of the oboe library; its status codes are also passed to
 * Loop.updateRecorderStatus.
 */
class Recorder {
    enum class RecordStatus(val status: Int) {
        RECORD_START(0), RECORDING(1), RECORD_STOP(2)
    }
}
