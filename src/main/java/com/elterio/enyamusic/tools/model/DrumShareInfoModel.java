package com.elterio.enyamusic.tools.model;

/**
 * What to share for a user drum (/api/content/drumTwo/getUserDrumShareInfo).
 */
public class DrumShareInfoModel {
    public String name;
    public String shareContent;
    public String shareUrl;
    public String mainImageUrl;
}
