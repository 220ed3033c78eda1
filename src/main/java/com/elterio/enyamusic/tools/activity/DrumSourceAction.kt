/*
 * Function object that, when invoked, opens the VIP route tagged with the drum source value.
 */
package com.elterio.enyamusic.tools.activity

import com.elterio.enyamusic.common.model.cp.CpSource
import app.util.ARouterUtil

internal object DrumSourceAction : () -> Unit {

    fun trackDrumSource() {
        ARouterUtil.goToVip(CpSource.DRUM.source)
    }

    override fun invoke() {
        trackDrumSource()
    }
}
