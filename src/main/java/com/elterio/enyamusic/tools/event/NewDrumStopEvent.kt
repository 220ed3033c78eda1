/*
 * Event class with no fields, so any instance carries only its type.
 */
package com.elterio.enyamusic.tools.event

class NewDrumStopEvent
