/*
 * Extends DownloadListener with calls to show update details, cancel, dismiss and query
 * visibility.
 */
package app.music.utils.apk;

public interface ForceUpdateNotifier extends DownloadListener {
    void show2(String version, String message, boolean silent, boolean silentFlag, String downloadUrl, String appMd5);

    void cancel();

    boolean isShowing();

    void dismiss();
}
