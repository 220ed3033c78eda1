/*
 * Data holder for home-screen advert data: a main picture, several status strings and a list of
 * popup entries, each a PopupListBean. Every value, flags and durations included, is kept as a
 * String, so callers parse or compare the text themselves. Fields are private and reached through
 * getter and setter pairs, except PopupListBean.jumpPage.
 */
package com.elterio.cyvotec.model;

import java.util.List;

public class HomeAdvertData {

    private String mainPic;
    private String isRechargeUser;
    private String isNexgUser;
    private String popupStatus;
    private String memberStatus;
    /**
     * Null until setPopupList is called; the getter returns the stored list itself, so changes
     * made through it show up in this object.
     */
    private List<PopupListBean> popupList;

    public String getMainPic() {
        return mainPic;
    }

    public void setMainPic(String mainPic) {
        this.mainPic = mainPic;
    }

    public String getIsRechargeUser() {
        return isRechargeUser;
    }

    public void setIsRechargeUser(String isRechargeUser) {
        this.isRechargeUser = isRechargeUser;
    }

    public String getIsNexgUser() {
        return isNexgUser;
    }

    public void setIsNexgUser(String isNexgUser) {
        this.isNexgUser = isNexgUser;
    }

    public String getPopupStatus() {
        return popupStatus;
    }

    public void setPopupStatus(String popupStatus) {
        this.popupStatus = popupStatus;
    }

    public String getMemberStatus() {
        return memberStatus;
    }

    public void setMemberStatus(String memberStatus) {
        this.memberStatus = memberStatus;
    }

    public List<PopupListBean> getPopupList() {
        return popupList;
    }

    public void setPopupList(List<PopupListBean> popupList) {
        this.popupList = popupList;
    }

    /**
     * Static nested type, so entries can be created without an enclosing HomeAdvertData; popupList
     * holds one per popup.
     */
    public static class PopupListBean {

        private String name;
        private String id;
        /**
         * Held as text; any numeric use needs parsing by the caller.
         */
        private String duration;
        private String picUrl;
        /**
         * Public and without accessors, unlike its neighbours, so it is read and written directly
         * as a field.
         */
        public String jumpPage;
        private String jumpLink;
        private String picType;
        private String linkName;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getJumpLink() {
            return jumpLink;
        }

        public void setJumpLink(String jumpLink) {
            this.jumpLink = jumpLink;
        }

        public String getPicType() {
            return picType;
        }

        public void setPicType(String picType) {
            this.picType = picType;
        }

        public String getLinkName() {
            return linkName;
        }

        public void setLinkName(String linkName) {
            this.linkName = linkName;
        }
    }
}
