/*
 * Named int codes 1 to 7 for content categories; the annotation is retained only in source, so
 * nothing reads it at runtime.
 */
package com.elterio.enyamusic.common.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface MusicType {

    int TYPE_INFORMATION = 1;// 资讯

    int TYPE_MUSIC = 2;// 音乐

    int TYPE_ALBUM = 3;// 专辑

    int TYPE_COURSE = 4;  // 课程

    int TYPE_DRUM = 5; // 打击乐

    int TYPE_ACCOMPANIMENT = 6; // 伴奏

    int TYPE_DRUM_NEW = 7; // 打击乐节奏谱
}
