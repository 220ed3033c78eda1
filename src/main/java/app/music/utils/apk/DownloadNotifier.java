/*
 * Shows an update download's state as one system notification, reusing a single id so each post
 * replaces the previous one. init must run before any other call, because it stores the activity
 * and callback and sets up the notification manager, plus a low-importance channel on Android O
 * and later. showStart and updateProgress post ongoing progress notifications, and updateProgress
 * drops calls that repeat the last value or arrive within 300 ms of the last post. showFinished
 * and showError post final notifications that open an intent when tapped.
 */
package app.music.utils.apk;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.elterio.cyvotec.R;
import com.elterio.cyvotec.activity.SplashActivity;

import androidx.core.app.NotificationCompat;

import java.util.Random;

public class DownloadNotifier implements DownloadNotifierBase {

    private NotificationManager notificationManager;
    private Activity activity;
    private UpdateCallback callback;

    private final String channelId = "update";
    private final String channelName = "update channel";

    private long lastNotifyTime = 0;
    private int lastProgress = -1;
    /**
     * Random id in 0–999, fixed for this instance, so every notification it posts replaces the one
     * before.
     */
    private int notificationId = new Random().nextInt(1000);

    /**
     * Without an intent the notification is ongoing and cannot be swiped away. With an intent,
     * tapping opens it and dismisses the notification. setOnlyAlertOnce keeps repeat posts under
     * the same id silent after the first.
     */
    private Notification buildNotification(String title, int progress, Intent intent, boolean isDownloading) {

        NotificationCompat.Builder builder = new NotificationCompat.Builder(activity, channelId);
        builder.setSmallIcon(R.drawable.push_23).setLargeIcon(BitmapFactory.decodeResource(activity.getResources(), R.drawable.push))
               .setAutoCancel(false)
               .setOngoing(true)
               .setOnlyAlertOnce(true);
        // attach the target intent if one is given
        if (intent != null) {
            // Request code 0 with FLAG_UPDATE_CURRENT reuses a matching existing pending intent
            // and replaces its extras, rather than creating a new one.
            PendingIntent pendingIntent = PendingIntent.getActivity(activity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setAutoCancel(true).setContentIntent(pendingIntent);
        }

        if (isDownloading) {
            // The bar is out of 100 and the value is appended to the title, e.g. progress 42 gives
            // the title followed by "42%".
            builder.setProgress(100, progress, false).setContentTitle(title + progress + "%");
        } else {
            builder.setContentTitle(title);
        }

        return builder.build();
    }

    @Override
    public void init(Activity activity, final UpdateCallback callback) {
        this.activity = activity;
        this.callback = callback;

        notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // IMPORTANCE_LOW lets the frequent progress posts appear without sound.
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    @Override
    public void showStart() {
        Notification startNotification = buildNotification(activity.getString(R.string.notification_download_start), 0, null, true);
        notificationManager.notify(notificationId, startNotification);
    }

    @Override
    public void updateProgress(long current) {
        long currentTime = System.currentTimeMillis();
        // The first call always passes, since lastProgress starts at -1 and lastNotifyTime at 0.
        // Example: value 10 is posted at t=0, value 11 at t=200 is skipped, and value 11 at t=350
        // is posted.
        if (current == lastProgress || Math.abs(currentTime - lastNotifyTime) < 300) {
            return;
        }

        lastNotifyTime = currentTime;
        // The value is narrowed to int and shown as a percentage of 100.
        lastProgress = (int) current;
        Notification progressNotification = buildNotification(activity.getString(R.string.notification_download), (int) current, null, true);
        notificationManager.notify(notificationId, progressNotification);
    }

    @Override
    public void showFinished(boolean success) {
        // Cancelling first makes the completion post a fresh notification, so it can alert despite
        // setOnlyAlertOnce.
        notificationManager.cancel(notificationId);
        Notification endNotification = buildNotification(activity.getString(R.string.notification_download_end), 100, callback.createIntent(activity), false);
        notificationManager.notify(notificationId, endNotification);
    }

    @Override
    public void showError() {
        // Tapping the error notification starts SplashActivity as a launcher entry.
        Intent errorIntent = new Intent(activity, SplashActivity.class);
        errorIntent.setAction(Intent.ACTION_MAIN);
        errorIntent.addCategory(Intent.CATEGORY_LAUNCHER);

        Notification errorNotification = buildNotification(activity.getString(R.string.notification_download_error), 0, errorIntent, false);
        notificationManager.notify(notificationId, errorNotification);
    }
}
