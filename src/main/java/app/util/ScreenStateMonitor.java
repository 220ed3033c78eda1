/*
 * Listens for the system screen-on, screen-off and user-present broadcasts and forwards each one
 * to a single ScreenStateListener. register installs the receiver on the given Context, and
 * unregister removes it. The inner receiver reads the monitor's listener field each time a
 * broadcast arrives, so events reach whichever listener was set last.
 */
package app.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.util2.Logger;

public class ScreenStateMonitor {
    private Context context;
    private ScreenReceiver receiver;
    private ScreenStateListener listener;

    public ScreenStateMonitor(Context context) {
        this.context = context;
        receiver = new ScreenReceiver();
    }

    /**
     * A null listener keeps the one set before, and the receiver is still registered.
     */
    public void register(ScreenStateListener listener) {
        if (listener != null) {
            this.listener = listener;
        }
        if (receiver != null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_USER_PRESENT);
            context.registerReceiver(receiver, filter);
        }
    }

    /**
     * Needs a prior register call, because the platform throws when asked to unregister a receiver
     * it does not hold.
     */
    public void unregister() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
        }
    }

    /**
     * Being a non-static inner class with a private constructor, the receiver is created only by
     * its monitor and shares that monitor's listener.
     */
    public class ScreenReceiver extends BroadcastReceiver {

        private ScreenReceiver() {}

        @Override
        public void onReceive(Context context, Intent i) {
            if (i != null) {
                String action = i.getAction();
                if (Intent.ACTION_SCREEN_ON.equals(action)) {
                    if (listener != null) {
                        Logger.logWarn("kai ScreenBroadcastReceiver --> ACTION_SCREEN_ON");
                        listener.onScreenOn();
                    }
                } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                    if (listener != null) {
                        Logger.logWarn("kai ScreenBroadcastReceiver --> ACTION_SCREEN_OFF");
                        listener.onScreenOff();
                    }
                } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                    if(listener != null) {
                        Logger.logWarn("kai ScreenBroadcastReceiver --> ACTION_USER_PRESENT");
                        listener.onUserPresent();
                    }
                }
            }
        }
    }

    public interface ScreenStateListener {
        void onScreenOn();
        void onScreenOff();
        void onUserPresent();
    }
}
