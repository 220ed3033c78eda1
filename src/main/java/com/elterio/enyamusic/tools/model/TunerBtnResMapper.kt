/*
 * Gives, for each listed tuning standard, the button drawables and the reference-note sound for
 * each string. Both tables are keyed by TunerStandard and hold one entry per string: six for the
 * guitar standards and four for the ukulele ones. A caller reads a drawable pair and a sound at
 * the same index. Each sound entry is a function reference with a TunerSoundPoolUtils receiver, so
 * it plays only when called on such an instance, as in fn(utils). Both maps are built once, on
 * first access of the object.
 */
package com.elterio.enyamusic.tools.model

import app.audio.TunerSoundPoolUtils
import com.elterio.enyamusic.tools.R

/**
 * A lookup for a standard that is absent from these maps returns null, not an empty list. Any
 * standard added therefore needs a key in both tables, with lists of equal length. Iterating
 * mapper follows no fixed key order, because hashMapOf builds a plain HashMap, while sounds
 * iterates in the order written. mapper and its lists are mutable collections behind a read-only
 * reference, so any change made to them is seen by every user of this object.
 */
object TunerBtnResMapper {
    /**
     * Each ToneAndBg pairs two drawable ids: a guitar_tone_*_bg id first and a tuner_*_select id
     * second. Several standards share entries. GUITAR_DROP_D differs from GUITAR_STAND only at
     * index 0, which becomes guitar_tone_d_bg with tuner_jita_d1_select; in sounds it is matched
     * by playOneD6Sound instead of playSixE2Sound. UKULELE_STAND and UKULELE_LOW_G have identical
     * drawable lists here, so they differ only in sounds, where index 0 is playUkuleleGSound
     * versus playUkuleleGlowSound. The same id can repeat within one list, as guitar_tone_d_bg
     * does at indexes 0 and 2 for GUITAR_DADGAD.
     */
    val mapper: HashMap<TunerStandard, ArrayList<ToneAndBg>> = hashMapOf(
        TunerStandard.GUITAR_STAND to arrayListOf(
            ToneAndBg(R.drawable.guitar_tone_e1_bg, R.drawable.tuner_jita_e1_select),
            ToneAndBg(R.drawable.guitar_tone_a_bg, R.drawable.tuner_jita_a_select),
            ToneAndBg(R.drawable.guitar_tone_d_bg, R.drawable.tuner_jita_d_select),
            ToneAndBg(R.drawable.guitar_tone_g_bg, R.drawable.tuner_jita_g_select),
            ToneAndBg(R.drawable.guitar_tone_b_bg, R.drawable.tuner_jita_b_select),
            ToneAndBg(R.drawable.guitar_tone_e_bg, R.drawable.tuner_jita_e2_select),
        ),
        TunerStandard.GUITAR_DADGAD to arrayListOf(
            ToneAndBg(R.drawable.guitar_tone_d_bg, R.drawable.tuner_jita_d1_select),
            ToneAndBg(R.drawable.guitar_tone_a_bg, R.drawable.tuner_jita_a_select),
            ToneAndBg(R.drawable.guitar_tone_d_bg, R.drawable.tuner_jita_d_select),
            ToneAndBg(R.drawable.guitar_tone_g_bg, R.drawable.tuner_jita_g_select),
            ToneAndBg(R.drawable.guitar_tone_a5_bg, R.drawable.tuner_jita_a5_select),
            ToneAndBg(R.drawable.guitar_tone_d1_bg, R.drawable.tuner_jita_d6_select),
        ),
        TunerStandard.GUITAR_DROP_D to arrayListOf(
            ToneAndBg(R.drawable.guitar_tone_d_bg, R.drawable.tuner_jita_d1_select),
            ToneAndBg(R.drawable.guitar_tone_a_bg, R.drawable.tuner_jita_a_select),
            ToneAndBg(R.drawable.guitar_tone_d_bg, R.drawable.tuner_jita_d_select),
            ToneAndBg(R.drawable.guitar_tone_g_bg, R.drawable.tuner_jita_g_select),
            ToneAndBg(R.drawable.guitar_tone_b_bg, R.drawable.tuner_jita_b_select),
            ToneAndBg(R.drawable.guitar_tone_e_bg, R.drawable.tuner_jita_e2_select),
        ),
        TunerStandard.GUITAR_OPEN_G to arrayListOf(
            ToneAndBg(R.drawable.guitar_tone_d_bg, R.drawable.tuner_jita_d1_select),
            ToneAndBg(R.drawable.guitar_tone_g2_bg, R.drawable.tuner_jita_g2_select),
            ToneAndBg(R.drawable.guitar_tone_d_bg, R.drawable.tuner_jita_d_select),
            ToneAndBg(R.drawable.guitar_tone_g_bg, R.drawable.tuner_jita_g_select),
            ToneAndBg(R.drawable.guitar_tone_b_bg, R.drawable.tuner_jita_b_select),
            ToneAndBg(R.drawable.guitar_tone_d1_bg, R.drawable.tuner_jita_d6_select),
        ),
        TunerStandard.GUITAR_DROP_HALF to arrayListOf(
            ToneAndBg(R.drawable.guitar_tone_e6_half_bg, R.drawable.tuner_jita_e6_half_select),
            ToneAndBg(R.drawable.guitar_tone_a_half_bg, R.drawable.tuner_jita_a_half_select),
            ToneAndBg(R.drawable.guitar_tone_d_half_bg, R.drawable.tuner_jita_d_half_select),
            ToneAndBg(R.drawable.guitar_tone_g_half_bg, R.drawable.tuner_jita_g_half_select),
            ToneAndBg(R.drawable.guitar_tone_b_half_bg, R.drawable.tuner_jita_b_half_select),
            ToneAndBg(R.drawable.guitar_tone_e_half_bg, R.drawable.tuner_jita_e1_half_select),
        ),

        TunerStandard.UKULELE_STAND to arrayListOf(
            ToneAndBg(R.drawable.guitar_tone_g_uk_bg, R.drawable.tuner_ukelulu_g_select),
            ToneAndBg(R.drawable.guitar_tone_c_uk_bg, R.drawable.tuner_ukelulu_c_select),
            ToneAndBg(R.drawable.guitar_tone_e_uk_bg, R.drawable.tuner_ukelulu_e_select),
            ToneAndBg(R.drawable.guitar_tone_a_uk_bg, R.drawable.tuner_ukelulu_a_select),
        ),
        TunerStandard.UKULELE_LOW_G to arrayListOf(
            ToneAndBg(R.drawable.guitar_tone_g_uk_bg, R.drawable.tuner_ukelulu_g_select),
            ToneAndBg(R.drawable.guitar_tone_c_uk_bg, R.drawable.tuner_ukelulu_c_select),
            ToneAndBg(R.drawable.guitar_tone_e_uk_bg, R.drawable.tuner_ukelulu_e_select),
            ToneAndBg(R.drawable.guitar_tone_a_uk_bg, R.drawable.tuner_ukelulu_a_select),
        ),
        TunerStandard.UKULELE_DROP_HALF to arrayListOf(
            ToneAndBg(R.drawable.guitar_tone_g_half_uk_bg, R.drawable.tuner_ukelulu_gb_select),
            ToneAndBg(R.drawable.guitar_tone_c_half_uk_bg, R.drawable.tuner_ukelulu_cb_select),
            ToneAndBg(R.drawable.guitar_tone_e_half_uk_bg, R.drawable.tuner_ukelulu_eb_select),
            ToneAndBg(R.drawable.guitar_tone_a_half_uk_bg, R.drawable.tuner_ukelulu_ab_select),
        ),
    )

    /** The reference note of each string, one TunerSoundPoolUtils sample per button in the order above. */
    val sounds: Map<TunerStandard, List<TunerSoundPoolUtils.() -> Unit>> = mapOf(
        TunerStandard.GUITAR_STAND to listOf(
            TunerSoundPoolUtils::playSixE2Sound, TunerSoundPoolUtils::playFiveASound, TunerSoundPoolUtils::playFourDSound,
            TunerSoundPoolUtils::playThreeGSound, TunerSoundPoolUtils::playTwoBSound, TunerSoundPoolUtils::playOneE1Sound,
        ),
        TunerStandard.GUITAR_DADGAD to listOf(
            TunerSoundPoolUtils::playOneD6Sound, TunerSoundPoolUtils::playFiveASound, TunerSoundPoolUtils::playFourDSound,
            TunerSoundPoolUtils::playThreeGSound, TunerSoundPoolUtils::playTwoASound, TunerSoundPoolUtils::playOneD1Sound,
        ),
        TunerStandard.GUITAR_DROP_D to listOf(
            TunerSoundPoolUtils::playOneD6Sound, TunerSoundPoolUtils::playFiveASound, TunerSoundPoolUtils::playFourDSound,
            TunerSoundPoolUtils::playThreeGSound, TunerSoundPoolUtils::playTwoBSound, TunerSoundPoolUtils::playOneE1Sound,
        ),
        TunerStandard.GUITAR_OPEN_G to listOf(
            TunerSoundPoolUtils::playOneD6Sound, TunerSoundPoolUtils::playFiveGSound, TunerSoundPoolUtils::playFourDSound,
            TunerSoundPoolUtils::playThreeGSound, TunerSoundPoolUtils::playTwoBSound, TunerSoundPoolUtils::playOneD1Sound,
        ),
        TunerStandard.GUITAR_DROP_HALF to listOf(
            TunerSoundPoolUtils::playSixEbSound, TunerSoundPoolUtils::playFiveAbSound, TunerSoundPoolUtils::playFourDbSound,
            TunerSoundPoolUtils::playThreeGbSound, TunerSoundPoolUtils::playTwoBbSound, TunerSoundPoolUtils::playOneEbSound,
        ),
        TunerStandard.UKULELE_STAND to listOf(
            TunerSoundPoolUtils::playUkuleleGSound, TunerSoundPoolUtils::playUkuleleCSound, TunerSoundPoolUtils::playUkuleleESound,
            TunerSoundPoolUtils::playUkuleleASound,
        ),
        TunerStandard.UKULELE_LOW_G to listOf(
            TunerSoundPoolUtils::playUkuleleGlowSound, TunerSoundPoolUtils::playUkuleleCSound, TunerSoundPoolUtils::playUkuleleESound,
            TunerSoundPoolUtils::playUkuleleASound,
        ),
        TunerStandard.UKULELE_DROP_HALF to listOf(
            TunerSoundPoolUtils::playUkuleleGbSound, TunerSoundPoolUtils::playUkuleleCbSound, TunerSoundPoolUtils::playUkuleleEbSound,
            TunerSoundPoolUtils::playUkuleleAbSound,
        ),
    )
}
