/*
 * Installs itself as the process-wide uncaught exception handler and remembers the one it
 * replaced. Each crash is printed and then passed on to that earlier handler, when there is one.
 */
package app.common;

import android.os.Looper;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private Thread.UncaughtExceptionHandler defaultHandler;
    private static CrashHandler instance;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    /**
     * For any non-null throwable it prints the trace and starts a thread running its own Looper.
     * It still returns false, so uncaughtException always forwards.
     */
    private boolean handleException(Throwable ex) {
        if (ex == null) {
            return false;
        }
        ex.printStackTrace();

        new Thread() {
            @Override
            public void run() {
                Looper.prepare();
                Looper.loop();
            }
        }.start();
        return false;
    }

    public void init() {
        // Captured before replacing it, so uncaughtException can chain to it.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(@org.jetbrains.annotations.NotNull Thread thread, @org.jetbrains.annotations.NotNull Throwable ex) {
        if (!handleException(ex)) {
            if (defaultHandler != null) {
                defaultHandler.uncaughtException(thread, ex);
            }
        }
    }
}
