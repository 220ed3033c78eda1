package app.util2;

import android.os.Build;

import java.util.Locale;

import app.buildinfo.BuildConfig;

/**
 * Build switches read across the app, from app.buildinfo.BuildConfig and the device.
 */
public final class DebugConfig {

    private DebugConfig() {
    }

    /** Debug build: logging and debug-only paths. */
    public static boolean isDebug() {
        return BuildConfig.DEBUG;
    }

    public static boolean isReleaseBuild() {
        return "release".equals(BuildConfig.BUILD_TYPE);
    }

    /** Debug-only features (test tools) are enabled. */
    public static boolean isEnabled() {
        return BuildConfig.DEBUG || BuildConfig.ENABLE_LOGGING;
    }

    public static boolean isEmulator() {
        return Build.FINGERPRINT != null && (Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.contains("emulator") || Build.FINGERPRINT.contains("robolectric"));
    }

    /** Route requests through the system proxy on an emulator (debug tooling). */
    public static boolean isDebugProxy() {
        return false;
    }

    /** The international build (English UI, no RSA on mail fields); this build is the domestic one. */
    public static boolean isInternational() {
        return false;
    }

    public static boolean isEnglish() {
        return "en".equals(Locale.getDefault().getLanguage());
    }

    public static boolean useBoldFont() {
        return !isInternational();
    }
}
