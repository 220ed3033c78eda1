/*
 * Serializable event whose cause code is fixed at construction and read through getType; the FROM_
 * constants name the codes.
 */
package com.evrilin.android.common.api.model;

import java.io.Serializable;

/**
 * token变化
 *
 */
public class TokenChangeEvent implements Serializable {
    public static final int FROM_REGISTER = 0;// 原本不存在token
    public static final int FROM_LOGIN = 1;
    public static final int FROM_LOGOUT = 2;
    public static final int FROM_RESET_PWD = 3;

    private int type;

    public TokenChangeEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
