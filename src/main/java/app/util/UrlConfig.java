/*
 * Holds service addresses and build settings as public static fields. The string fields are not
 * final, so any code can reassign them at run time, while retryCount and pageSize are fixed
 * constants.
 */
package app.util;

public class UrlConfig {
    public static String baseUrl = "https://gateway.vendor.example";
    public static String h5BaseUrl = "https://h5.vendor.example";
    public static String shopUrl = "https://detail.tmall.com/item.htm?id=100000000000";
    public static String mediaUrl = "";
    public static String imageUrl = "";
    public static String shareUrl = "";
    public static String downloadUrl = "";
    // build channel name
    public static String CHANNEL = "";

    public static final int retryCount = 5;

    public static final int pageSize = 20;

}
