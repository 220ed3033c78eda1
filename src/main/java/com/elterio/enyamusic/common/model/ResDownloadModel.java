/*
 * Mutable state for one resource download: ids, target url and save path, md5 and crypto strings,
 * sizes, a retry count and a type.
 */
package com.elterio.enyamusic.common.model;

public class ResDownloadModel {

    /**
     * Public and not final, and each new instance copies it into mType, so reassigning it changes
     * the type of models created afterwards.
     */
    public static String TYPE_NOMARL="NOMARL";

    public String res_id;

    public String assign_id;

    public String mSavePath;

    public String url;

    //資源是否是sf2的結尾
    public boolean isSf2 = false;

    public String file_md5;

    public String cryptoParam;

    public String cryptoType;


    public int total_size;

    public int threshold;

    public int mRetryTimes = 0;

    public String mType=TYPE_NOMARL;


    public ResDownloadModel() {
    }
}
