/*
 * One hot-singer entry: id, main picture, name and a total kept as a string.
 */
package com.elterio.enyamusic.common.model;

public class NewSearchHotSingerModel {

    public String id;

    public String mainPic;

    public String name;

    public String total;
}
