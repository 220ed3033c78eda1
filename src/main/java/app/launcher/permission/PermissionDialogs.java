/*
 * Shows a shared confirm/cancel dialog that tells the user a permission is needed, built from
 * string resources with the given content inserted into the message template. Confirm notifies the
 * optional callback and then opens the app's system settings page through PermissionUtils, while
 * cancel only notifies the callback. The two shorter entry points pass a default text or no
 * callback down to showPermissionDialogWithCallback.
 */
package app.launcher.permission;

import android.app.Activity;

import com.elterio.enyamusic.common.R;

import app.common.ui.dialog.EnyaCommonDialog;
import app.framework.permission.PermissionUtils;

/**
 * 权限对话框显示工具类
 */

public class PermissionDialogs {

    public static void showAboutPermissionDialog(Activity context) {
        String content = context.getString(R.string.permission_utils_about_title);
        showPermissionDialog(context, content);
    }

    public static void showPermissionDialog(Activity context, String content) {
        showPermissionDialogWithCallback(context, content, null);
    }

    /**
     * The content argument fills the format placeholder in the message resource.
     */
    public static void showPermissionDialogWithCallback(Activity context, String content, PermissionCallback callback) {
        new EnyaCommonDialog.Companion.Builder(context)
                .setTitleContent(context.getString(R.string.permission_utils_tips_title))
                .setCancelContent(context.getString(R.string.permission_utils_cancel_title))
                .setConfirmContent(context.getString(R.string.permission_utils_go_title))
                .setMsgContent(String.format(context.getString(R.string.permission_utils_content_title), content))
                .setOnClickDialogBtn(new EnyaCommonDialog.IEnyaCommonDialog() {
                    @Override
                    public void onClickCancel() {
                        // callback may be null, which is the case for both shorter entry points.
                        if (callback != null) {
                            callback.onCancel();
                        }
                    }

                    @Override
                    public void onClickConfirm() {
                        if (callback != null) {
                            callback.onConfirm();
                        }
                        // Runs whether or not a callback is set, and after onConfirm returns.
                        PermissionUtils.toAppSetting(context);
                    }
                }).build().show();
    }

    /**
     * Lets callers react to the user's choice. For confirm, the settings page opens in addition to
     * calling onConfirm.
     */
    public interface PermissionCallback {
        void onCancel();
        void onConfirm();
    }
}
