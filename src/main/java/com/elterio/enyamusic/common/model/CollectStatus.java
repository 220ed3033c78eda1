/*
 * Holds the two int codes for collect status, 1 for no and 2 for yes; the annotation is kept in
 * source only.
 */
package com.elterio.enyamusic.common.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @describe 收藏状态
 */
@Retention(RetentionPolicy.SOURCE)
public @interface CollectStatus {

    int TYPE_NO = 1;

    int TYPE_YES = 2;

}
