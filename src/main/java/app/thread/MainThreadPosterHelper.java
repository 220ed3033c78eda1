/*
 * Static bodies that MainThreadPoster implementations can delegate to, all using the one shared
 * main-thread handler. postRunnable calls the instance's postDelayed, and postDelayed here calls
 * the instance's postAtTime. When those delegate back to this class, every runnable ends up queued
 * with the instance as its token.
 */
package app.thread;

import android.os.Handler;
import android.os.SystemClock;

// Shared bodies for MainThreadPoster; callbacks are tagged with the poster as token.
public final class MainThreadPosterHelper {

    public static Handler getHandler(MainThreadPoster instance) {
        return MainThreadPoster.mainHandler;
    }

    public static boolean postRunnable(MainThreadPoster instance, final Runnable runnable) {
        return instance.postDelayed(runnable, 0L);
    }

    public static boolean postAtTime(MainThreadPoster instance, final Runnable runnable, final long uptimeMillis) {
        // Passing the instance as the token lets removeRunnable and removeAllCallbacks reach only
        // this poster's entries.
        return MainThreadPoster.mainHandler.postAtTime(runnable, instance, uptimeMillis);
    }

    public static boolean postDelayed(MainThreadPoster instance, final Runnable runnable, long delayMillis) {
        // Negative delays are clamped to 0, so the target time is never before now. For example,
        // -50 ms runs at the current uptime.
        if (delayMillis < 0) {
            delayMillis = 0;
        }
        long uptimeMillis = SystemClock.uptimeMillis() + delayMillis;
        return instance.postAtTime(runnable, uptimeMillis);
    }

    public static void removeRunnable(MainThreadPoster instance, final Runnable runnable) {
        MainThreadPoster.mainHandler.removeCallbacks(runnable, instance);
    }

    public static void removeAllCallbacks(MainThreadPoster instance) {
        // Clears every callback and message queued with this instance as the token, and leaves
        // other posters' work in place.
        MainThreadPoster.mainHandler.removeCallbacksAndMessages(instance);
    }

}
