/*
 * Update hooks; DownloadNotifier calls createIntent to build the intent its completion
 * notification opens.
 */
package app.music.utils.apk;

import android.app.Activity;
import android.content.Intent;

public interface UpdateCallback {

    void onDismiss(boolean isForce);

    boolean shouldForceUpdate(boolean isForce);

    void onDownloadStart(Activity activity);

    void onDownloadCancel(Activity activity);

    Intent createIntent(Activity activity);
}
