package com.elterio.enyamusic.common.view.expandabletextview;

/**
 * Chooses which kind of link a span represents; SELF is caller-defined.
 */
public enum LinkType {
    /**
     * link url type
     */
    LINK_TYPE,
    /**
     * mention type
     */
    MENTION_TYPE,
    /**
     * self define
     */
    SELF
}
