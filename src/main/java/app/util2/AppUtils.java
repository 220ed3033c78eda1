/*
 * Static helpers that ask the package manager and activity manager about this app, its running
 * process and other installed packages. Two instance methods save and read a version string
 * through DataStoreUtils under a fixed key. The package lookups catch errors and return 0, an
 * empty string or false instead of throwing.
 */
package app.util2;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.evrilin.android.common.utils.DataStoreUtils;

import java.util.ArrayList;
import java.util.List;

public class AppUtils {
    /**
     * This is an instance field, so getSavedVersion and saveVersion need an AppUtils object.
     */
    private final String VERSION_KEY = "APP_VERSION_KEY";

    /**
     * Hashes only the first signing certificate. A result of 0 also stands for a failed lookup or
     * a missing signature, so it cannot be told apart from a real hash of 0.
     */
    public static int getSignatureHash(Context context) {
        PackageManager localPackageManager = context.getPackageManager();
        try {
            PackageInfo pi = localPackageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (pi != null && pi.signatures != null && pi.signatures.length > 0) {
                return pi.signatures[0].hashCode();
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns an empty string when the lookup fails. versionName itself can be null if the
     * manifest declares none.
     */
    public static String getVersionName(Context context) {
        String version = "";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * Builds one AppInfo per package returned. The label comes from loadLabel, which reads each
     * app's resources, so the time taken grows with the number of packages.
     */
    public static ArrayList<AppInfo> getInstalledApps(Context context) {
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        ArrayList<AppInfo> appList = new ArrayList<>();
        for (PackageInfo packageInfo : packages) {
            AppInfo appInfo = new AppInfo();
            appInfo.appName = packageInfo.applicationInfo.loadLabel(pm).toString();
            appInfo.packageName = packageInfo.packageName;
            appInfo.versionName = packageInfo.versionName;
            appInfo.versionCode = packageInfo.versionCode;
            appList.add(appInfo);
        }
        return appList;
    }

    /**
     * Scans the running processes for this pid and, until one with a non-empty name is found,
     * sleeps 100 ms and scans again. It returns only once a name is found. An interrupt is printed
     * and polling carries on.
     */
    public static final String getCurrentProcessName(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        String processName = null;
        while (true) {
            for (ActivityManager.RunningAppProcessInfo appInfo : activityManager.getRunningAppProcesses()) {
                if (appInfo.pid == android.os.Process.myPid()) {
                    processName = appInfo.processName;
                    break;
                }
            }
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only the process named exactly after the package counts. A process named like
     * "package:remote" gives false.
     */
    public static boolean isMainProcess(Context context) {
        return context.getPackageName().equals(getCurrentProcessName(context));
    }

    /**
     * Any exception, including the one for a package that is not installed, is logged and results
     * in false.
     */
    public static boolean isAppInstalled(Context context, String pkname) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(pkname, 0);
            if (packageInfo != null)
                return true;
        } catch (Exception ex) {
            Logger.logError(ex);
        }

        return false;
    }

    /**
     * Returns an empty string when nothing has been saved.
     */
    public String getSavedVersion() {
        return DataStoreUtils.INSTANCE.getString(VERSION_KEY, "");
    }

    public void saveVersion(String versionName) {
        DataStoreUtils.INSTANCE.putString(VERSION_KEY, versionName);
    }

    public static class AppInfo {
        public String appName;
        public String packageName;
        public String versionName;
        public int versionCode;
    }
}
