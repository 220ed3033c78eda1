/*
 * Carries no data, so the class type is the whole signal.
 */
package com.elterio.enyamusic.common.event;

public class UserChangeAndUpdateEvent {
}
