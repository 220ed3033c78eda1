/*
 * Carries no fields; an instance's class is the whole signal sent.
 */
package com.elterio.enyamusic.common.event;

public class LoginSuccessEvent {
}
