/*
 * Public-field score-detail data sharing many field names with MusicDetailData, but with no check
 * methods and no Serializable marker. The shapes differ: tablatureFileList is a single
 * TablatureFileListBean instead of a list, and roleVos and teachingVideo are added. Several
 * defaults also differ: type and status start at 0 here against 2 and 1 there, and price starts as
 * an empty string rather than null. Code copying between the two has to account for these
 * differences.
 */
package com.elterio.enyamusic.common.model;

import java.util.ArrayList;

/**
 * @des  新版数据
 */
public class NewMusicDetailData {

    public String id;

    public String name;

    /**
     * 是否可以变调: 0 -- 可以
     */
    public int modifiedToneFlag = 1;

    /**
     * 是否总谱
     * 1:是，0：否
     */
    public int allScoresFlag = 0;

    public int status = 0;

    /**
     * 3：课程
     */
    public int source = 0;

    /**
     * 课程观赏权限
     */
    public int courseViewableFlag = 0;

    public int reasonType = 0;

    /**
     * 游客试用时间
     */
    public int stayTime = 0;

    /**
     * 1：横屏，2：竖屏
     */
    public String screenType;

    /**
     * 价格
     */
    public String price = "";

    public String originalTone = "";

    /**
     * flag的拼接
     */
    public String flagName;

    public int ifCollection;

    /**
     * 艺人信息
     */
    public ArrayList<NewMusicianBean> musicians;

    public ArrayList<Integer> flags;

    public int favoriteCount;

    public int favoriteFlag;

    public int vocalFlag;

    public int purchaseFlag;

    public int printableFlag;

    public int type;

    /**
     * 是否可以切换弹唱谱
     */
    public int switchFlag;

    public String courseId;

    public int difficultyLevel;


    public ArrayList<Chord> txtChordModeVOList;//文本和弦(H)


    public ArrayList<RoleModel> roleVos;
    public TablatureFileListBean tablatureFileList;//声伴奏谱
    public NewMusicTeachVideoModel teachingVideo;//教学视频

    public String musicTypeStr;

    public int chargeType;
}
