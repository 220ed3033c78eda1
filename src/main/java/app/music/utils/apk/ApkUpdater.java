/*
 * Coordinates an in-app APK update as a singleton registered on the EventBus. startUpdate records
 * the download URL, the expected MD5 and a cache-directory file path, then hands itself to the two
 * notifier listeners. The dialog drives it back through the UpdateCallback methods to start a
 * download, check an already downloaded file or launch the installer. Download events arrive on
 * the main thread and are fanned out to the listeners. startUpdate must run before the callback
 * methods, since they build a File from apkPath.
 */
package app.music.utils.apk;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.elterio.cyvotec.R;
import com.elterio.cyvotec.utils.apk.ApkDownloadingEvent;

import app.util2.EventBus;
import app.util2.ErrorReporter;
import app.util2.FileUtils2;
import app.util2.Logger;
import app.util2.NetworkUtils2;
import app.util2.ToastUtils;

import java.io.File;
import java.io.IOException;

import org.greenrobot.eventbus.ThreadMode;

public class ApkUpdater implements UpdateCallback {

    private ApkDownloader downloader;
    private File apkFile;
    private String apkPath;
    private ForceUpdateNotifier listener;
    private DownloadNotifierBase silentListener;
    private String downloadUrl;
    /**
     * Set true on START events and false on SUCCESS or FAILURE events; separate from the
     * downloader's own flag.
     */
    private boolean downloading = false;
    /**
     * Set by each onDismiss call. When true, the silent listener is given no progress or results.
     */
    private boolean silent;
    private String md5;

    private ApkUpdater() {
        try {
            // A registration failure is only logged, and the instance then receives no events.
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            Logger.logWarn(ApkUpdater.class, e.toString());
        }
    }

    /**
     * A file passes only if it exists, an expected MD5 was supplied, and its hash matches ignoring
     * case. With showError set, a mismatch or a missing MD5 also shows a toast and reports an
     * error. A missing file fails quietly.
     */
    private boolean verifyApk(File file, boolean showError) {
        if (file.exists()) {
            if (md5 != null && calculateMd5(file).equalsIgnoreCase(md5)) {
                return true;
            }

            if (showError) {
                ToastUtils.show("文件md5校验异常，请稍后再试");
                ErrorReporter.report(new Exception("文件md5校验异常，请稍后再试"));
            }
            return false;
        } else {
            return false;
        }
    }

    private String calculateMd5(File file) {
        String md5 = FileUtils2.calculateMd5(file);
        Logger.logWarn("升级包的md5值 " + md5);
        return md5;
    }

    private static ApkUpdater instance;

    public static ApkUpdater getInstance() {
        if (null == instance) {
            instance = new ApkUpdater();
        }

        return instance;
    }

    private void makeExecutable(File apkFile) {
        if (null != apkFile) {
            try {
                // Runs chmod 755 on the parent directory and on the file; any failure is
                // swallowed.
                Runtime.getRuntime().exec("chmod 755 " + apkFile.getParentFile().getAbsolutePath() + "/");
                Runtime.getRuntime().exec("chmod 755 " + apkFile.getAbsolutePath());
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onDismiss(boolean silent) {
        this.silent = silent;
        if (null == downloader) {
            downloader = new ApkDownloader();
        }
        //先删除旧文件
        apkFile = new File(apkPath);
        makeExecutable(apkFile);
        try {
            if (apkFile.exists()) {
                apkFile.delete();
            }
            apkFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (null != apkFile) {
            downloader.download(downloadUrl, apkFile);
        }
    }

    @Override
    public boolean shouldForceUpdate(boolean showError) {
        apkFile = new File(apkPath);
        makeExecutable(apkFile);

        return verifyApk(apkFile, showError);
    }

    @Override
    public void onDownloadStart(Activity activity) {
        // Starts a silent download only when the network type is Wi-Fi; on other networks nothing
        // happens.
        if (NetworkUtils2.getNetworkType(activity).equals(NetworkUtils2.NETWORK_WIFI)) {
            onDismiss(true);
        }
    }

    @Override
    public void onDownloadCancel(final Activity activity) {
        Logger.logInfo("alex 开始安装");
        if (apkFile != null) {
            if (verifyApk(apkFile, true)) {
                makeExecutable(apkFile);
                activity.startActivity(createIntent(activity));
            } else {
                Logger.logInfo("alex 这里异常了");
            }
        }
    }

    @Override
    public Intent createIntent(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From API 24 the file is shared through a FileProvider content URI with read permission
        // granted, because plain file URIs cannot be handed to other apps there. Older versions
        // use the file URI directly.
        if (Build.VERSION.SDK_INT >= 24) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri apkUri = FileProvider.getUriForFile(activity, activity.getString(R.string.provide_name), apkFile);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        return intent;
    }

    public void release() {
        if (null != downloader) {
            downloader.cancel();
        }
        if (null != listener) {
            listener = null;
        }
        if (null != silentListener) {
            silentListener = null;
        }
        // Because the singleton is cleared after unregistering, the next getInstance builds a new
        // instance that registers again.
        EventBus.getDefault().unregister(this);
        instance = null;
    }

    /**
     * Calls the dialog's dismiss, which forgets its activity and view state; dismissUi instead
     * hides the dialog through cancel.
     */
    public void pauseUi() {
        if (null != listener) {
            listener.dismiss();
        }
    }

    public void dismissUi() {
        if (null != listener) {
            listener.cancel();
        }
    }

    public void setListeners(ForceUpdateNotifier listener, DownloadNotifierBase silentListener) {
        this.listener = listener;
        this.silentListener = silentListener;
    }

    public boolean isDownloading() {
        return downloading;
    }

    public boolean isUiShowing() {
        return null != listener && listener.isShowing();
    }

    //------------------------------------------------------------------------------------------------
    //  handle async event of  DownloadEvent
    //------------------------------------------------------------------------------------------------

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ApkDownloadingEvent event) {
        // Events are posted from the OkHttp callback thread, but ThreadMode.MAIN delivers them
        // here on the main thread, so listeners can touch views. The main listener gets every
        // state. The silent listener gets them only when the last download was not started
        // silently.
        switch (event.state) {
            case DOWNLOAD_STATE_START:
                downloading = true;
                if (null != listener) {
                    listener.showStart();
                }
                if (!silent) {
                    if (null != silentListener) {
                        silentListener.showStart();
                    }
                }
                break;
            case DOWNLOAD_STATE_ONGOING:
                if (null != listener) {
                    listener.updateProgress(event.progress);
                }
                if (!silent) {
                    if (null != silentListener) {
                        silentListener.updateProgress(event.progress);
                    }
                }
                break;
            case DOWNLOAD_STATE_SUCCESS:
                downloading = false;
                if (null != listener) {
                    listener.showFinished(silent);
                }
                if (!silent) {
                    if (null != silentListener) {
                        silentListener.showFinished(silent);
                    }
                }
                break;
            case DOWNLOAD_STATE_FAILURE:
                downloading = false;
                if (null != listener) {
                    listener.showError();
                }
                if (!silent) {
                    if (null != silentListener) {
                        silentListener.showError();
                    }
                }
                break;
        }
    }

    public void startUpdate(Activity owner, String title, String message, boolean forced, boolean allowCancel, String installLinkUrl, String linkText, String md5) {
        this.md5 = md5;
        this.downloadUrl = installLinkUrl;
        // The APK path is the app cache directory plus a file name taken from resources.
        this.apkPath = owner.getCacheDir() + "/" + owner.getString(R.string.apk_name);
        // Listeners must be supplied through setListeners beforehand; without them no UI is shown
        // for the update.
        if (listener != null) {
            // Passes the singleton rather than this; it is the same object when reached through
            // getInstance.
            listener.init(owner, instance);
            listener.show2(title, message, forced, allowCancel, installLinkUrl, linkText);
        }

        if (silentListener != null) {
            silentListener.init(owner, instance);
        }

    }
}
