/*
 * Shows a verification-code entry form and reports a finished code and resend taps through
 * LoginVerifyCodeCallBack. The text listener strips spaces and, at exactly four characters, hides
 * the keyboard and calls onCodeComplete. startCountdown runs a 60-second CountDownTimer that keeps
 * the resend label disabled with a seconds count and then re-enables it; cancelCountdown stops it
 * early. The callback is read when each event happens, so it may be set after construction, and
 * events before that are dropped.
 */
package com.elterio.enyamusic.me.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elterio.enyamusic.me.R;
import com.xw.repo.XEditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util2.KeyboardUtils;
import app.util2.StringUtils;

public class LoginVerifyCodeView extends FrameLayout {
    private TextView secondDesText;
    private XEditText codeInput;
    private TextView resendText;
    private LoginVerifyCodeCallBack callBack;
    /**
     * Non-null only while a countdown runs: startCountdown sets it, and onFinish and
     * cancelCountdown clear it.
     */
    private CountDownTimer countDownTimer;

    public LoginVerifyCodeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_login_verify_code, this, true);
        secondDesText = view.findViewById(R.id.tvSecondDes);
        codeInput = view.findViewById(R.id.etCode);
        resendText = view.findViewById(R.id.tvGetCode);

        codeInput.setOnXTextChangeListener(new XEditText.OnXTextChangeListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Length is checked after removing spaces, so spaces in the field do not count
                // toward the four characters.
                String codeStr = s.toString().replace(" ", "");
                // a full code has 4 digits: hide the keyboard and submit
                if (codeStr.length() == 4) {
                    // Fires on each edit that leaves exactly four characters: typing a fifth does
                    // nothing, but deleting back to four submits again.
                    KeyboardUtils.hideSoftInputView(codeInput);
                    if (callBack != null)
                        callBack.onCodeComplete(codeStr);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        resendText.setOnClickListener(this::onResendClicked);
        // Requests the keyboard 500 ms after construction by posting to this view's message queue.
        postDelayed(this::focusCodeInput, 500);
    }

    private void onResendClicked(View view) {
        if (callBack != null)
            callBack.onResendRequested();
    }

    private void focusCodeInput() {
        KeyboardUtils.showSoftInputView(codeInput);
    }

    @SuppressLint("DefaultLocale")
    private void showCountdown(int seconds) {
        resendText.setEnabled(false);
        // The tick value is whole seconds rounded down, so one is added: 59400 ms left gives 59
        // and shows 60, and the last tick under 1000 ms shows 1 rather than 0.
        resendText.setText(String.format("%dS后重新发送", seconds + 1));
    }

    private void showResendButton() {
        resendText.setEnabled(true);
        resendText.setText(R.string.button_resend);
    }

    public void cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public String getCode() {
        return codeInput.getTextEx();
    }

    public void showSentHint(String country, String phone) {
        String msg = "验证码已发送至手机号 +" + country + " " + StringUtils.maskPhone(phone);
        secondDesText.setText(msg);
    }

    public void startCountdown() {
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long l) {
                int seconds = (int) (l / 1000);
                showCountdown(seconds);
            }

            @Override
            public void onFinish() {
                showResendButton();
                // Cleared so a later cancelCountdown finds nothing to cancel.
                countDownTimer = null;
            }
        };
        countDownTimer.start();
    }

    public void setILoginVerifyCodeCallBack(LoginVerifyCodeCallBack callBack) {
        this.callBack = callBack;
    }

    public interface LoginVerifyCodeCallBack {
        void onResendRequested();

        void onCodeComplete(String code);
    }
}
