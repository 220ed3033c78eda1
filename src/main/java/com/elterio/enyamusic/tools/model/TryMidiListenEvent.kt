/*
 * Declares a memberless singleton, so the object itself is its only instance.
 */
package com.elterio.enyamusic.tools.model

object TryMidiListenEvent
