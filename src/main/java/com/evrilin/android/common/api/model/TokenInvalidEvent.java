/*
 * Serializable event carrying isUserLogin; the no-argument constructor leaves it true, the other
 * sets it.
 */
package com.evrilin.android.common.api.model;

import java.io.Serializable;

/**
 * token无效
 * 用户已经登录在其他设备上
 */
public class TokenInvalidEvent implements Serializable {
    public boolean isUserLogin = true; // 是否已登录

    public TokenInvalidEvent(){

    }

    public TokenInvalidEvent(boolean isUserLogin) {
        this.isUserLogin = isUserLogin;
    }
}
