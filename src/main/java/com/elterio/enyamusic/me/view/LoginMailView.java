/*
 * Hosts the email login form and forwards its actions to an IMailLoginCallBack set by the host.
 * Login passes the trimmed email and password. The forgot-password popup passes the email to
 * reset. Registration and going back are handled here directly, going back by finishing the
 * hosting Activity.
 */
package com.elterio.enyamusic.me.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.elterio.enyamusic.me.activity.LoginMailRegisterActivity;
import com.lxj.xpopup.XPopup;

import app.me.binding.LoginMailBinding2;

/**
 * 邮箱 + 密码登录，忘记密码（发重置邮件），注册入口
 */
public class LoginMailView extends FrameLayout {
    private final LoginMailBinding2 binding;
    /**
     * This is null until the host sets it. Both places that call it check for null first, so taps
     * before then do nothing.
     */
    private IMailLoginCallBack callBack;

    public LoginMailView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = LoginMailBinding2.inflate(LayoutInflater.from(context), this, true);
        binding.tvLogin.setOnClickListener(v -> {
            if (callBack != null)
                callBack.onLogin(binding.etMail.getText().toString().trim(), binding.etPassword.getText().toString().trim());
        });
        binding.tvForgetPwd.setOnClickListener(v -> {
            // A new popup is built on each tap, so nothing typed carries over between openings.
            LoginMailForgetPwdView forgetPwdView = new LoginMailForgetPwdView(getContext());
            forgetPwdView.setLoginMailForgetPwdCallBack(mail -> {
                if (callBack != null) callBack.onSendEmail(mail);
                // The popup closes after the email is handed on, whether or not a callback is set.
                forgetPwdView.dismiss();
            });
            new XPopup.Builder(getContext()).asCustom(forgetPwdView).show();
        });
        binding.registerAccount.setOnClickListener(v ->
                getContext().startActivity(new Intent(getContext(), LoginMailRegisterActivity.class)));
        // Both back controls cast the context to Activity, so this view must be inflated with an
        // Activity context.
        binding.ivComeBack.setOnClickListener(v -> ((Activity) getContext()).finish());
        binding.tvComeBack.setOnClickListener(v -> ((Activity) getContext()).finish());
    }

    public EditText getEmailView() {
        return binding.etMail;
    }

    public void setIMailLoginCallBack(IMailLoginCallBack callBack) {
        this.callBack = callBack;
    }

    public interface IMailLoginCallBack {
        void onLogin(String mail, String pwd);

        void onSendEmail(String mail);
    }
}
