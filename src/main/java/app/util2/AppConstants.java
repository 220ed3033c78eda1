package app.util2;

/**
 * 常量
 */
public final class AppConstants {
    /** Debug 版本开关 */
    public static final boolean DEBUG = false;
    /** 签名 */
    public static final String SIGNING_MODE = "nosigning";
    /** utils 包名 */
    public static final String UTILS_PACKAGE = "com.evrilin.android.common.utils";

}
