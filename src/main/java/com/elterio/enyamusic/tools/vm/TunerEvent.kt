package com.elterio.enyamusic.tools.vm

/** What the tuner asks of its screen. */
sealed class TunerEvent {
    sealed class Prompt : TunerEvent() {
        /** A VIP-only tuning was picked by a user without VIP. */
        object VipTips : Prompt()

        /** The tuner needs the microphone. */
        object PermissionRequired : Prompt()
    }
}
