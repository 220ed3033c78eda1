/*
 * Inline email registration form with a mail field, a password field and a confirm field. One
 * shared TextWatcher enables the register button only while all three fields are non-blank. On
 * click, the handler checks the passwords before passing the trimmed mail and password to
 * RegisterCallback. A separate link reports a switch to mail login. A failed check shows a toast
 * and returns without calling back.
 */
package com.elterio.enyamusic.me.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elterio.enyamusic.me.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util2.StringUtils;
import app.util2.ToastUtils;

public class LoginMailRegisterView extends FrameLayout {

    private EditText mailEdit, pwdEdit, pwdAgainEdit;
    private TextView sendButton;
    private RegisterCallback callback;

    public LoginMailRegisterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    private void initView() {
        // Inflated with attachToRoot true, so the returned view is this FrameLayout and the
        // lookups search its new children.
        View view =  LayoutInflater.from(getContext()).inflate(R.layout.login_mail_register, this, true);
        mailEdit = view.findViewById(R.id.etMail);
        pwdEdit = view.findViewById(R.id.etMailPwd);
        pwdAgainEdit = view.findViewById(R.id.etMailPwdAgain);
        sendButton = view.findViewById(R.id.tvSendEmail);

        mailEdit.addTextChangedListener(inputWatcher);
        pwdEdit.addTextChangedListener(inputWatcher);
        pwdAgainEdit.addTextChangedListener(inputWatcher);

        sendButton.setOnClickListener(this::onRegisterClick);
        view.findViewById(R.id.mailLogin).setOnClickListener(this::onLoginClick);
    }

    /**
     * The checks run in order and the first failure wins: a blank password or confirmation, then a
     * mismatch, then a length under 6. For example, "abc" in both fields passes the first two
     * checks and fails the third. Apart from the button's enable rule, the mail field is not
     * checked.
     */
    private void onRegisterClick(View v) {
        if (StringUtils.isBlank(pwdEdit.getText().toString().trim()) || StringUtils.isBlank(pwdAgainEdit.getText().toString().trim())) {
            ToastUtils.INSTANCE.showToast(getResources().getString(R.string.login_email_regist_tips_pwd));
            return;
        }

        if (!pwdEdit.getText().toString().trim().equals(pwdAgainEdit.getText().toString().trim())) {
            ToastUtils.INSTANCE.showToast(getResources().getString(R.string.login_email_regist_tips_pwd_agin));
            return;
        }

        // Length is counted on the trimmed text, so spaces at either end don't count toward the 6.
        if (pwdEdit.getText().toString().trim().length() < 6) {
            ToastUtils.INSTANCE.showToast(getResources().getString(R.string.login_email_regist_tips_pwd_lenth_international));
            return;
        }

        if (callback != null)
            callback.onRegister(mailEdit.getText().toString().trim(), pwdEdit.getText().toString().trim());
    }

    private void onLoginClick(View v) {
        if (callback != null)
            callback.onMailLogin();
    }

    /**
     * Shared by all three fields, so an edit in any of them re-checks every field.
     */
    private final TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            boolean enable = !StringUtils.isBlank(mailEdit.getText().toString().trim())
                    && !StringUtils.isBlank(pwdEdit.getText().toString().trim())
                    && !StringUtils.isBlank(pwdAgainEdit.getText().toString().trim());
            sendButton.setEnabled(enable);
        }
    };

    /**
     * Gives callers direct access to the mail EditText.
     */
    public EditText getEtMail() {
        return mailEdit;
    }

    public void setILoginMailRegisterCallBack(RegisterCallback callBack) {
        this.callback = callBack;
    }

    public interface RegisterCallback {
        void onMailLogin();
        void onRegister(String mail, String pwd);
    }

}
