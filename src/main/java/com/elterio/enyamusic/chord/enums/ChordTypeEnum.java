package com.elterio.enyamusic.chord.enums;

/**
 * Chord qualities the detector tells apart (ChordUtils.getChordNotes gives their tones).
 */
public enum ChordTypeEnum {
    Major, Minor, Power5th, Major7th, Minor7th, Dominant7th, Sus2, Sus4, Diminished5th, Augmented5th
}
