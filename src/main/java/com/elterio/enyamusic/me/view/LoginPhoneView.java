/*
 * Phone number and verification code form shared by code login, phone binding and phone change.
 * The host reacts through ILoginPhoneCallBack and reads the fields through the getters. Tapping
 * get-code only calls back; the resend button is locked only by a separate startCountDown call,
 * which disables it for 60 seconds. The region picker is started from the hosting activity, and
 * that activity passes the chosen code back through setRegionCode.
 */
package com.elterio.enyamusic.me.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.elterio.enyamusic.common.activity.BaseBindingActivity;
import com.elterio.enyamusic.me.R;
import com.elterio.enyamusic.me.activity.LoginAreaSelectActivity;

import app.me.binding.LoginBindPhoneBinding;

/**
 * 手机号 + 验证码输入（验证码登录、绑定手机号、修改手机号）
 */
public class LoginPhoneView extends FrameLayout {
    private final LoginBindPhoneBinding binding;
    private ILoginPhoneCallBack callBack;
    /**
     * This is set only while a countdown runs; onFinish clears it back to null.
     */
    private CountDownTimer countDownTimer;

    public LoginPhoneView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = LoginBindPhoneBinding.inflate(LayoutInflater.from(context), this, true);
        binding.tvGetCode.setOnClickListener(v -> {
            if (callBack != null) callBack.getCode();
        });
        binding.tvLogin.setOnClickListener(v -> {
            if (callBack != null) callBack.complete();
        });
        // the picked region comes back to the activity with request code 1
        binding.llRegionCode.setOnClickListener(v -> {
            // The cast needs the view to sit in a BaseBindingActivity; any other context throws
            // ClassCastException.
            BaseBindingActivity<?> activity = (BaseBindingActivity<?>) getContext();
            activity.startActivityForResult(new Intent(getContext(), LoginAreaSelectActivity.class), 1);
        });
    }

    public EditText getEtCode() {
        return binding.etCode;
    }

    public EditText getEtPhone() {
        return binding.etPhone;
    }

    public String getPhone() {
        return binding.etPhone.getText().toString().trim();
    }

    public String getCode() {
        // Every space is removed, not only the ends, so a code typed or pasted as "12 34" is read
        // as "1234".
        return binding.etCode.getText().toString().replace(" ", "");
    }

    @SuppressLint("DefaultLocale")
    public void startCountDown() {
        // Cancelling first stops two timers from updating the button at once when a countdown is
        // restarted.
        if (countDownTimer != null) countDownTimer.cancel();
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long l) {
                binding.tvGetCode.setEnabled(false);
                // The label shows the remaining whole seconds plus one. With 59,995 ms left,
                // 59,995 / 1000 = 59, shown as 60S. Any tick with under a second left shows 1S.
                binding.tvGetCode.setText(String.format("%dS后重新发送", (int) (l / 1000) + 1));
            }

            @Override
            public void onFinish() {
                binding.tvGetCode.setEnabled(true);
                binding.tvGetCode.setText(R.string.button_resend);
                countDownTimer = null;
            }
        };
        countDownTimer.start();
    }

    @SuppressLint("SetTextI18n")
    public void setRegionCode(String code) {
        binding.tvRegionCode.setText("+" + code);
    }

    public void setLoginText(String text) {
        binding.tvLogin.setText(text);
    }

    public void setILoginPhoneCallBack(ILoginPhoneCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling on detach stops ticks from touching the views after the screen is gone. The
        // field is not cleared, but cancelling again in a later startCountDown does no harm.
        if (countDownTimer != null) countDownTimer.cancel();
    }

    public interface ILoginPhoneCallBack {
        void complete();

        void getCode();
    }
}
