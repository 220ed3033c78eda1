/*
 * Connects live pitch detection to smoothing. The PitchDetector is built around a PitchProcessor
 * whose handler adds each detected pitch to the SmoothTunerCollector, which was built with the
 * given result callback.
 */
package app.tuner

import app.util.AudioConfig
import be.tarsos.dsp.pitch.PitchDetectionHandler

class SimpleTunerManager(iCollectorResult: TunerCollector.ICollectorResult) {
    companion object {
        var SAMPLE_RATE = AudioConfig.instance.sampleRate
        var BUFFER_SIZE = 4096
        /**
         * Computed once when the companion is initialized, so it stays 2048 even if BUFFER_SIZE is
         * changed later.
         */
        var BUFFER_OVERLAP = BUFFER_SIZE / 2
    }

    private val collector = SmoothTunerCollector(iCollectorResult)
    private val pp: PitchProcessor
    private val detector: PitchDetector?

    fun clearPitch() {
        collector.clear()
    }

    val tunerCollector: SmoothTunerCollector
        get() = collector

    // Restarts the detector unless it is already running.
    fun start() {
        detector?.stop()
        if (detector != null && !started())
            detector.start()
    }


    fun started(): Boolean {
        return (detector != null && detector.isStarted() && detector.isAlive)
    }


    fun stop() {
        detector?.stop()
    }


    /**
     * Rate and sizes are read from the companion at construction, so later changes there only
     * affect managers created afterwards.
     */
    init {
        pp = PitchProcessor(SAMPLE_RATE.toFloat(), BUFFER_SIZE, PitchDetectionHandler { result, audioEvent ->
            collector.addPitch(result.pitch)
        })
        detector = PitchDetector(SAMPLE_RATE, BUFFER_SIZE, BUFFER_OVERLAP, pp)
    }
}
