/*
 * Bean for one entry in a purchase list. Every scalar field is a String with a plain getter and
 * setter, tags holds a list of CourseTag, and isFreeFlag is the only derived value.
 * Numeric-looking fields such as price, payAmount, lessonCount and visitCount are kept as text, so
 * any arithmetic or ordering on them needs parsing first. Any field may be null when unset.
 */
package com.elterio.enyamusic.me.model;

import com.elterio.enyamusic.common.model.CourseTag;

import java.util.List;

public class MyBuyRecordBean {

    /**
     * costType : string
     * coverUrl : string
     * discountsFlag : string
     * expireTimeStr : string
     * fundType : string
     * id : string
     * lessonCount : string
     * musicName : string
     * orderCode : string
     * orderStatus : string
     * orderType : string
     * payAmount : string
     * payAmountStr : string
     * preferentialPrice : string
     * price : string
     * purchaseFlag : string
     * schedule : string
     * screenType : string
     * status : string
     * svipFreeFlag : string
     * title : string
     * tryFlag : string
     * useFlag : string
     * userType : string
     * vipType : string
     * visitCount : string
     */

    private String costType;
    /**
     * These fields follow the string keys in the comment above, plus tags, which that list does
     * not include.
     */
    private String coverUrl;
    private String discountsFlag;
    private String expireTimeStr;
    private String fundType;
    private String id;
    private String lessonCount;
    private String musicName;
    private String orderCode;
    private String orderStatus;
    private String orderType;

    // Free check from vipType and svipFreeFlag
    public boolean isFreeFlag() {
        // && binds tighter than ||, so this reads as (vipType "2" and svipFreeFlag "2") or
        // (vipType "3" and svipFreeFlag not "0"). For example, "2"/"2" gives true, "2"/"1" false,
        // "3"/"0" false and "3"/"1" true. "3" with a null svipFreeFlag is also true, because
        // !"0".equals(null) is true. Putting the constant first in equals means a null vipType
        // does not throw and just yields false.
        return "2".equals(vipType) && "2".equals(svipFreeFlag) || "3".equals(vipType) && !"0".equals(svipFreeFlag);
    }

    /**
     * This field is declared after isFreeFlag, but member order has no effect on that check.
     */
    private String vipType;

    /**
     * payAmount and payAmountStr are stored independently; setting one does not update the other.
     */
    private String payAmount;
    private String payAmountStr;
    private String preferentialPrice;
    private String price;
    private String purchaseFlag;
    private String schedule;
    private String screenType;
    private String status;
    /**
     * isFreeFlag compares this value as text against "2" and "0", so values such as " 2" or "02"
     * do not match.
     */
    private String svipFreeFlag;
    private List<CourseTag> tags;
    private String title;
    private String tryFlag;
    private String useFlag;
    private String userType;
    private String visitCount;

    public String getCostType() {
        return costType;
    }

    public void setCostType(String costType) {
        this.costType = costType;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getDiscountsFlag() {
        return discountsFlag;
    }

    public void setDiscountsFlag(String discountsFlag) {
        this.discountsFlag = discountsFlag;
    }

    public String getExpireTimeStr() {
        return expireTimeStr;
    }

    public void setExpireTimeStr(String expireTimeStr) {
        this.expireTimeStr = expireTimeStr;
    }

    public String getFundType() {
        return fundType;
    }

    public void setFundType(String fundType) {
        this.fundType = fundType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLessonCount() {
        return lessonCount;
    }

    public void setLessonCount(String lessonCount) {
        this.lessonCount = lessonCount;
    }

    public String getMusicName() {
        return musicName;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getPayAmountStr() {
        return payAmountStr;
    }

    public void setPayAmountStr(String payAmountStr) {
        this.payAmountStr = payAmountStr;
    }

    public String getPreferentialPrice() {
        return preferentialPrice;
    }

    public void setPreferentialPrice(String preferentialPrice) {
        this.preferentialPrice = preferentialPrice;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPurchaseFlag() {
        return purchaseFlag;
    }

    public void setPurchaseFlag(String purchaseFlag) {
        this.purchaseFlag = purchaseFlag;
    }

    public String getSchedule() {
        return schedule;
    }

    public void setSchedule(String schedule) {
        this.schedule = schedule;
    }

    public String getScreenType() {
        return screenType;
    }

    public void setScreenType(String screenType) {
        this.screenType = screenType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSvipFreeFlag() {
        return svipFreeFlag;
    }

    public void setSvipFreeFlag(String svipFreeFlag) {
        this.svipFreeFlag = svipFreeFlag;
    }

    /**
     * Returns the stored list itself, so changes made through the returned reference change this
     * bean.
     */
    public List<CourseTag> getTags() {
        return tags;
    }

    /**
     * Stores the caller's list by reference, so later changes to that list show through getTags.
     */
    public void setTags(List<CourseTag> tags) {
        this.tags = tags;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTryFlag() {
        return tryFlag;
    }

    public void setTryFlag(String tryFlag) {
        this.tryFlag = tryFlag;
    }

    public String getUseFlag() {
        return useFlag;
    }

    public void setUseFlag(String useFlag) {
        this.useFlag = useFlag;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getVipType() {
        return vipType;
    }

    public void setVipType(String vipType) {
        this.vipType = vipType;
    }

    public String getVisitCount() {
        return visitCount;
    }

    public void setVisitCount(String visitCount) {
        this.visitCount = visitCount;
    }


}
