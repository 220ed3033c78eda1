/*
 * Plain data holder for one recommended course record. Prices, counts, flags and the creation time
 * are all kept as strings, so callers parse or compare them themselves; only priceDownType is an
 * int. Every field except activityPreferentialPrice and priceDownType has a setter. isFreeFlag is
 * the one method with logic, and it combines vipType and svipFreeFlag into a single yes/no answer.
 */
package com.elterio.enyamusic.common.model;

import java.util.List;

/**
 * @des 相关课程
 */
public class CourseRecommendRecordsBean  {


    private String activityPreferentialPrice;
    private String costType;
    private String createTime;
    private String discountsFlag;
    private String id;
    private String imgUrl;
    private String lessonCount;
    private String mainPic;
    private String musicId;
    private String musicName;
    private String preferentialPrice;
    private String price;
    /**
     * Being an int, it reads 0 whenever nothing assigns it; this class gives it no setter.
     */
    private int priceDownType;
    private String purchaseFlag;
    private String schedule;
    private String screenType;
    /**
     * Read here only by isFreeFlag, where "2" qualifies or "0" blocks, depending on vipType.
     */
    private String svipFreeFlag;
    /**
     * The setter stores the caller's list reference and the getter returns that same reference, so
     * changes a caller makes are visible through this bean; it may be null.
     */
    private List<CourseTag> tags;
    private String title;
    private String tryFlag;
    private String type;
    private String useFlag;
    private String userType;
    /**
     * Compared as text by isFreeFlag; only "2" and "3" can make that method return true.
     */
    private String vipType;
    private String visitCount;

    public String getActivityPreferentialPrice() {
        return activityPreferentialPrice;
    }

    public String getCostType() {
        return costType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDiscountsFlag() {
        return discountsFlag;
    }

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLessonCount() {
        return lessonCount;
    }

    public String getMainPic() {
        return mainPic;
    }

    public String getMusicId() {
        return musicId;
    }

    public String getMusicName() {
        return musicName;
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

    public String getSvipFreeFlag() {
        return svipFreeFlag;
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

    public String getType() {
        return type;
    }

    public String getUseFlag() {
        return useFlag;
    }

    public String getUserType() {
        return userType;
    }

    public String getVipType() {
        return vipType;
    }

    public String getVisitCount() {
        return visitCount;
    }

    /**
     * Because && binds tighter than ||, the vipType "3" test and the svipFreeFlag check form one
     * unit. Each equals call puts the literal first, so null fields give false rather than
     * throwing. Examples: vipType "2" with svipFreeFlag "2" gives true, but "2" with "1" gives
     * false. vipType "3" gives true for any svipFreeFlag other than "0", null included. Any other
     * vipType, null included, gives false.
     */
    public boolean isFreeFlag() {
        return ("2".equals(vipType) && "2".equals(svipFreeFlag)) || "3".equals(vipType) && !"0".equals(svipFreeFlag);
    }

    public void setCostType(String costType) {
        this.costType = costType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDiscountsFlag(String discountsFlag) {
        this.discountsFlag = discountsFlag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLessonCount(String lessonCount) {
        this.lessonCount = lessonCount;
    }

    public void setMainPic(String mainPic) {
        this.mainPic = mainPic;
    }

    public void setMusicId(String musicId) {
        this.musicId = musicId;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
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

    public void setSvipFreeFlag(String svipFreeFlag) {
        this.svipFreeFlag = svipFreeFlag;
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

    public void setType(String type) {
        this.type = type;
    }

    public void setUseFlag(String useFlag) {
        this.useFlag = useFlag;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setVipType(String vipType) {
        this.vipType = vipType;
    }

    public void setVisitCount(String visitCount) {
        this.visitCount = visitCount;
    }
}
