/*
 * Reports the soft keyboard opening and closing in an activity by measuring the visible display
 * frame of its window's decor view on every global layout pass. attach builds a watcher, which
 * registers the layout listener in its constructor, and then stores the callback. Each pass
 * compares the new visible height with the last recorded one. A shrink of more than 200 pixels
 * calls onProgress with the difference; a growth of more than 200 calls onFinished.
 */
package app.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import app.callback.Callback;

public class SoftKeyboardWatcher {
    private Activity activity;
    private View decorView;
    /**
     * Holds the last recorded visible frame height, not the keyboard's own height; 0 means nothing
     * has been measured yet.
     */
    private int keyboardHeight;
    private Callback listener;

    private SoftKeyboardWatcher(Activity mainActivity) {
        this.activity = mainActivity;
        addLayoutListener(activity);
    }

    private void addLayoutListener(Activity main) {

        decorView = main.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect rect = new Rect();
                        decorView.getWindowVisibleDisplayFrame(rect);
                        int displayHeight = rect.height();
                        // The first pass only records a baseline, so a keyboard already open at
                        // that moment is never reported.
                        if (keyboardHeight == 0) {
                            keyboardHeight = displayHeight;
                            return;
                        }
                        if (keyboardHeight == displayHeight) {
                            return;
                        }
                        int heightDifference = keyboardHeight - displayHeight;

                        // For example, 1800 dropping to 1000 gives 800, so onProgress(800) fires
                        // and 1000 becomes the baseline; returning to 1800 then calls onFinished.
                        // Changes of 200 or less leave the baseline untouched, so small steps add
                        // up until one comparison crosses the threshold.
                        if (heightDifference > 200) {
                            if (listener != null) {
                                listener.onProgress(heightDifference);
                            }
                            keyboardHeight = displayHeight;
                        } else if (displayHeight - keyboardHeight > 200) {
                            if (listener != null) {
                                listener.onFinished();
                            }
                            keyboardHeight = displayHeight;
                        }
                    }
                });
    }

    /**
     * The watcher itself is not returned; it stays reachable through the layout listener
     * registered on the decor view, and the callback is attached only after that registration.
     */
    public static void attach(Activity main, Callback listener) {
        new SoftKeyboardWatcher(main).setOnSoftKeyBoardChangeListener(listener);
    }

    private void setOnSoftKeyBoardChangeListener(Callback listener) {
        this.listener = listener;
    }

}
