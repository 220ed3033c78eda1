/*
 * Empty marker class whose type is the whole message content.
 */
package com.elterio.enyamusic.common.event;

public class RefershOssTokenEvent {
}
