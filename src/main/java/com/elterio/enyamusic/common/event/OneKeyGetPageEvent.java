/*
 * Empty marker class; the type alone carries the signal, no data.
 */
package com.elterio.enyamusic.common.event;

public class OneKeyGetPageEvent {
}
