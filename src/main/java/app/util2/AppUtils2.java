/*
 * Static helpers for text checks, phone and duration formatting, date parsing, clipboard and
 * keyboard access, notification state and click debouncing. The date helpers all share two formats
 * created once in the static block. Most methods catch any exception, log it and return a
 * fallback: false, 0, an empty string, or the input unchanged. isValidMobile runs its input
 * through normalizePhone before matching. isDoubleClick keeps the last accepted click time in a
 * static field between calls. The notification checks go through the support library or through
 * reflection on platform classes.
 */
package app.util2;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

import androidx.core.app.NotificationManagerCompat;

public class AppUtils2 {
    /**
     * Shared by parseDateTime, formatDateTime and isInTimeRange; its pattern yyyy-MM-dd HH:mm:ss
     * is set in the static block at the end of the class.
     */
    private static final SimpleDateFormat dateTimeFormat;
    private static final SimpleDateFormat dateFormat;
    /**
     * Millis of the last click isDoubleClick accepted; it starts at 0, so the first call is never
     * reported as a double click.
     */
    private static long lastClickTime;
    private static final String CHECK_OP_NO_THROW = "checkOpNoThrow";
    private static final String OP_POST_NOTIFICATION_FIELD = "OP_POST_NOTIFICATION";
    
    public static boolean isOldSdk() {
        // True for SDK 18 and lower.
        return Build.VERSION.SDK_INT <= 18;
    }
    
    /**
     * Counts chars from U+4E00 to U+9FA5 inclusive and skips all others; for example "ab中文" with a
     * count of 2 gives true. Null or empty text returns false even when the required count is 0.
     */
    public static boolean hasMinChineseChars(final String s, final int chineseCharacterCount) {
        if (TextUtils.isEmpty(s)) {
            return false;
        }
        int count = 0;
        for (int i = 0, len = s.length(); i < len; ++i) {
            final char c = s.charAt(i);
            if (c >= '\u4E00') {
                if (c <= '\u9FA5') {
                    ++count;
                }
            }
        }
        return count >= chineseCharacterCount;
    }
    
    /**
     * Accepts only chars from 0x20 to 0x7E, so a tab, a newline or any non-ASCII char makes the
     * result false, as does null or empty text.
     */
    public static boolean isPrintableAscii(final String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        for (int i = 0, len = text.length(); i < len; ++i) {
            final char c = text.charAt(i);
            if (c <= '\u001f' || c >= '\u007f') {
                return false;
            }
        }
        return true;
    }
    
    /**
     * A missing service or any other failure is logged, not thrown.
     */
    public static void copyToClipboard(final Context context, final String s) {
        try {
            ((ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE)).setText(s);
        }
        catch (Exception e) {
            Logger.logError(AppUtils2.class, (Throwable)e);
        }
    }
    
    /**
     * Strips dashes and spaces, then tests three prefixes in order. "+86 138-0000-0000" becomes
     * "+8613800000000", fails the "86" and "086" tests, and loses "+86" to give "13800000000".
     * Null input throws inside the try and comes back as null.
     */
    public static String normalizePhone(String phoneNumber) {
        try {
            phoneNumber = phoneNumber.replaceAll("-", "");
            phoneNumber = phoneNumber.replaceAll(" ", "");
            if (phoneNumber.startsWith("86")) {
                phoneNumber = phoneNumber.substring(2);
            }
            if (phoneNumber.startsWith("086")) {
                phoneNumber = phoneNumber.substring(3);
            }
            if (phoneNumber.startsWith("+86")) {
                phoneNumber = phoneNumber.substring(3);
            }
        }
        catch (Exception e) {
            Logger.logError(DeviceInfo.class, (Throwable)e);
        }
        return phoneNumber;
    }
    
    /**
     * Turns milliseconds into mm:ss, padding each part to two digits, with minutes not capped at
     * 60. For example, 125000 gives 2 minutes and 5 seconds, so "02:05", and 6000000 gives
     * "100:00".
     */
    public static String formatDuration(final int duration) {
        String result = "";
        try {
            String minute = "" + duration / 1000 / 60;
            String second = "" + duration / 1000 % 60;
            if (Integer.parseInt(second) < 10) {
                second = "0" + second;
            }
            else {
                second = second + "";
            }
            if (Integer.parseInt(minute) < 10) {
                minute = "0" + minute;
            }
            result = minute + ":" + second;
        }
        catch (Exception e) {
            Logger.logError(e);
        }
        return result;
    }
    
    /**
     * Empty or null input skips encoding, and null then becomes an empty string; the one-argument
     * URLEncoder form uses the platform default charset.
     */
    public static String urlEncode(String url) {
        if (!TextUtils.isEmpty(url)) {
            url = URLEncoder.encode(url);
        }
        return (url == null) ? "" : url;
    }
    
    /**
     * Parses with the shared format in the default time zone; any failure, including null text,
     * returns 0.
     */
    public static long parseDateTime(final String text) {
        try {
            final Date date = AppUtils2.dateTimeFormat.parse(text);
            return date.getTime();
        }
        catch (Exception e) {
            Logger.logError(e);
            return 0L;
        }
    }
    
    /**
     * Formats in the default time zone; any error gives an empty string.
     */
    public static String formatDateTime(final long millis) {
        try {
            return AppUtils2.dateTimeFormat.format(new Date(millis));
        }
        catch (Exception e) {
            Logger.logError(e);
            return "";
        }
    }
    
    /**
     * Same as formatDateTime but with the date-only yyyy-MM-dd pattern.
     */
    public static String formatDate(final long millis) {
        try {
            return AppUtils2.dateFormat.format(new Date(millis));
        }
        catch (Exception e) {
            Logger.logError(e);
            return "";
        }
    }
    
    /**
     * Does nothing when no view has focus; the focused view's window token tells the input method
     * which window to hide from.
     */
    public static void hideKeyboard(final Activity activity) {
        try {
            final InputMethodManager imm = (InputMethodManager)activity.getSystemService("input_method");
            if (activity.getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
            }
        }
        catch (Exception ex) {
            Logger.logError(AppUtils2.class, (Throwable)ex);
        }
    }
    
    // Replaces the cached notification service with a proxy that ignores every call
    public static void blockNotificationService(final Context context) {
        // getService is invoked first so the manager has built and cached its service before
        // sService is read over. Any reflection failure is logged and leaves the service
        // untouched, because the field is set last.
        try {
            final NotificationManager notificationManager = (NotificationManager)context.getSystemService("notification");
            final Method getService = NotificationManager.class.getDeclaredMethod("getService", (Class<?>[])new Class[0]);
            getService.setAccessible(true);
            getService.invoke(notificationManager, new Object[0]);
            // The proxy implements the hidden INotificationManager interface, loaded by name
            // through the context's class loader, and its handler returns null for every method.
            final Object proxy = Proxy.newProxyInstance(context.getClass().getClassLoader(), new Class[] { Class.forName("android.app.INotificationManager") }, new InvocationHandler() {
                @Override
                public Object invoke(final Object o, final Method method, final Object[] array) throws Throwable {
                    return null;
                }
            });
            final Field field = NotificationManager.class.getDeclaredField("sService");
            field.setAccessible(true);
            field.set(notificationManager, proxy);
        }
        catch (Exception e) {
            Logger.logError(e);
        }
    }
    
    /**
     * Both bounds use the shared yyyy-MM-dd HH:mm:ss format, and the range is inclusive at both
     * ends; a null bound or a parse error returns false.
     */
    public static boolean isInTimeRange(final String startTimeString, final String endTimeString) {
        if (startTimeString != null) {
            if (endTimeString != null) {
                try {
                    Logger.logInfo("robin 开始的时间 " + startTimeString + " 结束的时间 " + endTimeString);
                    final long serverTime = System.currentTimeMillis();
                    final long startTime = AppUtils2.dateTimeFormat.parse(startTimeString).getTime();
                    final long endTime = AppUtils2.dateTimeFormat.parse(endTimeString).getTime();
                    Logger.logInfo("robin 当前的时间戳 " + serverTime + " 开始的时间戳 " + startTime + "  结束的时间戳  " + endTime);
                    return serverTime <= endTime && serverTime >= startTime;
                }
                catch (Exception e) {
                    Logger.logError(e);
                    return false;
                }
            }
        }
        return false;
    }
    
    // True when called again within 400 ms of the last accepted call
    public static boolean isDoubleClick() {
        final long now = System.currentTimeMillis();
        final long timespan = now - AppUtils2.lastClickTime;
        // A zero or negative gap counts as a new click. A rejected call leaves lastClickTime
        // alone, so the window runs from the last accepted click. With an accepted click at 1000,
        // a tap at 1300 is rejected and a tap at 1600 (gap 600) is accepted.
        if (0L < timespan && timespan < 400L) {
            return true;
        }
        AppUtils2.lastClickTime = now;
        return false;
    }
    
    public static boolean isInDownloaderProcess(final Context context) {
        try {
            String process = null;
            // The name comes from AppUtils.getCurrentProcessName, and any name containing
            // "filedownloader" matches.
            process = AppUtils.getCurrentProcessName(context);
            return process != null && process.contains("filedownloader");
        }
        catch (Exception e) {
            Logger.logError(e);
            return false;
        }
    }
    
    public static boolean isValidMobile(final String phoneNumber) {
        // Normalizing first lets "+86 138-0000-0000" pass; the pattern needs exactly 11 digits
        // starting with 1, and a null from normalizePhone gives false.
        final String normalizedPhoneNumber = normalizePhone(phoneNumber);
        return normalizedPhoneNumber != null && Pattern.compile("^1[0-9]{10}$").matcher(normalizedPhoneNumber).matches();
    }
    
    public static boolean isNotificationEnabled(final Context context) {
        boolean enabled = false;
        try {
            // Any exception from the support library is printed, and notifications are then
            // reported as disabled.
            enabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return enabled;
    }
    
    public static boolean isNullOrEmpty(final String s) {
        // Whitespace-only strings count as non-empty.
        return s == null || s.equals("");
    }
    
    public static boolean isPhoneLength(final String data) {
        // Passes 11 as both bounds to StringUtils.isLengthBetween.
        return StringUtils.isLengthBetween(data, 11, 11);
    }
    
    /**
     * isPasswordLength and isPhoneLength pass their bounds as literals, so changing these
     * constants alone does not change those checks.
     */
    public static final int minPasswordLength = 6;
    private static final int phoneLength = 11;
    private static final int maxPasswordLength = 20;
    
    public static boolean isPasswordLength(final String data) {
        return StringUtils.isLengthBetween(data, 6, 20);
    }
    
    /**
     * Returns true on SDK 18 and lower and whenever reflection fails, so only a successful check
     * can report the op as not allowed. The op code is read from the OP_POST_NOTIFICATION field
     * and passed with the app uid and package to checkOpNoThrow, and the result must equal
     * MODE_ALLOWED.
     */
    public static boolean isNotificationOpsAllowed(final Context context) throws Exception {
        if (Build.VERSION.SDK_INT > 18) {
            try {
                final AppOpsManager appOps = (AppOpsManager)context.getSystemService("appops");
                final ApplicationInfo appInfo = context.getApplicationInfo();
                final String pkg = context.getApplicationContext().getPackageName();
                final int uid = appInfo.uid;
                final Class appOpsClass = Class.forName(AppOpsManager.class.getName());
                final Method checkOp = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
                final Field op = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");
                final int value = (int)checkOp.invoke(appOps, op.get(Integer.class), uid, pkg);
                return value == AppOpsManager.MODE_ALLOWED;
            }
            catch (Exception e) {
                Logger.logError(AppUtils2.class, "fail to invoke sys notification switch", (Throwable)e);
            }
        }
        return true;
    }
    
    public static boolean isProxySet() {
        try {
            final String host = System.getProperty("http.proxyHost");
            final String portStr = System.getProperty("http.proxyPort");
            // A missing port becomes -1; a non-numeric port throws, and the catch reports false.
            final int port = Integer.parseInt((portStr != null) ? portStr : "-1");
            return !TextUtils.isEmpty(host) && port != -1;
        }
        catch (Exception e) {
            Logger.logError(e);
            return false;
        }
    }
    
    static {
        // Both formats use the default locale, and the same instances serve every caller of the
        // date helpers.
        dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    }
}
