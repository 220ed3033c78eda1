/*
 * Holds two separate lists of ChordPracticeInfoModel, named guitarList and ukList.
 */
package com.elterio.enyamusic.tools.model;

import java.util.ArrayList;

public class ChordPracticeListInfoModel {
    public ArrayList<ChordPracticeInfoModel> guitarList;
    public ArrayList<ChordPracticeInfoModel> ukList;
}
