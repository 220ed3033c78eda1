/*
 * Immutable pair of a region's display name and its phone region code, set once in the constructor
 * and read through getters.
 */
package com.elterio.enyamusic.me.model;

/**
 * 手机区号
 */
public class LoginRegionData {
    private final String regionName;
    private final String regionCode;

    public LoginRegionData(String regionName, String regionCode) {
        this.regionName = regionName;
        this.regionCode = regionCode;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getRegionCode() {
        return regionCode;
    }
}
