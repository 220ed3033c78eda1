/*
 * Holds a banner's cover image URL plus the id and name it shows.
 */
package com.elterio.enyamusic.tools.model;

public class BannerData {
    public String coverUrl;
    public String infoId;
    public String infoName;
}
