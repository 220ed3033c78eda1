package com.elterio.enyamusic.tools.model

/** A time signature: beatCount beats of 1/beatDuration each, shown as "4/4". */
data class BeatCountData(val beatCount: Int, val beatDuration: Int) {
    override fun toString(): String = "$beatCount/$beatDuration"
}
