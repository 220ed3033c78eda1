/*
 * Single-field form used for three email steps, selected by an enterType of 1, 2 or 3.
 * setEnterType stores the type, and updateUi swaps the title, input type, hint and button label.
 * The button is enabled while the field is non-blank. Its click hides the keyboard and passes the
 * type with the trimmed value to UpdateCallback, so the receiver can tell which step sent it.
 */
package com.elterio.enyamusic.me.view;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.InputType;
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
import app.util2.StringUtils;

public class LoginMailUpdateView extends FrameLayout {
    /**
     * Defaults to 1, but updateUi runs only from setEnterType. Until setEnterType is called, the
     * layout's own texts stay on screen while clicks still report type 1.
     */
    private int enterType = 1;
    private EditText mailEdit;
    private TextView enterButton, titleView;
    private UpdateCallback callback;

    public LoginMailUpdateView(@NonNull Context context,@Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.login_mail_update, this, true);
        mailEdit = view.findViewById(R.id.etMail);
        enterButton = view.findViewById(R.id.tvEnter);
        titleView = view.findViewById(R.id.tvTitle);

        mailEdit.addTextChangedListener(inputWatcher);
        enterButton.setOnClickListener(this::onEnterClick);
    }

    private void onEnterClick(View view) {
        // The context is cast to Activity, so this view must be inflated with an Activity context,
        // or the click throws ClassCastException.
        KeyboardUtils.hideSoftInput((Activity) getContext());
        if (callback != null)
            callback.onEnter(enterType, mailEdit.getText().toString().trim());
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
            enterButton.setEnabled(!StringUtils.isBlank(mailEdit.getText().toString().trim()));
        }
    };

    public EditText getEtMail() {
        return mailEdit;
    }

    public void setEnterType(int type) {
        enterType = type;
        updateUi();
    }

    /**
     * Types 1 and 2 share a title. Type 1 turns the field into a masked password input with its
     * own hint and label. Types 2 and 3 both use the email input type and the send-verification
     * label, and differ only in title and hint. Any other type changes nothing and leaves the
     * previous texts in place.
     */
    private void updateUi() {
        if (enterType == 1) {
            titleView.setText(getContext().getResources().getString(R.string.email_bind_edit_email_account));
            mailEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            mailEdit.setHint(getContext().getResources().getString(R.string.email_bind_plz_input_pwd));
            enterButton.setText(getContext().getResources().getString(R.string.email_bind_next_step));
        } else if (enterType == 2) {
            titleView.setText(getContext().getResources().getString(R.string.email_bind_edit_email_account));
            mailEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            mailEdit.setHint(getContext().getResources().getString(R.string.email_bind_plz_input_new_email_account));
            enterButton.setText(getContext().getResources().getString(R.string.email_bind_send_verify_email));
        } else if (enterType == 3) {
            titleView.setText(getContext().getResources().getString(R.string.email_bind_email_title));
            mailEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            mailEdit.setHint(getContext().getResources().getString(R.string.email_bind_plz_input_email_account));
            enterButton.setText(getContext().getResources().getString(R.string.email_bind_send_verify_email));
        }
    }

    public void setLoginMailUpdateCallBack(UpdateCallback callBack) {
        this.callback = callBack;
    }

    public interface UpdateCallback {
        void onEnter(int type, String value);
    }
}
