/*
 * Source-retention annotation listing four int verification-code purposes, numbered 1 to 4. The
 * annotation itself is dropped at compile time.
 */
package com.elterio.enyamusic.me.model.type;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface VerifyCodeType {

    int TYPE_LOGIN_REGISTER = 1;

    int TYPE_FORGOT_PWD = 2;

    int TYPE_UPDATE_PHONE = 3;

    int TYPE_AUTH_LOGIN_BIND_PHONE = 4;

}
