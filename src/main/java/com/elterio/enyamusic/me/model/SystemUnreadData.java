package com.elterio.enyamusic.me.model;

/**
 * Unread counts of the system messages. No screen in the tree reads its fields yet.
 */
public class SystemUnreadData {
}
