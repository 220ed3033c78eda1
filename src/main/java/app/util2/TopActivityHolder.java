/*
 * A shared holder for one Activity reference and a foreground flag, which callers set and query.
 * isTopActivity compares by identity. Reset clears both values and drops the shared instance, so
 * the next getInstance creates a new holder.
 */
package app.util2;

import android.app.Activity;

public class TopActivityHolder {

    private static TopActivityHolder instance;
    private Activity activity;
    private boolean foreground = false;

    private TopActivityHolder() {
    }

    public static TopActivityHolder getInstance() {
        if (instance == null) {
            instance = new TopActivityHolder();
        }
        return instance;
    }


    public Activity getActivity() {
        return activity;
    }

    public boolean isForeground() {
        return foreground;
    }


    /**
     * Compares references, not equals, and returns false when either side is null.
     */
    public boolean isTopActivity(Activity curActivity) {
        if (curActivity != null && activity != null && activity == curActivity) {
            return true;
        }
        return false;
    }

    /**
     * Any reference to the old holder kept elsewhere still works but is no longer the one
     * getInstance returns.
     */
    public void reset() {
        activity = null;
        instance = null;
        foreground = false;
    }

    public void setForeground(boolean foreground) {
        this.foreground = foreground;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

}
