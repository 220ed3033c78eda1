/*
 * Carries out the first step of changing the mail address. The shared update view, in enter type
 * 1, collects the current password, and verifyPassword sends it RSA-encrypted to checkPassword. A
 * successful check opens MailUpdateActivity and finishes this screen. A loading indicator covers
 * the call, and a rejected password leaves the screen open with the server's message shown as a
 * toast.
 */
package com.elterio.enyamusic.me.activity;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elterio.enyamusic.common.activity.BaseBindingActivity;
import com.elterio.enyamusic.common.widget.BaseTitleLayout;
import com.elterio.enyamusic.me.R;
import com.elterio.enyamusic.me.view.LoginMailUpdateView;
import com.evrilin.android.common.api.model.IRequestObjApi;

import app.api.retrofit.ApiManager;
import app.api.retrofit.RequestApi;
import app.me.api.MeApi;
import app.me.binding.LoginMailUpdatePwdBinding;
import app.util2.KeyboardUtils;
import app.util2.RsaUtils;


public class MailUpdateVerifyPwdActivity extends BaseBindingActivity<LoginMailUpdatePwdBinding> {

    private final MeApi loginApi = ApiManager.Companion.getInstance().create(MeApi.class);
    private final RequestApi requestHelper = new RequestApi(this);

    public MailUpdateVerifyPwdActivity() {
    }

    private void onVerifyPassword(int type, String password) {
        this.verifyPassword(password);
    }

    private void verifyPassword(String password) {
        // The encrypted password is the only argument to checkPassword, using the same public key
        // as the other mail screens. No params map or encryptionStatus flag is sent.
        this.requestHelper.requestObj(this.loginApi.checkPassword(RsaUtils.encryptByPublicKey(password)), new IRequestObjApi<Object>() {
            public void onStart() {
                MailUpdateVerifyPwdActivity.this.showDefaultLoading();
            }

            public void onCompletion() {
                MailUpdateVerifyPwdActivity.this.dismissLoading();
            }

            // Finishing after the start keeps the password prompt out of the back stack, so
            // leaving the update screen does not land back on it.
            public void onSuccess(@NonNull String msg, @Nullable Object object) {
                Intent intent = new Intent(MailUpdateVerifyPwdActivity.this, MailUpdateActivity.class);
                MailUpdateVerifyPwdActivity.this.startActivity(intent);
                MailUpdateVerifyPwdActivity.this.finish();
            }

            public void onError(@NonNull String code, @NonNull String msg) {
                MailUpdateVerifyPwdActivity.this.showToast(msg);
            }
        }, 0);
    }

    public void initView() {
        BaseTitleLayout titleLayout = ((LoginMailUpdatePwdBinding) this.getBinding()).baseTitleLayout;
        LoginMailUpdateView updateView = ((LoginMailUpdatePwdBinding) this.getBinding()).updateView;
        titleLayout.setTitleBackgroundColor(R.color.white);
        updateView.setEnterType(1);
        updateView.setLoginMailUpdateCallBack((type, password) -> {
            onVerifyPassword(type, password);
        });
        // The input is focused 500 ms later, not during initView.
        this.postDelayed(() -> {
            KeyboardUtils.showSoftInputView(updateView.getEtMail());
        }, 500L);
    }

}
