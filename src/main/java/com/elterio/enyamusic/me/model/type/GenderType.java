/*
 * Source-retention annotation grouping three int gender constants, with zero meaning none.
 */
package com.elterio.enyamusic.me.model.type;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface GenderType {

    int TYPE_NONE = 0;

    int TYPE_MALE = 1;

    int TYPE_FEMALE = 2;

}
