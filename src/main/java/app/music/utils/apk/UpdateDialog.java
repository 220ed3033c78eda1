/*
 * Shows the update prompt as a full-screen, non-cancelable Dialog. It turns the user's button
 * presses into UpdateCallback calls, then reflects the progress and results sent back through the
 * ForceUpdateNotifier methods. init supplies the activity and callback and must come before show2;
 * views are inflated lazily on the first show2 for each activity. Forced updates keep the dialog
 * up with a progress bar until the APK is verified and installable, or offer a retry dialog on
 * failure. Optional updates let the user close the dialog and may download in the background.
 */
package app.music.utils.apk;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elterio.enyamusic.common.event.ApkUpdateDialogCloseEvent;
import com.elterio.cyvotec.R;
import com.evrilin.android.common.utils.DataStoreUtils;

import app.util2.EventBus;
import app.util2.Logger;
import app.util2.ToastUtils;

/**
 * 显示更新信息的对话框
 */
public class UpdateDialog implements ForceUpdateNotifier {

    /**
     * Fixed by the latest show2; showStart, updateProgress, showFinished and showError all branch
     * on forced.
     */
    private boolean forced, allowCancel;
    private boolean initialized = false;
    /**
     * Set when the close button starts a background download; only dismiss resets it.
     */
    private boolean installClicked = false;

    private long lastProgressTime;

    private View rootView;

    public LinearLayout tipsPanel, downloadingPanel, installPanel;
    public TextView messageView;
    public TextView progressIndicator;
    public TextView closeButton, confirmButton;
    public TextView titleView, titleView2;
    public View progressPanel;
    public View buttonDivider;
    public ProgressBar progressBar;
    public Dialog dialog;

    private Activity activity;
    private UpdateCallback updater;

    private void dismissDialog() {
        if (null != dialog) {
            dialog.dismiss();
        }
        // Requires initViews to have run, since rootView is used directly.
        rootView.setVisibility(View.GONE);
    }

    private void exitApp() {
        if (this.activity != null) {
            this.activity.finish();
            System.exit(0);
            ((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).killBackgroundProcesses(this.activity.getPackageName());
        }
    }

    private void initViews() {
        try {
            // Set before inflating, so a failure below is logged once and not retried on the next
            // show2.
            initialized = true;

            rootView = View.inflate(activity, R.layout.app_upgrade_dialog, null);

            progressPanel = rootView.findViewById(R.id.downloadProgressBarPanel);
            installPanel = (LinearLayout) rootView.findViewById(R.id.downloadingInstallPanel);

            messageView = (TextView) rootView.findViewById(R.id.message);
            progressBar = (ProgressBar) rootView.findViewById(R.id.downloadProgressBar);
            progressIndicator = (TextView) rootView.findViewById(R.id.downloadProgressIndicator);

            closeButton = (TextView) rootView.findViewById(R.id.closeBtn);
            buttonDivider = rootView.findViewById(R.id.btnDividerView);
            confirmButton = (TextView) rootView.findViewById(R.id.i_know_btn);
            tipsPanel = (LinearLayout) rootView.findViewById(R.id.downloadTipsPanel);
            downloadingPanel = (LinearLayout) rootView.findViewById(R.id.downloadingPanel);
            titleView = (TextView) rootView.findViewById(R.id.title_Tv);
            titleView2 = (TextView) rootView.findViewById(R.id.title_Tv2);

            messageView.setMovementMethod(ScrollingMovementMethod.getInstance());

            dialog = new Dialog(activity, R.style.CustomDialog);

            dialog.setContentView(rootView);

            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

            // Back presses cannot close the dialog; only its own buttons and dismissDialog hide
            // it.
            dialog.setCancelable(false);
            rootView.setClickable(true);
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    private void showDialog() {
        if (null != dialog) {
            dialog.show();
            // Records in the data store that the update dialog has been shown at least once.
            DataStoreUtils.INSTANCE.put("IS_EVER_SHOW_UPDATE_DIALOG", true);
        }
        rootView.setVisibility(View.VISIBLE);
    }

    private void showLinkButton(boolean forced, String link, String text) {
        showDialog();
        // A URL not ending in "apk" is treated as a web page and opened in a browser. One ending
        // in "apk" is downloaded in-app.
        final boolean isLink = !link.endsWith("apk");
        confirmButton.setText(text);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLink) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri content_url = Uri.parse(link);
                    intent.setData(content_url);

                    if (intent.resolveActivity(activity.getPackageManager()) != null) {
                        activity.startActivity(intent);
                    } else {
                        ToastUtils.show("打开链接失败，请安装浏览器");
                    }
                } else {
                    // Starts a foreground download and swaps the tips panel for the downloading
                    // panel. A forced dialog stays open to show progress; an optional one is
                    // closed.
                    updater.onDismiss(false);
                    downloadingPanel.setVisibility(View.VISIBLE);
                    tipsPanel.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    v.setVisibility(View.GONE);
                    if (!forced) {
                        dismissDialog();
                    }
                }
            }
        });
    }

    private void showPermissionDialog() {
        //错误提示，并退出
        if (null != activity && !activity.isFinishing()) {
            dismissDialog();
            AppUpdateFailDialog dialog = new AppUpdateFailDialog(activity, new AppUpdateFailDialog.IAppUpdateFailDialog() {
                @Override
                public void onClickCancel() {
                    dismissDialog();
                    if (null != activity && !activity.isFinishing()) {
                        exitApp();
                    }
                }

                @Override
                public void onClickRetry() {
                    showDialog();

                    if (null != progressBar) {
                        progressBar.setProgress(0);
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    if (null != progressPanel) {
                        progressPanel.setVisibility(View.VISIBLE);
                    }
                    if (null != progressIndicator) {
                        progressIndicator.setVisibility(View.VISIBLE);
                    }
                    // Retry starts a non-silent download again through the same callback.
                    updater.onDismiss(false);
                }
            });

            dialog.show();
        }
    }

    @Override
    public void show2(String title, String message, boolean forced, boolean allowCancel, final String installLinkUrl, String linkText) {
        // Views are rebuilt after init switched activity or after dismiss reset the flag.
        if (!initialized) {
            initViews();
        }
        this.forced = forced;
        this.allowCancel = allowCancel;
        // Forced updates hide the close button, leaving the link or download button as the only
        // action. If neither forced nor allowCancel holds, no buttons are wired and showDialog is
        // not called here.
        if (forced) {
            closeButton.setVisibility(View.GONE);
            buttonDivider.setVisibility(View.GONE);
            showLinkButton(true, installLinkUrl, linkText);
            closeButton.setOnClickListener(null);
        } else if (allowCancel) {
            closeButton.setVisibility(View.VISIBLE);
            buttonDivider.setVisibility(View.VISIBLE);
            // When a verified APK is already present, closing just counts a cancel. The confirm
            // button then becomes an install button instead of a download link.
            if (updater.shouldForceUpdate(false)) {
                closeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissDialog();
                        // Increments the persisted cancel count under UPDATE_CANCEL_TIME, starting
                        // from 0; for example, a third close stores 3.
                        int currentCancelCount = DataStoreUtils.INSTANCE.get("UPDATE_CANCEL_TIME", 0);
                        DataStoreUtils.INSTANCE.put("UPDATE_CANCEL_TIME", currentCancelCount + 1);
                        EventBus.getDefault().post(new ApkUpdateDialogCloseEvent());
                    }
                });
                showInstallButton(true);
            } else {
                closeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        installClicked = true;
                        // Closing here also starts a background download, which the updater begins
                        // only on Wi-Fi.
                        updater.onDownloadStart(activity);
                        dismissDialog();
                        int currentCancelCount = DataStoreUtils.INSTANCE.get("UPDATE_CANCEL_TIME", 0);
                        DataStoreUtils.INSTANCE.put("UPDATE_CANCEL_TIME", currentCancelCount + 1);
                        EventBus.getDefault().post(new ApkUpdateDialogCloseEvent());
                    }
                });
                showLinkButton(false, installLinkUrl, linkText);
            }
        }
        titleView.setText(title);
        titleView2.setText(title);
        messageView.setText(message);
    }

    @Override
    public void init(Activity activity, UpdateCallback updater) {
        // A different activity makes the views inflated for the old one unusable, so they are
        // rebuilt.
        if (this.activity != activity) {
            initialized = false;
        }
        this.activity = activity;
        this.updater = updater;
    }

    @Override
    public void cancel() {
        dismissDialog();
    }

    @Override
    public void showStart() {
        // Marks an update in progress in UpdateChecker. The bar and text are reset only for forced
        // updates, whose dialog stays visible during the download.
        UpdateChecker.setUpdating(true);
        lastProgressTime = System.currentTimeMillis();
        if (forced) {
            progressBar.setProgress(0);
            progressIndicator.setVisibility(View.VISIBLE);
            progressIndicator.setText("下载进度0%");
        }
    }

    @Override
    public void updateProgress(long progress) {
        if (forced) {
            progressBar.setProgress((int) progress);
            // For example, progress 42 shows the downloading title string followed by "42%".
            progressIndicator.setText(activity.getString(R.string.app_update_downloading_title) + progress + "%");
        }
    }

    @Override
    public void showFinished(boolean silent) {
        UpdateChecker.setUpdating(false);
        // For forced updates the file is verified with errors shown. A verified APK launches the
        // installer and leaves an install button for retrying; otherwise the failure dialog
        // appears. Non-forced, non-silent downloads go straight to the installer call, which
        // verifies again.
        if (forced) {
            progressIndicator.setVisibility(View.GONE);
            progressPanel.setVisibility(View.GONE);
            installPanel.setVisibility(View.VISIBLE);
            if (updater.shouldForceUpdate(true)) {
                updater.onDownloadCancel(activity);
                showInstallButton(false);
            } else {
                showPermissionDialog();
            }
        } else if (!silent) {
            updater.onDownloadCancel(activity);
        }
    }

    @Override
    public boolean isShowing() {
        return rootView != null && rootView.isShown();
    }

    @Override
    public void showError() {
        UpdateChecker.setUpdating(false);
        // Only forced updates react to failure, through the retry-or-exit dialog.
        if (forced) {
            showPermissionDialog();
        }
    }

    @Override
    public void dismiss() {
        // Dropping the activity and clearing initialized means the next init and show2 rebuild the
        // views. The dialog itself is not hidden here.
        activity = null;
        initialized = false;
        installClicked = false;
    }

    /**
     * Both the confirm button and the whole install panel launch the installer. Passing false
     * turns the button text white, as done after a forced download finishes.
     */
    public void showInstallButton(boolean showInstallButton) {
        showDialog();
        confirmButton.setText(activity.getString(R.string.app_update_install_title));
        if (!showInstallButton) {
            confirmButton.setTextColor(Color.WHITE);
        }
        confirmButton.setVisibility(View.VISIBLE);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updater.onDownloadCancel(activity);
            }
        });
        installPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updater.onDownloadCancel(activity);
            }
        });
    }
}
