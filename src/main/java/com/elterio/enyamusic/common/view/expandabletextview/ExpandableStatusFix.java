/*
 * Contract for views whose expanded or contracted StatusType can be read and set.
 */
package com.elterio.enyamusic.common.view.expandabletextview;

public interface ExpandableStatusFix {
    void setStatus(StatusType statusType);

    StatusType getStatus();
}
