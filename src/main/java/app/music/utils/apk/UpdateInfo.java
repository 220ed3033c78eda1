/*
 * Holder for one update's display texts, download URL, MD5 value and type, which is one of the
 * TYPE_ constants.
 */
package app.music.utils.apk;

public class UpdateInfo {
    public static final String TYPE_NORMAL = "NORMAL";
    public static final String TYPE_FORCE = "FORCE";
    public static final String TYPE_TIPS = "TIPS";

    public String versionTitle; // 版本标题
    public String onlineInfo; // 更新内容
    public String confirmTitle; // 确认标题
    public String type;
    public String downloadUrl;
    public String appMd5;
}
