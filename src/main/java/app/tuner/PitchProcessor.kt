/*
 * Runs Yin pitch detection with threshold 0.07 on each float buffer the dispatcher delivers. The
 * result and the event are both forwarded to the handler.
 */
package app.tuner

import be.tarsos.dsp.AudioEvent
import be.tarsos.dsp.AudioProcessor
import be.tarsos.dsp.pitch.PitchDetectionHandler
import be.tarsos.dsp.pitch.PitchDetector
import be.tarsos.dsp.pitch.Yin

class PitchProcessor: AudioProcessor {
    private var detector: PitchDetector
    
    constructor(sampleRate: Float, audioBufferSize: Int, handler: PitchDetectionHandler) {
        this.handler = handler
        detector = Yin(sampleRate, audioBufferSize, 0.07)
    }

    val handler: PitchDetectionHandler

    override fun process(audioEvent: AudioEvent): Boolean {
        val result = detector.getPitch(audioEvent.getFloatBuffer())
        handler.handlePitch(result, audioEvent)
        // Returning true lets any later processors in the dispatcher's chain run.
        return true
    }
    override fun processingFinished() {}
}
