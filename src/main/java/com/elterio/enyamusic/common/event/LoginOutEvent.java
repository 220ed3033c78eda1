/*
 * Empty marker class whose type alone carries the meaning, no payload.
 */
package com.elterio.enyamusic.common.event;

public class LoginOutEvent {
}
