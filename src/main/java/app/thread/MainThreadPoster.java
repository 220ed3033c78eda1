/*
 * Contract for objects that schedule runnables on the main thread. The mainHandler field is
 * implicitly static and final, so every implementation shares the one handler bound to the main
 * looper.
 */
package app.thread;

import android.os.Handler;
import android.os.Looper;

public interface MainThreadPoster {
    Handler mainHandler = new Handler(Looper.getMainLooper());

    boolean post(final Runnable runnable);

    boolean postAtTime(final Runnable runnable, final long uptimeMillis);

    Handler getHandler();

    void removeAllCallbacks();

    boolean postDelayed(final Runnable runnable, final long delayMillis);

    void removeRunnable(final Runnable runnable);
}
