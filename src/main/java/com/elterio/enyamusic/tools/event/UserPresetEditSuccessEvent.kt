package com.elterio.enyamusic.tools.event

/** A user drum was renamed. */
class UserPresetEditSuccessEvent(val id: String, val name: String)
