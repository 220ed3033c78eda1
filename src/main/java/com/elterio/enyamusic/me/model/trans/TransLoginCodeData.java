/*
 * Bundles phone number, region code and a password-set indicator into one object. Because it is
 * Serializable, it can be written out and read back with Java serialization.
 */
package com.elterio.enyamusic.me.model.trans;

import java.io.Serializable;

/**
 * 登录， 注册，忘记密码传递的数据模型
 */
public class TransLoginCodeData implements Serializable {

    public String loginPhone;
    public String regionCode;
    public int isSetPwd;

    public boolean shouldLogin;

    /**
     * Leaves shouldLogin at false, its Java default; the four-argument form is the only way to set
     * it at construction.
     */
    public TransLoginCodeData(String loginPhone, String regionCode, int isSetPwd) {
        this.loginPhone = loginPhone;
        this.regionCode = regionCode;
        this.isSetPwd = isSetPwd;
    }

    public TransLoginCodeData(String loginPhone, String regionCode, int isSetPwd, boolean shouldLogin) {
        this.loginPhone = loginPhone;
        this.regionCode = regionCode;
        this.isSetPwd = isSetPwd;
        this.shouldLogin = shouldLogin;
    }
}
