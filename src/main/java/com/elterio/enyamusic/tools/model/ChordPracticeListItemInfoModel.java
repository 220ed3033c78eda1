/*
 * Same shape as ChordPracticeInfoModel: a name plus an ArrayList of Chord entries.
 */
package com.elterio.enyamusic.tools.model;

import com.elterio.enyamusic.common.model.Chord;

import java.util.ArrayList;

public class ChordPracticeListItemInfoModel {
    public String name;
    public ArrayList<Chord> txtChordModeVOList;
}
