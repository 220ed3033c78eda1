/*
 * Posts an ongoing notification that the user cannot clear, and uses it to promote the given
 * Service to the foreground. On API 26 and later it first registers a low-importance channel. That
 * channel's id "demo" must match the id passed to the builder, or the notification has no channel.
 * If the NotificationManager is unavailable, the method returns before startForeground is ever
 * called.
 */
package app.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.elterio.enyamusic.common.R;
import com.elterio.enyamusic.common.activity.BlankActivity;

public class NotificationHelper {

    /**
     * 显示一个前台通知
     */
    public static void showForegroundNotification(Service context) {
        // 创建一个通知通道
        int currentVersion = Build.VERSION.SDK_INT;
        if (currentVersion >= Build.VERSION_CODES.O) {
            String name = "消息通知";
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel channel = new NotificationChannel("demo", name, importance);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (null == notificationManager) {
                return;
            }
            notificationManager.createNotificationChannel(channel);
        }

        // 创建一个通知
        Intent intent = new Intent(context, BlankActivity.class);
        PendingIntent pendingIntent = null;

        // From API 31 a PendingIntent must state its mutability, so FLAG_IMMUTABLE is passed
        // there; older versions pass no flags.
        if (currentVersion >= Build.VERSION_CODES.S) {
            pendingIntent =
                    PendingIntent.getActivity(
                            context,
                            0,
                            intent,
                            PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
        }

        Notification notification = new NotificationCompat.Builder(context, "demo")
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.drawable.push_23)
                .setContentTitle(context.getString(context.getApplicationInfo().labelRes) + " 正在运行")
                .setAutoCancel(false)
                .setCategory("service")
                .setOngoing(true)
                .setPriority(2)
                .build();
        // FLAG_NO_CLEAR is added after build() so that the clear-all action leaves the
        // notification in place, alongside the ongoing flag set above.
        notification.flags |= Notification.FLAG_NO_CLEAR; // 禁止手动移除通知
        // The notification id 10 is fixed, so a repeated call replaces the shown notification
        // instead of adding another.
        context.startForeground(10, notification);
    }
}
