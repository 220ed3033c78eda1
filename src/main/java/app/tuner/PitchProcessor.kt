package app.tuner

import be.tarsos.dsp.AudioEvent
import be.tarsos.dsp.AudioProcessor
import be.tarsos.dsp.pitch.PitchDetectionHandler
import e.a.a.c0.e_2

class PitchProcessor: AudioProcessor {
    private var detector: app.tuner.PitchDetector
    
    constructor(sampleRate: Float, audioBufferSize: Int, handler: PitchDetectionHandler) {
        this.handler = handler
        detector = e_2(sampleRate, audioBufferSize, 0.07)
    }

    val handler: PitchDetectionHandler

    /**
     * Returning true lets the dispatcher pass the buffer on to any later processors.
     */
    override fun process(audioEvent: AudioEvent): Boolean {
        val result = detector.a(audioEvent.getFloatBuffer())
        // Called for every buffer, so the handler must keep up with the audio rate.
        handler.a(result, audioEvent)
        return true
    }
    override fun processingFinished() {}
}
