/*
 * Shows, hides or toggles the soft keyboard through the system InputMethodManager, and each method
 * returns early when that service is unavailable. The Activity variants act on the currently
 * focused view and fall back to a new, unattached View when nothing has focus. The View variants
 * act on the given view directly.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * <pre>
 *     desc  : 键盘相关工具类
 * </pre>
 */
public class KeyboardUtils {

    /**
     * 打开或关闭软键盘
     */
    public static void toggleSoftInput(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        // SHOW_FORCED makes the toggle open the keyboard when hidden and close it when shown,
        // without needing a view.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * 显示软键盘
     */
    public static void showSoftInput(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        View view = activity.getCurrentFocus();
        if (view == null) {
            // This fallback view is never added to a window; it only gives showSoftInput a
            // non-null view to pass.
            view = new View(activity);
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            view.requestFocus();
        }
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    /**
     * 显示软键盘
     */
    public static void showSoftInputView(View viewToHaveFocus) {
        InputMethodManager imm = (InputMethodManager) viewToHaveFocus.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        // The input method serves the focused view, so the view is made focusable in touch mode
        // and asked for focus before the show request.
        viewToHaveFocus.setFocusable(true);
        viewToHaveFocus.setFocusableInTouchMode(true);
        viewToHaveFocus.requestFocus();
        imm.showSoftInput(viewToHaveFocus, InputMethodManager.SHOW_FORCED);
    }

    /**
     * 隐藏当前窗口的软键盘
     */
    public static void hideSoftInput(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        View view = activity.getCurrentFocus();
        // A view never attached to a window has a null window token, so in that fallback case the
        // hide request has no window to act on.
        if (view == null) view = new View(activity);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 隐藏软键盘
     */
    public static void hideSoftInputView(View viewToHaveFocus) {
        InputMethodManager imm = (InputMethodManager) viewToHaveFocus.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        imm.hideSoftInputFromWindow(viewToHaveFocus.getWindowToken(), 0);
    }

}
