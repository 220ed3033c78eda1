/*
 * The two states an expandable text can be in: expanded or contracted.
 */
package com.elterio.enyamusic.common.view.expandabletextview;

/**
 * expand status
 */
public enum StatusType {
    STATUS_EXPAND,
    STATUS_CONTRACT
}
