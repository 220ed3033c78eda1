/*
 * Declares a two-method callback that reports integer progress values and then completion.
 */
package app.callback;

public interface Callback {
    void onProgress(int value);
    void onFinished();
}
