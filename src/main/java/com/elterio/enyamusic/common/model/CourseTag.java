/*
 * Public-field holder for one course tag: an id, an icon and a name, all strings.
 */
package com.elterio.enyamusic.common.model;

public class CourseTag {

    /**
     * 标签id
     */
    public String tagId;

    /**
     * 标签图标
     */
    public String icon;

    /**
     * 标签名字
     */
    public String name;
}
