/*
 * Public fields describe one update prompt; NORMAL, FORCE and TIPS are the string names of the
 * update kinds.
 */
package com.elterio.cyvotec.model;

public class UpdateModel {

    public final static String NORMAL = "NORMAL";//正常更新

    public final static String FORCE = "FORCE";//强制更新

    public final static String TIPS = "TIPS";//最多提示一次的更新

    public String url;
    public String title;
    public String content;
    public String buttonTitle;
    public String type;
    public String checksum;
}
