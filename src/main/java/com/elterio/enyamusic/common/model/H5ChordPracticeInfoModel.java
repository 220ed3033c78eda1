/*
 * Carries a list of Chord objects for chord practice and no other state.
 */
package com.elterio.enyamusic.common.model;

import java.util.ArrayList;

public class H5ChordPracticeInfoModel {


    /**
     * 默认为空
     */
    public ArrayList<Chord> chordList;

}
