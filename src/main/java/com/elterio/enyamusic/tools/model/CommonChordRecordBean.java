package com.elterio.enyamusic.tools.model;

import java.util.ArrayList;

/**
 * A common chord of a key (/api/content/chord/list) with its guide pictures.
 */
public class CommonChordRecordBean {
    public String tonality;
    public String name;
    public ArrayList<String> pictures;
}
