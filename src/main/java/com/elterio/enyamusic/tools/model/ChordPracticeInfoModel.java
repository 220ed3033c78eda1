/*
 * Pairs a name with an ArrayList of Chord entries; both stay null until assigned.
 */
package com.elterio.enyamusic.tools.model;

import com.elterio.enyamusic.common.model.Chord;

import java.util.ArrayList;

public class ChordPracticeInfoModel {
    public String name;
    public ArrayList<Chord> txtChordModeVOList;
}
