/*
 * Empty marker type: the class itself is the whole signal, no data.
 */
package com.elterio.enyamusic.common.event;

public class ApkUpdateDialogCloseEvent {
}
