/*
 * Stores app-wide preferences as static getters and setters over the DataStoreUtils key-value
 * store. Each setter and getter pair shares one string key, and each getter supplies a default
 * when the key is absent. Saving an instrument also updates the AppSettingModel resolved from Koin
 * and reports the choice to analytics. The two search histories are kept as JSON text, decoded
 * back into lists, and fall back to an empty list.
 */
package app.common;

import android.content.Context;

import com.elterio.enyamusic.common.model.AppSettingModel;
import com.elterio.enyamusic.common.model.InstrumentType;
import com.evrilin.android.common.utils.DataStoreUtils;

import app.util.JsonUtils;
import app.util2.AnalyticsTracker;
import app.util2.Logger;
import app.util2.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.koin.java.KoinJavaComponent;

/**
 * 所有app应用内的配置项
 */
public class AppSettings {

    /**
     * 从哪个入口进入
     */
    public static int getEnterType(Context context) {
        // Returns 0 until some value is stored under this key; no setter in this class writes it.
        return DataStoreUtils.INSTANCE.get("KEY_INDEX_ENTER_TYPE", 0);
    }

    public static void saveSelectedInstrument(Context context, InstrumentType instrument) {
        // Sets a flag recording that an instrument has been chosen, next to the stored type
        // number.
        DataStoreUtils.INSTANCE.put("KEY_MUSICAL_IS_SELECT", true);
        DataStoreUtils.INSTANCE.put("KEY_SELECT_MUSICAL", instrument.getTypeInt());
        AppSettingModel settingModel = KoinJavaComponent.get(AppSettingModel.class);
        // Keeps the shared model's ukulele flag in step with the stored selection: true only for
        // UKULELE.
        settingModel.setUkulele(instrument == InstrumentType.UKULELE);

        AnalyticsTracker.getInstance().track(
            "current_instrument",
            instrument.getTypeName(context));
    }

    public static int getSelectedInstrument(Context context) {
        // Falls back to 2 when nothing was saved.
        return DataStoreUtils.INSTANCE.get("KEY_SELECT_MUSICAL", 2);
    }

    public static void setNetworkPlay(Context context, boolean play) {
        DataStoreUtils.INSTANCE.put("KEY_NETWORK_PLAY", play);
    }

    public static boolean isNetworkPlay(Context context) {
        return DataStoreUtils.INSTANCE.get("KEY_NETWORK_PLAY", false);
    }

    public static void setNotificationTip(Context context) {
        DataStoreUtils.INSTANCE.put("KEY_NOTIFICATION_TIP", true);
    }

    public static Boolean getNotificationTip(Context context) {
        return DataStoreUtils.INSTANCE.get("KEY_NOTIFICATION_TIP", false);
    }


    /**
     * 记录已同意
     */
    public static void setAgreed(Context context) {
        DataStoreUtils.INSTANCE.put("KEY_AGREE", true);
    }

    /**
     * 返回是否已同意
     */
    public static boolean isAgreed(Context context) {
        return DataStoreUtils.INSTANCE.get("KEY_AGREE", false);
    }

    public static boolean isUkuleleSelected(Context context) {
        // Compares the stored type number with 1, so with nothing saved (default 2) this returns
        // false.
        return getSelectedInstrument(context) == 1;
    }

    public static void saveSearchHistory(Context context, List<String> history) {
        DataStoreUtils.INSTANCE.put("KEY_SEARCH_HISTORY", JsonUtils.toJson(history));
    }

    public static List<String> getSearchHistory(Context context) {
        try {
            String searchHistory = DataStoreUtils.INSTANCE.get("KEY_SEARCH_HISTORY", "");
            // Blank text yields a fresh empty list instead of parsing. This includes the empty
            // default when the key was never written or was cleared.
            if (StringUtils.isBlank(searchHistory)) {
                return new ArrayList<>();
            }

            return JsonUtils.fromJson(searchHistory, String[].class);
        } catch (Exception e) {
            Logger.logError(e);
            return new ArrayList<>();
        }
    }

    public static void saveLocalSearchTipsHistory(Context context, List<String> history) {
        // Uses a key separate from the plain search history, so saving or clearing one leaves the
        // other untouched.
        DataStoreUtils.INSTANCE.put("KEY_LOCAL_SEARCH_TIPS_WITH_RESULT_HISTORY", JsonUtils.toJson(history));
    }

    public static List<String> getLocalSearchTipsHistory(Context context) {
        try {
            String searchHistory = DataStoreUtils.INSTANCE.get("KEY_LOCAL_SEARCH_TIPS_WITH_RESULT_HISTORY", "");
            if (StringUtils.isBlank(searchHistory)) {
                return new ArrayList<>();
            }

            return JsonUtils.fromJson(searchHistory, String[].class);
        } catch (Exception e) {
            Logger.logError(e);
            return new ArrayList<>();
        }
    }

    public static void clearSearchHistory(Context context) {
        // Removes the key, so the next read sees the empty default and returns an empty list.
        DataStoreUtils.INSTANCE.remove("KEY_SEARCH_HISTORY");
    }

    public static void clearLocalSearchHistory(Context context) {
        DataStoreUtils.INSTANCE.remove("KEY_LOCAL_SEARCH_TIPS_WITH_RESULT_HISTORY");
    }
}
