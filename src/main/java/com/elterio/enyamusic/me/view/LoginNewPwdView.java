/*
 * Form for entering a new password twice. The complete button is enabled while both trimmed fields
 * are non-empty, and a click passes both values to NewPwdCallback. About 500 ms after
 * construction, the view opens the soft keyboard on the first password field.
 */
package com.elterio.enyamusic.me.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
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

import app.util2.KeyboardUtils;

public class LoginNewPwdView extends FrameLayout {

    private EditText pwdEdit, pwdAgainEdit;
    private TextView completeButton;
    private TextView titleView;
    private NewPwdCallback callback;

    public LoginNewPwdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_login_new_pwd, this, true);
        pwdEdit = view.findViewById(R.id.etPwd);
        titleView =view.findViewById(R.id.loginTitle);
        pwdAgainEdit = view.findViewById(R.id.etPwdAgain);
        completeButton = view.findViewById(R.id.tvComplete);

        pwdEdit.addTextChangedListener(inputWatcher);
        pwdAgainEdit.addTextChangedListener(inputWatcher);

        completeButton.setOnClickListener(this::onCompleteClick);

        // The keyboard request is posted with a delay rather than made in the constructor, which
        // runs before the view is attached to a window.
        postDelayed(this::focusPwdInput, 500);
    }

    private void onCompleteClick(View v) {
        // Both values are trimmed, but they are not compared or length-checked here; the callback
        // receives them as they are.
        if (callback != null)
            callback.onPasswordSet(pwdEdit.getText().toString().trim(), pwdAgainEdit.getText().toString().trim());
    }

    private final TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            completeButton.setEnabled(!TextUtils.isEmpty(pwdEdit.getText().toString().trim()) &&
                    !TextUtils.isEmpty(pwdAgainEdit.getText().toString().trim()));
        }
    };

    private void focusPwdInput() {
        KeyboardUtils.showSoftInputView(pwdEdit);
    }

    public void setILoginNewPwdCallBack(NewPwdCallback callBack) {
        this.callback = callBack;
    }
    /**
     * titleView is found in the constructor, so this can be called right after the view is
     * created.
     */
    public void setLoginTitle(String title){
        titleView.setText(title);
    }


    public interface NewPwdCallback {
        void onPasswordSet(String pwd, String pwdAgain);
    }

}
