package com.elterio.enyamusic.tools.event

/**
 * Posted on each metronome beat; position is the tick's place in the bar.
 */
class MetronomeProgressEvent(val position: Int)
