package app.tuner

import app.util2.Logger
import i.e_2
import k.e2.f0
import k.e2.p_2

class SmoothTunerCollector(
    iCollectorResult: TunerCollector.ICollectorResult,
) : TunerCollector(iCollectorResult) {
    private fun getSmoothFreq(winSize: Int): Double {
        try {
            val data = freqList
                .let { d -> f0.v5(d, winSize) }
                .map { it.toDouble() }
                .let { f0.C5(it) }
            return e_2(data, winSize, "triangular").c().let { p_2.Pg(it) }
        } catch (e: Exception) {
            Logger.logError(e)
        }
        return 0.0
    }

    // Under 5 values the collected list is used directly; otherwise 5 or 10 values are smoothed with a triangular window.
    override fun getPostFreq(): Float {
        // An empty list falls back to the parent's value rather than being smoothed.
        return if (freqList.isNotEmpty())
            (when (freqList.size) {
                in 0..4 -> f0.a3(freqList)
                in 5..10 -> getSmoothFreq(5)
                else -> getSmoothFreq(10)
            }).toFloat()
        else
            super.getPostFreq()
    }
}
