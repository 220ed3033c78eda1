package com.elterio.enyamusic.common.model.type;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 功能描述：文件类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface MusicFileType {
    /**
     * 乐谱文件
     */
    int TYPE_XMl = 0x1;
    /**
     * 图片
     */
    int TYPE_PIC = 0x2;
    /**
     * pdf
     */
    int TYPE_PDF = 0x3;
    /**
     * 文本
     */
    int TYPE_TEXT = 0x4;
    /**
     * 演奏
     */
    int TYPE_YANZOU = 0x5;
    /**
     * 弹唱
     */
    int TYPE_NEW_TANCHANG = 900;
    /**
     * 和弦
     */
    int TYPE_NEW_TANCHANG_HEXIAN = 901;
    /**
     * 自动伴奏
     */
    int TYPE_NEW_TANCHANG_AUTO = 902;
    /**
     * 技术练习
     */
    int TYPE_NEW_TANCHANG_JISHU = 903;
}
