/*
 * Route paths for the tuner, metronome and drum tool pages.
 */
package com.elterio.cyvotec

object CyvoTecARouterPath {
   const val TOOL_TUNER = "/app/music_tools/tool/tuner"
   const val TOOL_METRONOME = "/app/music_tools/tool/metronome"
   const val TOOL_DRUM = "/app/music_tools/tool/drum"
}
