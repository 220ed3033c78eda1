/*
 * Event object holding only the presetId string of a preset, with no other state.
 */
package com.elterio.enyamusic.tools.event

class NewDrumPersonalDelEvent(val presetId: String)
