/*
 * Carries no fields, so receiving an instance is the entire message.
 */
package com.elterio.enyamusic.common.event;

public class ChangePhoneEvent {
}
