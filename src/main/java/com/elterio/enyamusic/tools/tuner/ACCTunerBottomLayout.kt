/*
 * Fills the base tuner panel with the guitar's six string buttons and the views from its own
 * layout. It marks this as the guitar panel and offers five guitar tunings. The chromatic tuning
 * is left out; ACCTunerEqualBottomLayout shows that one.
 */
package com.elterio.enyamusic.tools.tuner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.ui.binding2.AccTunerBottomBinding
import com.elterio.enyamusic.tools.model.TunerStandard

/** The guitar's six strings. */
class ACCTunerBottomLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseAccTunerBottomLayout(context, attrs, defStyleAttr) {

    private val binding = AccTunerBottomBinding.inflate(LayoutInflater.from(context), this, true)

    override val toneBtnViews = binding.run {
        // The buttons run from low E to high E, the same order as GUITAR_STAND's notes 40..64.
        listOf(accTunerToneBtnE1, accTunerToneBtnA, accTunerToneBtnD, accTunerToneBtnG, accTunerToneBtnB, accTunerToneBtnE2)
    }
    override val modeView get() = binding.clMode
    override val modeNameView get() = binding.tvModeName
    override val tipsView get() = binding.tvTips
    override val teachVideoView get() = binding.llTeachVideo
    override val instrumentView get() = binding.ivJita
    override val isUkulelePanel = false
    override val supportedTunerTypes = listOf(
        TunerStandard.GUITAR_STAND, TunerStandard.GUITAR_DROP_HALF, TunerStandard.GUITAR_DADGAD,
        TunerStandard.GUITAR_DROP_D, TunerStandard.GUITAR_OPEN_G
    )

    init {
        // These overrides are assigned only after the base constructor returns, so initPanel has
        // to run here, after them.
        initPanel()
    }
}
