/*
 * Gson-mapped group of drum patterns under one type name, with UI flags for whether this type is
 * selected and whether it is featured. The JSON key "Drum" fills the pattern list. Each DrumBean
 * carries a name, image URL, bpm text and playing and liked flags, all reached through plain
 * getters and setters with no checks.
 */
package com.elterio.enyamusic.tools.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DrumListData {
    private String typeName;
    /**
     * Maps the capitalised JSON key onto this field; without it Gson would look for "drum"
     * instead.
     */
    @SerializedName("Drum")
    private List<DrumBean> drum;
    /**
     * Gson matches the field names isSelect and isFavor, not the getter or setter names.
     */
    private boolean isSelect; //是否是选中类型
    private boolean isFavor; //是否精选

    public List<DrumBean> getDrum() {
        return drum;
    }

    public String getTypeName() {
        return typeName;
    }

    public boolean isFavor() {
        return isFavor;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setDrum(List<DrumBean> drum) {
        this.drum = drum;
    }

    public void setFavor(boolean favor) {
        isFavor = favor;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * One pattern entry; bpm is kept as the string given, and isPlaying and isLike start false.
     */
    public static class DrumBean {
        private String type;
        private String imgUrl;
        private String name;
        private String bpm;
        private boolean isPlaying; //是否在播放
        private boolean isLike; // 是否喜欢

        public String getBpm() {
            return bpm;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public boolean isLike() {
            return isLike;
        }

        public boolean isPlaying() {
            return isPlaying;
        }

        public void setBpm(String bpm) {
            this.bpm = bpm;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setLike(boolean like) {
            isLike = like;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPlaying(boolean playing) {
            isPlaying = playing;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
