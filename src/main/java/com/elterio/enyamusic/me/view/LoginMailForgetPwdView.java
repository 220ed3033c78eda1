/*
 * Bottom popup for requesting a password reset mail. A TextWatcher enables the send button
 * whenever the email field holds non-blank text after an edit. Tapping the button passes the
 * trimmed address to ForgetPwdCallback, and touching the content area hides the soft keyboard.
 */
package com.elterio.enyamusic.me.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elterio.enyamusic.me.R;
import com.lxj.xpopup.core.BottomPopupView;

import androidx.annotation.NonNull;

import app.util2.KeyboardUtils;
import app.util2.StringUtils;

public class LoginMailForgetPwdView extends BottomPopupView {
    private EditText emailInput;
    private TextView sendEmailView;
    private ForgetPwdCallback callback;

    public LoginMailForgetPwdView(@NonNull Context context) {
        super(context);
    }


    @Override
    public int getImplLayoutId() {
        return R.layout.layout_login_mail_forget_pwd;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate() {
        super.onCreate();
        emailInput = findViewById(R.id.etEmail);
        sendEmailView = findViewById(R.id.tvSendEmail);

        emailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checked after every edit. Nothing in this code sets the button state before the
                // first change.
                sendEmailView.setEnabled(!StringUtils.isBlank(emailInput.getText().toString().trim()));
            }
        });

        sendEmailView.setOnClickListener(this::onSendClick);
        findViewById(R.id.content).setOnTouchListener(this::onBlankTouch);
    }

    private void onSendClick(View view) {
        // Without a callback the click is ignored. The address is trimmed but its format is not
        // checked.
        if (callback != null)
            callback.onEmailSubmit(emailInput.getText().toString().trim());
    }

    public void setLoginMailForgetPwdCallBack(ForgetPwdCallback callback) {
        this.callback = callback;
    }

    /**
     * Returns false so the touch still goes on to the view's normal handling after the keyboard is
     * hidden.
     */
    private boolean onBlankTouch(View v, MotionEvent event) {
        KeyboardUtils.hideSoftInputView(emailInput);
        return false;
    }

    public interface ForgetPwdCallback {
        void onEmailSubmit(String mail);
    }
}
