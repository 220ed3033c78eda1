/*
 * Sends a verification mail for binding an address. The shared update view reports the entered
 * address, and requestBindMail RSA-encrypts it and posts it to sendEmailCode with type "3".
 * Success shows a sent-mail toast and closes the screen, while an error keeps the screen open and
 * toasts the server's message.
 */
package com.elterio.enyamusic.me.activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elterio.enyamusic.common.activity.BaseBindingActivity;
import com.elterio.enyamusic.me.R;
import com.elterio.enyamusic.me.view.LoginMailUpdateView;
import com.evrilin.android.common.api.model.IRequestObjApi;

import app.api.retrofit.ApiManager;
import app.api.retrofit.RequestApi;
import app.me.api.MeApi;
import app.me.binding.MailBindBinding;
import app.util2.KeyboardUtils;
import app.util2.RsaUtils;

import java.util.HashMap;


public class MailBindActivity extends BaseBindingActivity<MailBindBinding> {

    private final MeApi loginApi = ApiManager.Companion.getInstance().create(MeApi.class);
    private final RequestApi requestHelper = new RequestApi(this);

    public MailBindActivity() {
    }

    private void requestBindMail(int type, String email) {
        HashMap<String, String> params = new HashMap();
        // Unlike the register and update screens, this screen encrypts the address without
        // checking the international setting.
        params.put("email", RsaUtils.encryptByPublicKey(email));
        params.put("type", "3");
        params.put("encryptionStatus", "1");
        requestHelper.requestObj(loginApi.sendEmailCode(params), new IRequestObjApi<Object>() {
            public void onStart() {
                showDefaultLoading();
            }

            public void onCompletion() {
                dismissLoading();
            }

            public void onSuccess(@NonNull String msg, @Nullable Object object) {
                showToast(getResources().getString(R.string.international_me_send_email_suc));
                finish();
            }

            public void onError(@NonNull String code, @NonNull String msg) {
                showToast(msg);
            }
        }, 0);
    }

    public void initView() {
        LoginMailUpdateView updateView = ((MailBindBinding) getBinding()).updateView;
        // Enter type 3 sets up the shared LoginMailUpdateView for this screen; the update and
        // password-check screens pass 2 and 1.
        updateView.setEnterType(3);
        updateView.setLoginMailUpdateCallBack((type, email) -> {
            requestBindMail(type, email);
        });
        // The keyboard for the mail field is raised 500 ms after setup instead of during initView,
        // so the layout can settle first.
        postDelayed(() -> {
            KeyboardUtils.showSoftInputView(updateView.getEtMail());
        }, 500L);
    }

}
