/*
 * Wraps one SharedPreferences file behind a single process-wide instance. init must run before any
 * get or put, since until then preferences and editor are null; calling init again switches every
 * later call to the newly named file. Each put writes through the shared editor and commits at
 * once, so every write is persisted synchronously on the calling thread.
 */
package app.util2;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class PrefsHelper {
    /**
     * Created eagerly when the class loads; getInstance always returns this same object.
     */
    private static PrefsHelper INSTANCE = new PrefsHelper();

    private SharedPreferences preferences;
    /**
     * Created once per init and reused by every put and remove.
     */
    private SharedPreferences.Editor editor;
    private static String DEFAULT_PREF_NAME = "evrilin-pref";

    private PrefsHelper() {
    }

    public static PrefsHelper getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        init(context, null);
    }

    public void init(Context context, String prefName) {
        // A null or empty prefName selects DEFAULT_PREF_NAME; MODE_PRIVATE keeps the file readable
        // only by this app.
        preferences = context.getSharedPreferences(TextUtils.isEmpty(prefName) ? DEFAULT_PREF_NAME : prefName, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public float getFloat(final String key, final float defaultValue) {
        return preferences.getFloat(key, defaultValue);
    }

    public int getInt(final String key, final int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public long getLong(final String key, final long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public String getString(final String key, final String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public boolean getBoolean(final String key, final boolean defaultValue) {
        boolean value;
        try {
            // Reading a key stored with another type throws ClassCastException; only this getter
            // catches it and returns defaultValue, while the other getters let it propagate.
            value = preferences.getBoolean(key, defaultValue);
        } catch (Exception e) {
            value = defaultValue;
        }
        return value;
    }
    public void putFloat(final String key, final float value) {
        editor.putFloat(key, value);
        // commit blocks until the value is written, and its success flag is not passed back to the
        // caller.
        editor.commit();
    }

    public void putInt(final String key, final int value) {
        editor.putInt(key, value);
        editor.commit();
    }

    public void putLong(final String key, final long value) {
        editor.putLong(key, value);
        editor.commit();
    }

    public void putString(final String key, final String value) {
        editor.putString(key, value);
        editor.commit();
    }

    public void putBoolean(final String key, final boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }

    public void remove(final String key) {
        editor.remove(key);
        editor.commit();
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

}
