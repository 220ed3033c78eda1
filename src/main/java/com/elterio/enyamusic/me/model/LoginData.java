/*
 * Public-field holder for login results: identity strings, profile fields and a token, with
 * isCollectInfo and newRegist kept as int flags.
 */
package com.elterio.enyamusic.me.model;

public class LoginData {

    public String email;
    public String headImgUrl;
    public String id;
    public int isCollectInfo;
    public int newRegist;
    public String nickname;
    public String openId;
    public String sex;
    public String token;
    public String unionId;
}
