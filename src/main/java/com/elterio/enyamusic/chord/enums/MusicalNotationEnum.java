/*
 * Two notation choices with integer codes 0 and 1, plus a helper that returns a display label for
 * either one.
 */
package com.elterio.enyamusic.chord.enums;

public enum  MusicalNotationEnum {
        SOLFEGE_NOTATION(0),
        ENGLISH_NOTATION(1);

        private final int code;

        private MusicalNotationEnum(int code) {
            this.code = code;
        }

        /**
         * Only ENGLISH_NOTATION matches a case; SOLFEGE_NOTATION falls through to the solfège
         * label, and a null argument makes the switch throw NullPointerException.
         */
        public static String describe(MusicalNotationEnum musicalNotationEnum) {
            switch (musicalNotationEnum){
                case ENGLISH_NOTATION:
                    return "English notation (A, B, C...)";
            }
            return "Solfège notation (La, Si...)";
        }

        public int getCode() {
            return code;
        }
    }
