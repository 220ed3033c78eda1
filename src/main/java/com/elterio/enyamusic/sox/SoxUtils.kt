package com.elterio.enyamusic.sox

/**
 * JNI to the sox effects: one effect chain per id, each effect given as a parameter array whose
 * element 0 is its type tag (see EnyaSoxEffectTool).
 */
object SoxUtils {
    external fun setEnyaAudioEffectById(id: Int, bufferSize: Int, sampleRate: Double, channels: Int, params: ArrayList<FloatArray>)
    external fun doEnyaEffectProcessById(id: Int, samples: ShortArray?, size: Int): ShortArray?
    external fun destroyEffectById(id: Int)
    external fun generateEnyaAudioEffectFile(inputPath: String?, outputPath: String?, params: ArrayList<FloatArray>): Boolean
}
