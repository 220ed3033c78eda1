/*
 * Builds the app-notification settings intent, with this app's package name as an extra, and
 * starts it from the given activity; the private constructor leaves only the static helper.
 */
package common.ui.utils.notification;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

/** Opens the system notification settings page of this app. */
public final class NotificationSettings {
    private NotificationSettings() {
    }

    public static void open(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName()));
    }
}
