/*
 * Reports device facts: free internal storage, OS and SDK versions, CPU data from CpuInfo, screen
 * metrics, debug and layout flags, and identifiers. getUdid and getImei cache their value in a
 * static field and persist it through DataStoreUtils, so it is computed once and reused on later
 * launches. getUdid falls back to getDeviceUuid, which builds a name-based UUID from ANDROID_ID or
 * the telephony device id, or else a random one. Most lookups catch exceptions, log them and
 * return a fallback such as -1, false, true or an empty string.
 */
package app.util2;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.evrilin.android.common.utils.DataStoreUtils;

import java.io.File;
import java.util.UUID;

public class DeviceInfo
{
    /**
     * 400 * 1024 * 1024 = 419430400 bytes, which fits in an int before widening to long.
     */
    private static final long minFreeStorage = 400 * 1024 * 1024;
    
    /**
     * A failure to read storage counts as enough, so false comes only from a successful read below
     * minFreeStorage.
     */
    public static boolean hasEnoughStorage(final Context context) {
        try {
            if (minFreeStorage > getAvailableStorage()) {
                return false;
            }
        }
        catch (Exception e) {
            Logger.logError(e);
        }
        return true;
    }
    
    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }
    
    public static String getOsRelease() {
        return Build.VERSION.RELEASE;
    }
    
    public static long getAvailableStorage() {
        // Reads the data directory's file system, not external storage.
        final File sdcardDir = Environment.getDataDirectory();
        final StatFs sf = new StatFs(sdcardDir.getPath());
        final long blockSize = sf.getBlockSize();
        final long availCount = sf.getAvailableBlocks();
        // Free bytes are available blocks times block size in long arithmetic; for example, 1000
        // blocks of 4096 bytes give 4096000.
        return availCount * blockSize;
    }
    
    public static int getCpuFreq() {
        try {
            final int freq = CpuInfo.getCpuFreq();
            Logger.logWarn("CPU Freq:  " + freq);
            return freq;
        }
        catch (Exception e) {
            Logger.logError(e);
            return -1;
        }
    }
    
    public static int getCpuCount() {
        try {
            final int cnt = CpuInfo.getCpuCount();
            Logger.logWarn("CPU Count: " + cnt);
            return cnt;
        }
        catch (Exception e) {
            Logger.logWarn("CPU Count: Failed.");
            return -1;
        }
    }
    
    public static String getUserAgent() {
        // For example, model X1 on SDK 30 gives "X1:android:30".
        return getModel() + ":" + "android" + ":" + getSdkInt();
    }
    
    public static String getModel() {
        return Build.MODEL;
    }
    
    // Uses ANDROID_ID unless it has the fixed value below, then the telephony device id, else a random UUID
    public static UUID getDeviceUuid(final Context context) {
        final String androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
        try {
            // A null ANDROID_ID fails this equals test and then throws on getBytes, so the catch
            // returns a random UUID.
            if (!"9774d56d682e549c".equals(androidId)) {
                return UUID.nameUUIDFromBytes(androidId.getBytes("utf8"));
            }
            final String telDeviceId = ((TelephonyManager)context.getSystemService("phone")).getDeviceId();
            // A random UUID differs on every call; only getUdid's persisted copy keeps the id
            // stable.
            return (telDeviceId != null) ? UUID.nameUUIDFromBytes(telDeviceId.getBytes("utf8")) : UUID.randomUUID();
        }
        catch (Exception e) {
            Logger.logError(DeviceInfo.class, "fail to generate uuid", (Throwable)e);
            return UUID.randomUUID();
        }
    }
    
    private static String imei;
    private static final String imeiKey = "IMEI_KEY";
    
    /**
     * Looks in the static cache, then the stored IMEI_KEY value, then the telephony device id,
     * which is saved back. Failures are logged, and a null or empty result ends as "", so the
     * return value is never null.
     */
    public static String getImei(final Context context) {
        try {
            if (AppUtils2.isNullOrEmpty(DeviceInfo.imei)) {
                final DataStoreUtils ds = DataStoreUtils.INSTANCE;
                DeviceInfo.imei = ds.getString("IMEI_KEY", "");
                if (AppUtils2.isNullOrEmpty(DeviceInfo.imei)) {
                    DeviceInfo.imei = ((TelephonyManager)context.getSystemService("phone")).getDeviceId();
                    ds.putString("IMEI_KEY", DeviceInfo.imei);
                }
            }
        }
        catch (Exception e) {
            Logger.logError(DeviceInfo.class, (Throwable)e);
        }
        if (TextUtils.isEmpty(DeviceInfo.imei)) {
            DeviceInfo.imei = "";
        }
        return DeviceInfo.imei;
    }
    
    public static String getManufacturer() {
        try {
            return Build.MANUFACTURER;
        }
        catch (Exception e) {
            Logger.logError(e);
            return "";
        }
    }
    
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }
    
    public static boolean isLandscape(final Context context) {
        final DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Square screens count as portrait, since width must strictly exceed height.
        return dm.widthPixels > dm.heightPixels;
    }
    
    public static int getScreenHeight(final Context context) {
        final Resources resources = context.getResources();
        final DisplayMetrics dm = resources.getDisplayMetrics();
        return dm.heightPixels;
    }
    
    public static String getScreenSize(final Context context) {
        // For example, 1080 by 2340 pixels gives "1080*2340".
        return context.getResources().getDisplayMetrics().widthPixels + "*" + context.getResources().getDisplayMetrics().heightPixels;
    }
    
    public static int getScreenWidth(final Context context) {
        final Resources resources = context.getResources();
        final DisplayMetrics dm = resources.getDisplayMetrics();
        return dm.widthPixels;
    }
    
    public static String getSdkVersionString() {
        return Build.VERSION.SDK;
    }
    
    private static String udid;
    private static final String udidKey = "UDID_KEY";
    
    public static String getUdid(final Context context) {
        // There is no try block, so an exception from DataStoreUtils or getDeviceUuid reaches the
        // caller. Once stored under UDID_KEY, the same id is read back on later launches.
        if (AppUtils2.isNullOrEmpty(DeviceInfo.udid)) {
            final DataStoreUtils ds = DataStoreUtils.INSTANCE;
            DeviceInfo.udid = ds.getString("UDID_KEY", "");
            if (AppUtils2.isNullOrEmpty(DeviceInfo.udid)) {
                DeviceInfo.udid = getDeviceUuid(context).toString();
                if (AppUtils2.isNullOrEmpty(DeviceInfo.udid)) {
                    DeviceInfo.udid = UUID.randomUUID().toString();
                }
                ds.putString("UDID_KEY", DeviceInfo.udid);
            }
        }
        return DeviceInfo.udid;
    }
    
    public static boolean isDebuggable(final Context context) {
        try {
            // Tests bit 0x2 of the application flags; any failure reads as false.
            return (context.getApplicationInfo().flags & 0x2) != 0x0;
        }
        catch (Exception e) {
            Logger.logError(DeviceInfo.class, (Throwable)e);
            return false;
        }
    }
    
    public static boolean isLargeScreen(final Context context) {
        try {
            // Keeps the low four bits of screenLayout and accepts values of 3 or more.
            int size = context.getResources().getConfiguration().screenLayout;
            size &= 0xF;
            return size >= 3;
        }
        catch (Exception e) {
            Logger.logError(e);
            return false;
        }
    }
}
