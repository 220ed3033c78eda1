/*
 * Reduces the collected pitch readings to one frequency. Lists of up to 4 readings are averaged
 * directly, and longer lists have their most recent readings smoothed with the jDSP triangular
 * window and then averaged.
 */
package app.tuner

import app.util2.Logger
import com.github.psambit9791.jdsp.signal.Smooth

class SmoothTunerCollector(
    iCollectorResult: TunerCollector.ICollectorResult,
) : TunerCollector(iCollectorResult) {
    private fun getSmoothFreq(winSize: Int): Double {
        try {
            val data = freqList
                .takeLast(winSize)
                .map { it.toDouble() }
                .toDoubleArray()
            // Any exception is logged and the method returns 0.0, which getPostFreq passes on
            // unchanged.
            return Smooth(data, winSize, "triangular").smoothSignal().average()
        } catch (e: Exception) {
            Logger.logError(e)
        }
        return 0.0
    }

    // Under 5 values the collected list is used directly; otherwise 5 or 10 values are smoothed with a triangular window.
    override fun getPostFreq(): Float {
        // An empty list goes to the base class, so the 0..4 branch only sees 1 to 4 values; for
        // example, 11 values smooth the last 10.
        return if (freqList.isNotEmpty())
            (when (freqList.size) {
                in 0..4 -> freqList.average()
                in 5..10 -> getSmoothFreq(5)
                else -> getSmoothFreq(10)
            }).toFloat()
        else
            super.getPostFreq()
    }
}
