/*
 * Phone entry step that sends a verification code. The send button is enabled while the phone
 * field is non-blank, and a click reports the trimmed number to SendCodeCallback. Tapping the
 * region row starts LoginAreaSelectActivity for a result, with request code 1, from the hosting
 * activity. setRegionCode shows a given code with a leading plus sign.
 */
package com.elterio.enyamusic.me.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elterio.enyamusic.common.activity.BaseBindingActivity;
import com.elterio.enyamusic.me.R;
import com.elterio.enyamusic.me.activity.LoginAreaSelectActivity;

import androidx.annotation.Nullable;

import app.util2.KeyboardUtils;
import app.util2.ToastUtils;

public class LoginSendCodeView extends FrameLayout implements View.OnClickListener {
    private TextView regionCodeView;
    private EditText phoneEdit;
    private TextView titleView;
    private SendCodeCallback callback;

    public LoginSendCodeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_login_send_code, this, true);
        regionCodeView = view.findViewById(R.id.tvRegionCode);
        phoneEdit = view.findViewById(R.id.etPhone);
        titleView = view.findViewById(R.id.loginTitle);
        // Local variable captured by the watcher below; nothing else keeps a reference to it.
        TextView sendCodeView = view.findViewById(R.id.tvSendCode);
        sendCodeView.setOnClickListener(this);
        view.findViewById(R.id.llRegionCode).setOnClickListener(this);

        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the edited text s directly, which holds the same content as phoneEdit.
                sendCodeView.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
            }
        });

        postDelayed(this::focusPhoneInput, 500);
    }

    private void focusPhoneInput() {
        KeyboardUtils.showSoftInputView(phoneEdit);
    }

    public String getPhone() {
        return phoneEdit.getText().toString().trim();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvSendCode) {
            // With no callback set, the click does nothing, not even the empty-number toast. With
            // a callback, an empty number shows a toast and returns.
            if (callback != null) {
                if (TextUtils.isEmpty(phoneEdit.getText().toString().trim())) {
                    ToastUtils.INSTANCE.showToast("请填写手机号");
                    return;
                }

                callback.onSendCode(phoneEdit.getText().toString().trim());
            }
        } else if (id == R.id.llRegionCode) {
            // The context is cast to BaseBindingActivity, so the view must be hosted by one. The
            // result is delivered to that activity under request code 1, not to this view.
            BaseBindingActivity activity = (BaseBindingActivity) getContext();
            Intent intent = new Intent(getContext(), LoginAreaSelectActivity.class);
            activity.startActivityForResult(intent, 1);
        }
    }

    public void setILoginSendCodeCallBack(SendCodeCallback callBack) {
        this.callback = callBack;
    }

    public void setLoginTitle(String title) {
        titleView.setText(title);
    }

    @SuppressLint("SetTextI18n")
    public void setRegionCode(String code) {
        // Adds a plus sign, so "86" is shown as "+86".
        regionCodeView.setText("+" + code);
    }

    public interface SendCodeCallback {
        void onSendCode(String phone);
    }
}
