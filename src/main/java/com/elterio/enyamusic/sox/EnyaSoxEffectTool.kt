/*
 * Holds one audio-effect chain per instance as a set of float parameter arrays and hands it to
 * SoxUtils, either for live PCM processing under an integer effect id or for rendering a whole
 * file. setEffectValue rewrites an array's strength slot from the defaults and marks the chain
 * dirty. refreshEffectList rebuilds the active list from those arrays, keeping only the ones whose
 * strength slot is non-zero. On the next processPcm call, the rebuilt list is pushed to the native
 * effect, or the effect is destroyed if the list is empty. setSampleRate and setChannels should
 * run before the first update, because their values are passed along when the effect is
 * configured.
 */
package com.elterio.enyamusic.sox

import java.io.File

class EnyaSoxEffectTool {


    /**
     * Holds references to the member arrays, not copies, so SoxUtils receives whatever values the
     * arrays have at the moment of the call.
     */
    private val enyaEffectParamsList = ArrayList<FloatArray>()
    private var mIsEnable = true

    @Volatile
    private var mCurProcess = false

    private var sampleRate: Double = 0.0
    private var bufferSize: Int = 0
    private var channels: Int = 0
    /**
     * In every parameter array, index 0 is never written by setEffectValue. For the first six
     * arrays it equals the matching TYPE constant.
     */
    private val mEchoParams = floatArrayOf(0.0f, 0.8f, 0.88f, 400.0f, 0.3f)

    private val mReverbParams = floatArrayOf(1.0f, 80.0f, 60.0f, 60.0f, 0.0f, 0.0f, 0.0f)

    private val mEQParams = floatArrayOf(2.0f, 400.0f, 0.7f, 30.0f)

    private val mChorusParams = floatArrayOf(3.0f, 0.7f, 0.9f, 40.0f, 0.4f, 0.25f, 2.0f, 1.0f)
    private val mChorusParams2 = floatArrayOf(3.0f, 0.6f, 0.9f, 40.0f, 0.32f, 0.4f, 2.3f, 1.0f)
    private val mChorusParams3 = floatArrayOf(3.0f, 0.5f, 0.9f, 40.0f, 0.3f, 0.3f, 1.3f, 0.0f)


    private val mOops = floatArrayOf(4.0f,0.0f)
    private val mVolParam = floatArrayOf(5.0f,0.0f)

    private val mLowEQParams = floatArrayOf(2.0f, 100.0f, 0.7f, 10.0f)
    private val mMiddleEQParams = floatArrayOf(2.0f, 500.0f, 0.7f, 10.0f)
    private val mHighEQParams = floatArrayOf(2.0f, 5000.0f, 0.7f, 10.0f)

    /**
     * Each instance takes the shared counter's current value and then increments it, so the first
     * tool gets id 0 and the second gets id 1.
     */
    private var mCurEffectId = EFFECT_ID++

    private var mCurEffectUpdate = false

    private val mIsProcess: Boolean
        @Synchronized get() = mCurProcess

    init {
        // Zeroes every strength slot, so a new tool starts with an empty chain.
        resetEffect()
    }

    fun setSampleRate(sampleRate: Double) {

        this.sampleRate = sampleRate
        // The buffer size is twice the integer sample rate, for example 44100.0 gives 88200.
        bufferSize = sampleRate.toInt() * 2
    }

    fun setChannels(channels: Int) {
        this.channels = channels
    }

    fun destroyTool() {
        SoxUtils.destroyEffectById(mCurEffectId)
    }

    /**
     * Percent-style types scale one default slot by value/100. For example, TYPE_ECHO with 50
     * gives slot 3 = 400 * 0.5 = 200. The OOPS, VOL and band-EQ types store value unchanged, and
     * an unknown type only sets the dirty flag.
     */
    fun setEffectValue(type: Int,value: Int = 0) {
        when (type) {
            TYPE_ECHO -> {
                mEchoParams[1] = DEFAULT_ECHO_PARAMS[1]
                mEchoParams[2] = DEFAULT_ECHO_PARAMS[2]
                mEchoParams[3] = DEFAULT_ECHO_PARAMS[3] * (value / 100f )

                mEchoParams[4] = DEFAULT_ECHO_PARAMS[4]
            }
            TYPE_REVERB -> {
                mReverbParams[1] = DEFAULT_REVERB_PARAMS[1] * (value / 100f )
                mReverbParams[2] = DEFAULT_REVERB_PARAMS[2]
                mReverbParams[3] = DEFAULT_REVERB_PARAMS[3]
                mReverbParams[4] = DEFAULT_REVERB_PARAMS[4]
                mReverbParams[5] = DEFAULT_REVERB_PARAMS[5]
                mReverbParams[6] = DEFAULT_REVERB_PARAMS[6]
            }
            TYPE_EQUALIZER -> {
                mEQParams[1] = DEFAULT_EQ_PARAMS[1]
                mEQParams[2] = DEFAULT_EQ_PARAMS[2]
                mEQParams[3] = DEFAULT_EQ_PARAMS[3] * (value / 100f )
            }
            TYPE_CHORUS -> {
                // Only slot 4 of each of the three chorus arrays is scaled. Slot 7 keeps its
                // initial value.
                val finalValue = value / 100f
                mChorusParams[1] = DEFAULT_CHORUS_PARAMS[1]
                mChorusParams[2] = DEFAULT_CHORUS_PARAMS[2]
                mChorusParams[3] = DEFAULT_CHORUS_PARAMS[3]
                mChorusParams[4] = DEFAULT_CHORUS_PARAMS[4] * finalValue
                mChorusParams[5] = DEFAULT_CHORUS_PARAMS[5]
                mChorusParams[6] = DEFAULT_CHORUS_PARAMS[6]
                mChorusParams2[1] = DEFAULT_CHORUS_PARAMS2[1]
                mChorusParams2[2] = DEFAULT_CHORUS_PARAMS2[2]
                mChorusParams2[3] = DEFAULT_CHORUS_PARAMS2[3]
                mChorusParams2[4] = DEFAULT_CHORUS_PARAMS2[4] * finalValue
                mChorusParams2[5] = DEFAULT_CHORUS_PARAMS2[5]
                mChorusParams2[6] = DEFAULT_CHORUS_PARAMS2[6]
                mChorusParams3[1] = DEFAULT_CHORUS_PARAMS3[1]
                mChorusParams3[2] = DEFAULT_CHORUS_PARAMS3[2]
                mChorusParams3[3] = DEFAULT_CHORUS_PARAMS3[3]
                mChorusParams3[4] = DEFAULT_CHORUS_PARAMS3[4] * finalValue
                mChorusParams3[5] = DEFAULT_CHORUS_PARAMS3[5]
                mChorusParams3[6] = DEFAULT_CHORUS_PARAMS3[6]
            }
            TYPE_OOPS -> {
                mOops[1] = value.toFloat()
            }
            TYPE_VOL -> {
                mVolParam[1] = value.toFloat()
            }
            TYPE_LOW_EQ -> {
                mLowEQParams[1] = DEFAULT_LOW_EQ_PARAMS[1]
                mLowEQParams[2] = DEFAULT_LOW_EQ_PARAMS[2]
                mLowEQParams[3] = value.toFloat()
            }
            TYPE_MIDDILE_EQ -> {
                mMiddleEQParams[1] =  DEFAULT_MIDDLE_EQ_PARAMS[1]
                mMiddleEQParams[2] = DEFAULT_MIDDLE_EQ_PARAMS[2]
                mMiddleEQParams[3] = value.toFloat()
            }
            TYPE_HIGH_EQ -> {
                mHighEQParams[1] = DEFAULT_HIGH_EQ_PARAMS[1]
                mHighEQParams[2] = DEFAULT_HIGH_EQ_PARAMS[2]
                mHighEQParams[3] = value.toFloat()
            }
        }

        // The change reaches the native effect only at the next processPcm call.
        mCurEffectUpdate = true
    }

    fun getmCurEffectId(): Int {
        return mCurEffectId
    }

    /**
     * Returns false for a null or empty output path. Otherwise it deletes any existing file,
     * rebuilds the list and returns the result of SoxUtils. When effects are disabled, an empty
     * list is passed.
     */
    fun generateFile(inputPath: String?, outputPath: String?): Boolean {
        if (outputPath == null || outputPath.isEmpty()) return false
        val outputFile = File(outputPath)
        if (outputFile.exists()) outputFile.delete()
        refreshEffectList()

        return SoxUtils.generateEnyaAudioEffectFile(inputPath, outputPath, enyaEffectParamsList)
    }

    @Synchronized
    fun setIsEnableEffect(enable: Boolean) {
        // Turning effects off empties the list here, so the next processPcm destroys the native
        // effect.
        mIsEnable = enable
        refreshEffectList()
        mCurEffectUpdate = true
    }

    @Synchronized
    private fun refreshEffectList() {
        // The list is rebuilt in a fixed order: echo, reverb, EQ, chorus 1 to 3, OOPS, volume,
        // then low, middle and high EQ.
        enyaEffectParamsList.clear()
        if (!mIsEnable) return

        // Echo, reverb, chorus, OOPS and volume need a positive value, so a negative input drops
        // them. The EQ arrays only need a non-zero value, so a negative gain keeps them active.
        if (mEchoParams[3] > 0) {
            enyaEffectParamsList.add(mEchoParams)
        }

        if (mReverbParams[1] > 0) {
            enyaEffectParamsList.add(mReverbParams)
        }

        if (mEQParams[3] != 0f) {
            enyaEffectParamsList.add(mEQParams)
        }

        if (mChorusParams[4] > 0) {
            enyaEffectParamsList.add(mChorusParams)
        }

        if (mChorusParams2[4] > 0) {
            enyaEffectParamsList.add(mChorusParams2)
        }

        if (mChorusParams3[4] > 0) {
            enyaEffectParamsList.add(mChorusParams3)
        }


        if (mOops[1] > 0) {
            enyaEffectParamsList.add(mOops)
        }


        if (mVolParam[1] > 0) {
            enyaEffectParamsList.add(mVolParam)
        }

        if (mLowEQParams[3] != 0f) {
            enyaEffectParamsList.add(mLowEQParams)
        }

        if (mMiddleEQParams[3] != 0f) {
            enyaEffectParamsList.add(mMiddleEQParams)
        }

        if (mHighEQParams[3] != 0f) {
            enyaEffectParamsList.add(mHighEQParams)
        }

    }

    @Synchronized
    private fun setEffectValueByList() {

        refreshEffectList()

        // An empty list means no effect is active, so the native effect for this id is destroyed
        // instead of being configured with nothing.
        if (enyaEffectParamsList.isNotEmpty()) {
            SoxUtils.setEnyaAudioEffectById(mCurEffectId, bufferSize, sampleRate, channels, enyaEffectParamsList)
        } else {
            SoxUtils.destroyEffectById(mCurEffectId)
        }
    }

    /**
     * Returns whatever SoxUtils produces for the given samples and size. The processing flag is
     * raised for the duration of the call.
     */
    fun processPcm(audioSample: ShortArray?, size: Int): ShortArray? {

        setMIsProcess(true)
        var pcm: ShortArray?
        val start = System.currentTimeMillis()

        if (mCurEffectUpdate) {
            // The flag is cleared before the chain is applied. A setEffectValue call that lands
            // during the apply sets it again and is picked up on the next call.
            mCurEffectUpdate = false
            setEffectValueByList()
        }

        pcm = SoxUtils.doEnyaEffectProcessById(
            mCurEffectId,
            audioSample,
            size
        )

        setMIsProcess(false)
        return pcm
    }

    /**
     * Only the strength slots are zeroed, and the dirty flag is left as it is. The native effect
     * keeps its old settings until a later setEffectValue or setIsEnableEffect call marks an
     * update.
     */
    fun resetEffect() {
        mEchoParams[3] = 0f

        mReverbParams[1] = 0f

        mEQParams[3] = 0f

        mLowEQParams[3] = 0f

        mMiddleEQParams[3] = 0f

        mHighEQParams[3] = 0f

        mChorusParams[4] = 0f

        mChorusParams2[4] = 0f

        mChorusParams3[4] = 0f

        mOops[1] = 0f

        mVolParam[1] = 0f

    }

    @Synchronized
    private fun setMIsProcess(isProcess: Boolean) {
        mCurProcess = isProcess
    }

    companion object {

        /**
         * Shared by all instances as the source of effect ids.
         */
        private var EFFECT_ID = 0


        /**
         * These values select the branch in setEffectValue.
         */
        const val TYPE_ECHO = 0

        const val TYPE_REVERB = 1

        const val TYPE_EQUALIZER = 2

        const val TYPE_CHORUS = 3

        const val TYPE_OOPS = 4

        const val TYPE_VOL = 5


        const val TYPE_LOW_EQ = 6
        const val TYPE_MIDDILE_EQ = 7
        const val TYPE_HIGH_EQ = 8

        /**
         * These are the templates that setEffectValue copies from and scales. The member arrays
         * are only ever read from them, never written back.
         */
        private val DEFAULT_ECHO_PARAMS = floatArrayOf(0.0f, 0.8f, 0.88f, 400.0f, 0.3f)

        private val DEFAULT_REVERB_PARAMS = floatArrayOf(1.0f, 80.0f, 60.0f, 60.0f, 0.0f, 0.0f, 0.0f)

        private val DEFAULT_EQ_PARAMS = floatArrayOf(2.0f, 400.0f, 0.7f, 30.0f)

        private val DEFAULT_CHORUS_PARAMS = floatArrayOf(3.0f,  1.0f, 1.0f, 45.0f, 0.4f, 0.25f, 2.0f, 1.0f)
        private val DEFAULT_CHORUS_PARAMS2 = floatArrayOf(3.0f,  1.0f, 1.0f, 60.0f, 0.32f, 0.6f, 2.3f, 1.0f)
        private val DEFAULT_CHORUS_PARAMS3 = floatArrayOf(3.0f,  1.0f, 1.0f, 40.0f, 0.3f, 0.3f, 1.3f, 0.0f)


        private val DEFAULT_LOW_EQ_PARAMS = floatArrayOf(2.0f, 100.0f, 0.7f, 10.0f)
        private val DEFAULT_MIDDLE_EQ_PARAMS = floatArrayOf(2.0f, 500.0f, 0.7f, 10.0f)
        private val DEFAULT_HIGH_EQ_PARAMS = floatArrayOf(2.0f, 5000.0f, 0.7f, 10.0f)

        private val DEFAULT_VOL_PARAMS3 = floatArrayOf(4.0f, 0.0f)

    }

}
