/*
 * Callbacks an update download drives: setup with an activity, then start, progress, finish or
 * error.
 */
package app.music.utils.apk;

import android.app.Activity;

public interface DownloadListener {

    void init(Activity activity, UpdateCallback callback);

    void showStart();

    void updateProgress(long progress);

    void showFinished(boolean success);

    void showError();
}
