package com.elterio.enyamusic.chord.enums;

/**
 * The twelve pitch classes from C, by index 0..11 (chromagram bins), plus NO_NOTE for an unused slot.
 */
public enum NotesEnum {
    C("C"), C_SHARP("C#"), D("D"), D_SHARP("D#"), E("E"), F("F"),
    F_SHARP("F#"), G("G"), G_SHARP("G#"), A("A"), A_SHARP("A#"), B("B"),
    NO_NOTE("");

    /** Number of pitch classes. */
    public static final int N = 12;

    private final String label;

    NotesEnum(String label) {
        this.label = label;
    }

    /** The note of a pitch-class index (0 = C); outside 0..11 gives NO_NOTE. */
    public static NotesEnum get(int index) {
        return index >= 0 && index < N ? values()[index] : NO_NOTE;
    }

    /** The pitch-class index (0 = C), -1 for NO_NOTE. */
    public int getIndex() {
        return this == NO_NOTE ? -1 : ordinal();
    }

    @Override
    public String toString() {
        return label;
    }
}
