/*
 * Pairs a target url with a page_source string whose codes are listed on that field.
 */
package com.elterio.enyamusic.common.model;

public class H5EnyaSchemeModel {

    /**
     * 1:八字谱，2:简谱，3:线谱，4:混合谱，5:歌词译谱，6:点击书籍页
     */
    public String page_source;
    public String url;

}
