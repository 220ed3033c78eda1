/*
 * Serializable description of one audio track resource: id, name, url, local save path, md5 and
 * crypto strings, plus int mute and tone flags.
 */
package com.elterio.enyamusic.common.model;

import java.io.Serializable;

public class Mp3ResInfoModel implements Serializable {
    /**
     * 是否静音 0 未静音    1 已静音
     */
    public int mute;

    //是否修改过的混响音: 1 -- 是   0 -- 否
    public int modifiedToneFlag;

    public String name;

    public String url;

    public String id;

    public String mSavePath;

    public String cryptoParam;

    public String cryptoType;

    public String md5;
}
