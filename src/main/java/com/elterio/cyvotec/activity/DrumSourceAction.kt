/*
 * Callable object whose invocation opens the VIP screen with the drum source.
 */
package com.elterio.cyvotec.activity

import app.util.ARouterUtil
import com.elterio.enyamusic.common.model.cp.CpSource

internal object DrumSourceAction : () -> Unit {

    fun sendDrumSource(){
        ARouterUtil.goToVip(CpSource.DRUM.source)
    }

    override fun invoke() {
        sendDrumSource()
    }

}
