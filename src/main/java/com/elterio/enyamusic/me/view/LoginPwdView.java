/*
 * Phone and password login form. When login is tapped, the host receives the trimmed phone and
 * password through ILoginPwdCallBack. When forgot-password is tapped, it receives the trimmed
 * phone alone. The region picker is started from the hosting activity, which hands the chosen code
 * back through setRegionCode.
 */
package com.elterio.enyamusic.me.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.elterio.enyamusic.common.activity.BaseBindingActivity;
import com.elterio.enyamusic.me.activity.LoginAreaSelectActivity;

import app.me.binding.LayoutLoginPwdBinding;

/**
 * 手机号 + 密码登录
 */
public class LoginPwdView extends FrameLayout {
    private final LayoutLoginPwdBinding binding;
    /**
     * This is null until the host sets it; clicks before then are ignored.
     */
    private ILoginPwdCallBack callBack;

    public LoginPwdView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutLoginPwdBinding.inflate(LayoutInflater.from(context), this, true);
        binding.tvLogin.setOnClickListener(v -> {
            if (callBack != null) callBack.onPwdLogin(getPhone(), binding.etPassword.getText().toString().trim());
        });
        binding.tvForgetPwd.setOnClickListener(v -> {
            // The phone may be empty; nothing is checked here.
            if (callBack != null) callBack.onForgetPwd(getPhone());
        });
        // the picked region comes back to the activity with request code 1
        binding.llRegionCode.setOnClickListener(v -> {
            // The view's context must be a BaseBindingActivity, or this cast throws.
            BaseBindingActivity<?> activity = (BaseBindingActivity<?>) getContext();
            activity.startActivityForResult(new Intent(getContext(), LoginAreaSelectActivity.class), 1);
        });
    }

    public String getPhone() {
        return binding.etPhone.getText().toString().trim();
    }

    @SuppressLint("SetTextI18n")
    public void setRegionCode(String code) {
        // The plus sign is added here, so callers pass the bare code: "86" is shown as "+86".
        binding.tvRegionCode.setText("+" + code);
    }

    public void setILoginPwdCallBack(ILoginPwdCallBack callBack) {
        this.callBack = callBack;
    }

    public interface ILoginPwdCallBack {
        void onPwdLogin(String phone, String pwd);

        void onForgetPwd(String phone);
    }
}
