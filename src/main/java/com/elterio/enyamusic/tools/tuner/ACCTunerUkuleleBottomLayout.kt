/*
 * Fills the base tuner panel with the ukulele's four string buttons and the views from its own
 * layout. It marks this as the ukulele panel and offers three ukulele tunings. The chromatic
 * tuning is left to ACCTunerEqualBottomLayout.
 */
package com.elterio.enyamusic.tools.tuner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.ui.binding2.AccTunerUkuleleBottomBinding
import com.elterio.enyamusic.tools.model.TunerStandard

/** The ukulele's four strings. */
class ACCTunerUkuleleBottomLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseAccTunerBottomLayout(context, attrs, defStyleAttr) {

    private val binding = AccTunerUkuleleBottomBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The buttons are ordered G, C, E, A, the order in which UKULELE_STAND lists its notes.
     */
    override val toneBtnViews = binding.run { listOf(accTunerToneBtnG, accTunerToneBtnC, accTunerToneBtnE, accTunerToneBtnA) }
    override val modeView get() = binding.clMode
    override val modeNameView get() = binding.tvModeName
    override val tipsView get() = binding.tvTips
    override val teachVideoView get() = binding.llTeachVideo
    override val instrumentView get() = binding.ivJita
    override val isUkulelePanel = true
    override val supportedTunerTypes = listOf(TunerStandard.UKULELE_STAND, TunerStandard.UKULELE_DROP_HALF, TunerStandard.UKULELE_LOW_G)

    init {
        // The overrides above are assigned only after the base constructor returns, so initPanel
        // has to run here.
        initPanel()
    }
}
