/*
 * Empty marker class; receiving one is itself the entire notification.
 */
package com.elterio.enyamusic.common.event;

public class UserChangeEvent {
}
