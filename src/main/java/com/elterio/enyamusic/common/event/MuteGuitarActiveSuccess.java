/*
 * Empty marker class with no fields; only its type is meaningful.
 */
package com.elterio.enyamusic.common.event;

public class MuteGuitarActiveSuccess {
}
