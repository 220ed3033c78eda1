/*
 * Turns connectivity broadcasts into a status code for the listener given at construction. For
 * each CONNECTIVITY_ACTION intent it fetches the mobile and Wi-Fi NetworkInfo from
 * ConnectivityManager and reports NET_WIFI, NET_MOBILE or NET_NONE; intents with other actions are
 * ignored.
 */
package com.evrilin.android.common.ui.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.util2.Logger;

public class WifiStatusReceiver extends BroadcastReceiver {
    public static final int NET_NONE = -1;
    public static final int NET_MOBILE = 1;
    public static final int NET_WIFI = 0;

    private NetworkListener listener;

    public WifiStatusReceiver(NetworkListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            try {
                ConnectivityManager manager = (ConnectivityManager)
                        context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo mobNetInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo wifiNetInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                // If either lookup returns null, no status is reported for this broadcast.
                if (mobNetInfo != null && wifiNetInfo != null) {
                    boolean mobConn = mobNetInfo.isConnected();
                    boolean wifiConn = wifiNetInfo.isConnected();
                    Logger.logInfo(WifiStatusReceiver.class, "onReceive mobNetInfo   " + mobConn + "   wifiNetInfo  " + wifiConn);

                    // The three checks are mutually exclusive, so exactly one status goes out per
                    // broadcast; Wi-Fi wins when both are up, e.g. mobile and Wi-Fi both connected
                    // gives NET_WIFI.
                    if (wifiNetInfo.isConnected()) {//连接上wifi
                        listener.onStatusChanged(NET_WIFI);
                    }
                    if (mobNetInfo.isConnected() && !wifiNetInfo.isConnected()) {//数据上
                        listener.onStatusChanged(NET_MOBILE);
                    }
                    if (!mobNetInfo.isConnected() && !wifiNetInfo.isConnected()) {//断网
                        listener.onStatusChanged(NET_NONE);
                    }
                }
            } catch (Exception e) {
                Logger.logError(e);
            }
        }
    }

    public interface NetworkListener {
        /**
         * 网络监听回调
         * @param status
         * -1 无网络
         * 0 已连接wifi
         * 1 仅手机网络
         */
        void onStatusChanged(int status);
    }
}
