/*
 * One tag with an id, name and icon; showType selects among the kinds listed on that field.
 */
package com.elterio.enyamusic.common.model;

/**
 * @des    课程，会员，专场对象Model
 */
public class QupuTagModel {

    public String id;

    public String name;

    public String icon;

    /**
     * 1：课程，2：专场，3：会员，4：曲谱，
     */
    public int showType;
}
