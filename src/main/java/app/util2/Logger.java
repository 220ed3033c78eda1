package app.util2;

public class Logger {

    /**
     * 日志的标记
     */

    private static final String TAG = "SUPER_ANDROID";

    /**
     * Logger 初始化
     */
    public static final void initLogger() {
        // Builds a configuration that carries TAG and registers it with the logger.
        com.orhanobut.logger.FormatStrategy config = com.orhanobut.logger.PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false)
                .methodCount(2)
                .tag(TAG)
                .build();

        // 设置日志记录器
        com.orhanobut.logger.Logger.addLogAdapter(new com.orhanobut.logger.AndroidLogAdapter(config));
    }
    /**
     * 日志输出
     *
     * @param msg   msg
     */
    public static final void logDebug(String msg) {
        // Every method here does nothing unless DebugConfig.isDebug() returns true.
        if (DebugConfig.isDebug()) {
            com.orhanobut.logger.Logger.d(msg);
        }
    }
    /**
     * 日志输出
     *
     * @param clazz clazz
     * @param msg   msg
     */
    public static final void logDebug(Class clazz, String msg) {
        // The clazz argument is not used; the output is the same as logDebug(msg).
        if (DebugConfig.isDebug()) {
            com.orhanobut.logger.Logger.d(msg);
        }
    }


    /**
     * 日志输出
     *
     * @param msg msg
     */
    public static final void logWarn(String msg) {
        if (DebugConfig.isDebug()) {
            com.orhanobut.logger.Logger.w(msg);
        }
    }
    /**
     * 日志输出
     *
     * @param clazz clazz
     * @param msg   msg
     */
    public static final void logWarn(Class clazz, String msg) {
        if (DebugConfig.isDebug()) {
            com.orhanobut.logger.Logger.w(msg);
        }
    }
    /**
     * 日志输出
     *
     * @param tag tag
     * @param msg msg
     */
    public static final void logTagged(String tag, String msg) {
        if (DebugConfig.isDebug()) {
            // The tag given here applies to this one message.
            com.orhanobut.logger.Logger.t(tag).i(msg);
        }
    }
    /**
     * 日志输出
     *
     * @param msg msg
     */
    public static final void logVerbose(String msg) {
        if (DebugConfig.isDebug()) {
            com.orhanobut.logger.Logger.v(msg);
        }
    }

    /**
     * 日志输出
     *
     * @param msg msg
     */
    public static final void logInfo(String msg) {
        if (DebugConfig.isDebug()) {
            com.orhanobut.logger.Logger.i(msg);
        }
    }

    /**
     * 日志输出
     *
     * @param clazz clazz
     * @param msg msg
     */
    public static final void logInfo(Class clazz, String msg) {
        if (DebugConfig.isDebug()) {
            com.orhanobut.logger.Logger.i(msg);
        }
    }

    /**
     * 日志输出错误,包含异常
     *
     * @param aClass aClass
     * @param ex ex
     */
    public static final void logError(Class<?> aClass, Throwable ex) {
        // Overloads without a message pass an empty string as the message.
        if (DebugConfig.isDebug()) {
            com.orhanobut.logger.Logger.e(ex, "");
        }
    }

    /**
     * 日志输出错误,包含异常
     *
     * @param clazz clazz
     * @param msg msg
     * @param ex ex
     */
    public static final void logError(Class clazz, String msg, Throwable ex) {
        if (DebugConfig.isDebug()) {
            com.orhanobut.logger.Logger.e(ex, msg);
        }
    }
    /**
     * 日志输出错误,包含异常
     *
     * @param ex ex
     */
    public static final void logError(Throwable ex) {
        if (DebugConfig.isDebug()) {
            com.orhanobut.logger.Logger.e(ex, "");
        }
    }
    /**
     * 日志输出错误,包含异常
     *
     * @param msg msg
     * @param ex ex
     */
    public static final void logError(String msg, Throwable ex) {
        if (DebugConfig.isDebug()) {
            com.orhanobut.logger.Logger.e(ex, msg);
        }
    }

}
