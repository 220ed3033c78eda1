/*
 * Carries one entry of a collected-items list as a plain data holder. Fields are filled through
 * setters and read back through getters, with no validation or conversion, so numeric-looking
 * values such as prices, counts and bpm stay as strings. Some fields start with defaults, so an
 * entry whose data never sets them still reads as collected, with an empty original tone, a fixed
 * flag label and the five trailing int flags at 0. The only computed member, isFreeFlag, combines
 * vipType and svipFreeFlag into a single boolean each time it is called.
 */
package com.elterio.enyamusic.me.model;

import com.elterio.enyamusic.common.model.CourseTag;

import java.util.ArrayList;
import java.util.List;

public class MyCollectRecordsBean {
    /**
     * Starts at 1 rather than 0, so any entry whose data never sets it reports 1 through
     * getIsCollect.
     */
    private int isCollect=1;
    /**
     * Has a getter but no setter in this class, so it stays null unless the field is written
     * directly.
     */
    private String activityPreferentialPrice;
    private String auditionUrl;
    private String bpm;
    private String costType;
    private String coverUrl;
    private int difficultyLevel;
    private String discountsFlag;
    private String expireTimeStr;
    private int fileType;

    /**
     * Declared as ArrayList rather than List, so setFileTypeList only accepts an ArrayList. The
     * getter hands back this same list, so changes made through it alter the bean.
     */
    private ArrayList<Integer> fileTypeList;
    private String fileUrl;
    private String id;
    private String ifVideo;
    private String infoId;
    private String intro;
    private String lessonCount;
    private String musicName;
    private String musicianName;
    private String name;
    private String nickname;
    private String preferentialPrice;
    private String price;
    /**
     * Like activityPreferentialPrice, this field is readable but has no setter, so it stays 0
     * unless written directly.
     */
    private int priceDownType;
    private String purchaseFlag;
    private String schedule;
    private String screenType;
    private String status;
    private String styleId;
    private String svipFreeFlag;
    private String title;
    private String tryFlag;
    private int type;
    private String useFlag;
    private String userType;
    private String vipFlag;
    private String vipType;
    private String visitCount;

    /**
     * Null until setTags is called; getTags returns this reference as is.
     */
    private List<CourseTag> tags;

    /**
     * These initial values hold for every new bean: originalTone is empty rather than null,
     * flagName carries a fixed label, and the five int flags read 0 until set.
     */
    private String originalTone = "";
    private String flagName = "弹唱";
    private int vocalFlag = 0;
    private int superFlag = 0;
    private int choiceFlag = 0;
    private int switchFlag = 0;
    private int allScoresFlag = 0;

    public String getActivityPreferentialPrice() {
        return activityPreferentialPrice;
    }

    public int getAllScoresFlag() {
        return allScoresFlag;
    }

    public String getAuditionUrl() {
        return auditionUrl;
    }

    public String getBpm() {
        return bpm;
    }

    public int getChoiceFlag() {
        return choiceFlag;
    }

    public String getCostType() {
        return costType;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public int getDifficultyLevel() {
        return difficultyLevel;
    }

    public String getDiscountsFlag() {
        return discountsFlag;
    }

    public String getExpireTimeStr() {
        return expireTimeStr;
    }

    public int getFileType() {
        return fileType;
    }

    public ArrayList<Integer> getFileTypeList() {
        return fileTypeList;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getFlagName() {
        return flagName;
    }

    public String getId() {
        return id;
    }

    public String getIfVideo() {
        return ifVideo;
    }

    public String getInfoId() {
        return infoId;
    }

    public String getIntro() {
        return intro;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public String getLessonCount() {
        return lessonCount;
    }

    public String getMusicName() {
        return musicName;
    }

    public String getMusicianName() {
        return musicianName;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOriginalTone() {
        return originalTone;
    }

    public String getPreferentialPrice() {
        return preferentialPrice;
    }

    public String getPrice() {
        return price;
    }

    public int getPriceDownType() {
        return priceDownType;
    }

    public String getPurchaseFlag() {
        return purchaseFlag;
    }

    public String getSchedule() {
        return schedule;
    }

    public String getScreenType() {
        return screenType;
    }

    public String getStatus() {
        return status;
    }

    public String getStyleId() {
        return styleId;
    }

    public int getSuperFlag() {
        return superFlag;
    }

    public String getSvipFreeFlag() {
        return svipFreeFlag;
    }

    public int getSwitchFlag() {
        return switchFlag;
    }

    public List<CourseTag> getTags() {
        return tags;
    }

    public String getTitle() {
        return title;
    }

    public String getTryFlag() {
        return tryFlag;
    }

    public int getType() {
        return type;
    }

    public String getUseFlag() {
        return useFlag;
    }

    public String getUserType() {
        return userType;
    }

    public String getVipFlag() {
        return vipFlag;
    }

    public String getVipType() {
        return vipType;
    }

    public String getVisitCount() {
        return visitCount;
    }

    public int getVocalFlag() {
        return vocalFlag;
    }

    /**
     * Evaluates as (vipType "2" and svipFreeFlag "2") or (vipType "3" and svipFreeFlag not "0"),
     * because && binds tighter than ||. Putting the constant first keeps null fields from
     * throwing. With vipType "3" and svipFreeFlag null, !"0".equals(null) is true, so the result
     * is true. With vipType "2" and svipFreeFlag "1", both halves fail and it returns false.
     */
    public boolean isFreeFlag() {
        return "2".equals(vipType) && "2".equals(svipFreeFlag) || "3".equals(vipType) && !"0".equals(svipFreeFlag);
    }

    public void setAllScoresFlag(int allScoresFlag) {
        this.allScoresFlag = allScoresFlag;
    }

    public void setAuditionUrl(String auditionUrl) {
        this.auditionUrl = auditionUrl;
    }

    public void setBpm(String bpm) {
        this.bpm = bpm;
    }

    public void setChoiceFlag(int choiceFlag) {
        this.choiceFlag = choiceFlag;
    }

    public void setCostType(String costType) {
        this.costType = costType;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setDifficultyLevel(int difficultyLevel) {
        this.difficultyLevel = difficultyLevel;
    }

    public void setDiscountsFlag(String discountsFlag) {
        this.discountsFlag = discountsFlag;
    }

    public void setExpireTimeStr(String expireTimeStr) {
        this.expireTimeStr = expireTimeStr;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    /**
     * Stores the caller's list reference itself, not a copy.
     */
    public void setFileTypeList(ArrayList<Integer> fileTypeList) {
        this.fileTypeList = fileTypeList;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    /**
     * Replaces the initial label; passing null makes getFlagName return null from then on.
     */
    public void setFlagName(String flagName) {
        this.flagName = flagName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIfVideo(String ifVideo) {
        this.ifVideo = ifVideo;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    /**
     * Overrides the starting value of 1; getIsCollect then returns whatever was last set.
     */
    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public void setLessonCount(String lessonCount) {
        this.lessonCount = lessonCount;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public void setMusicianName(String musicianName) {
        this.musicianName = musicianName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOriginalTone(String originalTone) {
        this.originalTone = originalTone;
    }

    public void setPreferentialPrice(String preferentialPrice) {
        this.preferentialPrice = preferentialPrice;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPurchaseFlag(String purchaseFlag) {
        this.purchaseFlag = purchaseFlag;
    }

    public void setSchedule(String schedule) {
        this.schedule = schedule;
    }

    public void setScreenType(String screenType) {
        this.screenType = screenType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStyleId(String styleId) {
        this.styleId = styleId;
    }

    public void setSuperFlag(int superFlag) {
        this.superFlag = superFlag;
    }

    /**
     * Feeds isFreeFlag together with vipType. The result is recomputed on each call, so a change
     * through either setter shows up on the next call.
     */
    public void setSvipFreeFlag(String svipFreeFlag) {
        this.svipFreeFlag = svipFreeFlag;
    }

    public void setSwitchFlag(int switchFlag) {
        this.switchFlag = switchFlag;
    }

    public void setTags(List<CourseTag> tags) {
        this.tags = tags;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTryFlag(String tryFlag) {
        this.tryFlag = tryFlag;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUseFlag(String useFlag) {
        this.useFlag = useFlag;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setVipFlag(String vipFlag) {
        this.vipFlag = vipFlag;
    }

    public void setVipType(String vipType) {
        this.vipType = vipType;
    }

    public void setVisitCount(String visitCount) {
        this.visitCount = visitCount;
    }

    public void setVocalFlag(int vocalFlag) {
        this.vocalFlag = vocalFlag;
    }
}
