/*
 * Enumerates three functionalities whose integer codes 0 to 2 equal their ordinals and are read
 * through getCode.
 */
package com.elterio.enyamusic.chord.enums;

public enum EversongFunctionalities {
    CHORD_DETECTION(0),
    CHORD_SCORE(1),
    TUNING(2);

    private final int code;

    private EversongFunctionalities(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
