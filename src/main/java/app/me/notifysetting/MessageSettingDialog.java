/*
 * Dialog in BaseDialog's BOTTOM layout mode that shows the notification state in a switch the user
 * cannot toggle directly. initView wires the close button to dismiss, routes every switch touch to
 * onNotifyTouch, and fills the switch from AppUtils2.isNotificationEnabled. Callers can run
 * syncSwitchState again later to refresh the shown state.
 */
package app.me.notifysetting;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Switch;

import com.elterio.enyamusic.common.view.dialog.BaseDialog;
import com.elterio.enyamusic.me.R;

import app.util2.AppUtils2;

public class MessageSettingDialog extends BaseDialog {
    private Switch notifySwitch;
    private OnNotifyChangeListener listener;

    public MessageSettingDialog(Context context) {
        super(context, layoutMode.BOTTOM);
    }

    // tv_close 点击
    private void onCloseClick(View view) {
        dismiss();
    }

    // notify 触摸
    private boolean onNotifyTouch(View view, MotionEvent event) {
        // Acting only on ACTION_DOWN runs NotificationSettings.open once per gesture. Returning
        // true for every event stops the switch from flipping itself. The context must be an
        // Activity, or the cast throws ClassCastException.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            common.ui.utils.notification.NotificationSettings.open((Activity) context);
        }
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_message_setting;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView() {
        findViewById(R.id.tv_close).setOnClickListener(view -> onCloseClick(view));
        notifySwitch = findViewById(R.id.switch_notify);
        notifySwitch.setOnTouchListener((view, event) -> onNotifyTouch(view, event));
        syncSwitchState();
    }

    /**
     * Needs initView to have run first, because notifySwitch is null until then.
     */
    public void syncSwitchState() {
        notifySwitch.setChecked(AppUtils2.isNotificationEnabled(context));
    }

    public void setOnNotifyChangeListener(OnNotifyChangeListener listener) {
        this.listener = listener;
    }

    public interface OnNotifyChangeListener {
        void onNotifyChanged(boolean isOpen);
    }
}
