/*
 * Serializable tablature file entry: ids, H5 url, int file type, bpm as a string, crypto settings,
 * file path strings and accompaniment tracks as Mp3ResInfoModel items.
 */
package com.elterio.enyamusic.common.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TablatureFileListBean implements Serializable{

    public String id;

    public String h5Url;

    public int fileType;
    /**
     * 伴奏音轨列表
     */
    public ArrayList<Mp3ResInfoModel> audioTrackList;

    public String tablatureId;

    public String bpm;

    public String cryptoParam;

    public String cryptoType;

    public List<String> filePath;
}
