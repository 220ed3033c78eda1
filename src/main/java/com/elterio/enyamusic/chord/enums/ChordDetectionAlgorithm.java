/*
 * Lists three chord detection algorithms, each with a fixed integer code from 0 to 2 that equals
 * its declaration position.
 */
package com.elterio.enyamusic.chord.enums;

public enum ChordDetectionAlgorithm {
    ADAM_STARK_ALGORITHM(0),
    EVERSONG_ALGORITHM_1(1),
    EVERSONG_ALGORITHM_2(2);

    private final int code;

    private ChordDetectionAlgorithm(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
