/*
 * Five public string fields describing content to share: icon, intro, link, poster and title.
 */
package com.elterio.enyamusic.common.model;

/**
 *  调用APP分享功能实体
 */
public class H5CompetitionShareModel {

    public String icon;
    public String intro;
    public String link;
    public String poster;
    public String title;
}
