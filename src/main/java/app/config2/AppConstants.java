/*
 * Holds static app values: a fixed key string, a mutable address string and flag, and an
 * empty-string constant.
 */
package app.config2;

public class AppConstants {

    public static final String configKey = "YOUR_APP_ID";

    public static String REGISTER_SUCCESS_URL = "https://h5.musicapp.example/#/register/success?channel=qpxingqiu";
    public static boolean enabled = false;

    public static final String EMPTY = "";

}
