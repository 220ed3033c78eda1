/*
 * Lists four window functions with codes 0 to 3 that follow declaration order and are returned
 * unchanged by getCode.
 */
package com.elterio.enyamusic.chord.enums;

public enum  WindowFunctionEnum {
        RECTANGULAR_WINDOW(0),
        HANNING_WINDOW(1),
        HAMMING_WINDOW(2),
        BLACKMAN_WINDOW(3);

        private final int code;

        private WindowFunctionEnum(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
