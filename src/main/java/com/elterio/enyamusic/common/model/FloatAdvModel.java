/*
 * Public-field data for one floating entry: ids, names, jump target and picture as strings, plus a
 * list of int page codes it applies to.
 */
package com.elterio.enyamusic.common.model;

import java.util.ArrayList;

public class FloatAdvModel {

    /**
     * 0 -- RL悬浮按钮      1 -- APP海报H5
     */
    public String floatIconType;

    public String id;

    public String name;


    /**
     * 跳转到的页面 H5==》跳转H5详情页
     */
    public String jumpPage;

    public String jumpUrl;

    public String picUrl;

    /**
     * 1:八字谱，2:简谱，3:线谱，4:混合谱，5:歌词译谱，6:点击书籍页
     */
    public ArrayList<Integer> pageTagList;
}
