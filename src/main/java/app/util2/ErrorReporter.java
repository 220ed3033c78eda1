package app.util2;

/**
 * Reports an error that the user was already told about; it goes to the log.
 */
public class ErrorReporter {

    public static void report(Exception e) {
        Logger.logError(ErrorReporter.class, e);
    }
}
