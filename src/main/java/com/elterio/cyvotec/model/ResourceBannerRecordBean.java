/*
 * One banner record with public fields and no accessors, filled and read directly; type and
 * fileType are ints while the rest are strings.
 */
package com.elterio.cyvotec.model;

public class ResourceBannerRecordBean {
    /**
     * id
     */
    public String id;
    /**
     * 排序值
     */
    public int type;
    /**
     * 音乐、音色的id
     */
    public String infoId;
    /**
     * 跳转链接
     */
    public String jumpLink;
    /**
     * 跳转内部页面
     */
    public String jumpPage;
    /**
     * 图片url
     */
    public String mainPic;
    /**
     * 展示的名称
     */
    public String infoName;
    /**
     * 文件类型：1、音乐，2、音色包
     */
    public int fileType;
}
