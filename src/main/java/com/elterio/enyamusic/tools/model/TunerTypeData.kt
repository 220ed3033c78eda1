package com.elterio.enyamusic.tools.model

/** A tuning as listed in the tuner's type bar. */
data class TunerTypeData(val type: TunerStandard, val name: String) {
    val isNeedVip: Boolean get() = type.needVip
}
