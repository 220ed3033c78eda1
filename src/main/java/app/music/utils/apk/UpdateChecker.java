/*
 * Turns server update data into an UpdateInfo and decides whether to show an update prompt through
 * the ApkUpdater singleton. checkUpdate maps the version status to a type and fills in the texts,
 * then shouldShow applies the display rules. A normal type never shows and a force type always
 * shows. A tips type shows on a first or manual check, when MediaUtils.isOlderThanWeek reports
 * false for the stored check time against now, or while the stored cancel count is below three.
 * The check time and cancel count persist in DataStoreUtils, and the static updating flag is
 * shared by every instance.
 */
package app.music.utils.apk;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.elterio.cyvotec.R;
import com.elterio.cyvotec.model.UpdateData;
import com.evrilin.android.common.utils.DataStoreUtils;

import app.util.MediaUtils;

import java.util.Date;

public class UpdateChecker {
    public static final String CHECK_TIME_KEY = "UPDATE_CHECK_TIME";
    public static final String CANCEL_TIME_KEY = "UPDATE_CANCEL_TIME";
    private Context context;
    public static final int MAX_CANCEL_COUNT = 3;

    /**
     * Static, so a single value is shared by every instance in the process.
     */
    private static boolean updating = false;

    public static boolean isUpdating() {
        return updating;
    }

    public static void setUpdating(boolean updating) {
        UpdateChecker.updating = updating;
    }

    /**
     * The context must be an Activity whenever a prompt may be shown, because showDialog casts it.
     */
    public UpdateChecker(Context context) {
        this.context = context;
    }

    private void showDialog(UpdateInfo info) {
        boolean isForce = false;
        boolean isTips = false;
        // The type must be non-null; any type other than FORCE and TIPS passes both flags as
        // false.
        if (info.type.equals(UpdateInfo.TYPE_FORCE)) {
            isForce = true;
        } else if (info.type.equals(UpdateInfo.TYPE_TIPS)) {
            isTips = true;
        }

        ApkUpdater.getInstance().startUpdate(
                (Activity) context,
                info.versionTitle,
                info.onlineInfo,
                isForce,
                isTips,
                info.downloadUrl,
                info.confirmTitle,
                info.appMd5);
    }

    /**
     * Both methods delegate to the ApkUpdater singleton, so they act on whatever prompt it
     * currently holds.
     */
    public void dismissDialog() {
        ApkUpdater.getInstance().release();
    }

    public boolean isDialogShowing() {
        return ApkUpdater.getInstance().isUiShowing();
    }

    public boolean checkUpdate(UpdateData updateData, boolean isUserOperate) {
        UpdateInfo info = new UpdateInfo();
        // Status 3 maps to force, 4 to tips, and any other value to normal, which shouldShow never
        // displays.
        switch (updateData.getVersionStatus()) {
            case 3:
                info.type = UpdateInfo.TYPE_FORCE;
                break;
            case 4:
                info.type = UpdateInfo.TYPE_TIPS;
                break;
            default:
                info.type = UpdateInfo.TYPE_NORMAL;
        }
        info.onlineInfo = updateData.getOnlineInfo();
        info.downloadUrl = updateData.getOnlineDownloadUrl();
        info.appMd5 = updateData.getAppMd5();
        info.confirmTitle = context.getString(R.string.app_update_confirm_title);
        // Example: online version "2.1" gives "V2.1" followed by the version-title string. A null
        // or empty version leaves just that string.
        if (!TextUtils.isEmpty(updateData.getOnlineVersion())) {
            info.versionTitle = "V" + updateData.getOnlineVersion() + context.getString(R.string.app_update_version_title);
        } else {
            info.versionTitle = context.getString(R.string.app_update_version_title);
        }
        // True exactly when a prompt was shown.
        boolean shouldShow = shouldShow(info, isUserOperate);

        return shouldShow;
    }



    public boolean shouldShow(UpdateInfo info, boolean isClickCheck) {
        // Force bypasses the stored check time and cancel count and shows on every call.
        if (info.type.equals(UpdateInfo.TYPE_NORMAL)) {
            return false;
        } else if (info.type.equals(UpdateInfo.TYPE_FORCE)) {
            showDialog(info);
            return true;
        }

        DataStoreUtils dataStoreUtils = DataStoreUtils.INSTANCE;
        // 获取上次检查更新的时间
        Long checkTime = dataStoreUtils.get(
                CHECK_TIME_KEY, 0L);
        // A stored time of 0 means no check was recorded. This path stores the current time but
        // leaves the cancel count unchanged.
        if (checkTime <= 0 || isClickCheck) {// 没有或者点击手动检查，则检查更新
            dataStoreUtils.put(CHECK_TIME_KEY, System.currentTimeMillis());
            showDialog(info);
            return true;
        } else if (!MediaUtils.isOlderThanWeek(new Date(checkTime),
                new Date())) {
            // 更新checkTime，重置cancel次数
            dataStoreUtils.put(CHECK_TIME_KEY,
                    System.currentTimeMillis());
            // Resetting the count to 0 restarts the MAX_CANCEL_COUNT limit.
            dataStoreUtils.put(CANCEL_TIME_KEY, 0);
            showDialog(info);
            return true;
        } else if (dataStoreUtils.get(CANCEL_TIME_KEY,
                0) < MAX_CANCEL_COUNT) {// cancel次数小于3则继续提示
            // Example: a stored count of 2 shows the prompt, while a count of 3 falls through and
            // returns false.
            showDialog(info);
            return true;
        }
        return false;
    }

    /**
     * Shows any non-normal type without reading or updating the stored check time and cancel
     * count.
     */
    public void showIfNotNormal(UpdateInfo info) {
        if (!info.type.equals(UpdateInfo.TYPE_NORMAL)) {
            showDialog(info);
        }
    }

}
