/*
 * Requests a verification mail for changing the account address. The shared update view, set to
 * enter type 2, passes the new address to onMailUpdate, which forwards it to sendMailUpdate. That
 * method posts the address to sendEmailCode with type "4", RSA-encrypted except in the
 * international build. On success it toasts a sent-mail message and finishes.
 * MailUpdateVerifyPwdActivity opens this screen once the current password has been checked.
 */
package com.elterio.enyamusic.me.activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elterio.enyamusic.common.activity.BaseBindingActivity;
import com.elterio.enyamusic.common.model.AppSettingModel;
import com.elterio.enyamusic.common.widget.BaseTitleLayout;
import com.elterio.enyamusic.me.R;
import com.elterio.enyamusic.me.view.LoginMailUpdateView;
import com.evrilin.android.common.api.model.IRequestObjApi;

import app.api.retrofit.ApiManager;
import app.api.retrofit.RequestApi;
import org.koin.java.KoinJavaComponent;
import app.me.api.MeApi;
import app.me.binding.MailUpdateBinding;
import app.util2.KeyboardUtils;
import app.util2.RsaUtils;

import java.util.HashMap;


public class MailUpdateActivity extends BaseBindingActivity<MailUpdateBinding> {

    private final MeApi loginApi = ApiManager.Companion.getInstance().create(MeApi.class);
    private final RequestApi requestHelper = new RequestApi(this);

    public MailUpdateActivity() {
    }

    /**
     * Adapts the view callback's (type, mail) shape; only the address is passed on.
     */
    private void onMailUpdate(int type, String mail) {
        sendMailUpdate(mail);
    }

    private void sendMailUpdate(String mail) {
        AppSettingModel settingModel = (AppSettingModel) KoinJavaComponent.get(AppSettingModel.class);
        HashMap<String, String> params = new HashMap();
        // Uses the same rule as registration: the address goes as typed in international builds
        // and RSA-encrypted otherwise, with encryptionStatus "1" sent in both cases.
        params.put("email", settingModel.isInternationApp() ? mail : RsaUtils.encryptByPublicKey(mail));
        params.put("type", "4");
        params.put("encryptionStatus", "1");
        this.requestHelper.requestObj(this.loginApi.sendEmailCode(params), new IRequestObjApi<Object>() {
            // Finishing returns to the screen below in the back stack, not to the password check,
            // because that screen finishes itself when it opens this one.
            public void onSuccess(@NonNull String msg, @Nullable Object object) {
                MailUpdateActivity.this.showToast(MailUpdateActivity.this.getResources().getString(R.string.international_me_send_email_suc));
                MailUpdateActivity.this.finish();
            }

            public void onError(@NonNull String code, @NonNull String msg) {
                MailUpdateActivity.this.showToast(msg);
            }

            public void onStart() {
                MailUpdateActivity.this.showDefaultLoading();
            }

            public void onCompletion() {
                MailUpdateActivity.this.dismissLoading();
            }
        }, 0);
    }

    public void initView() {
        BaseTitleLayout titleLayout = ((MailUpdateBinding) this.getBinding()).baseTitleLayout;
        LoginMailUpdateView updateView = ((MailUpdateBinding) this.getBinding()).updateView;
        titleLayout.setTitleBackgroundColor(R.color.white);
        updateView.setEnterType(2);
        updateView.setLoginMailUpdateCallBack((type, mail) -> {
            onMailUpdate(type, mail);
        });
        // The keyboard for the mail field is shown 500 ms after setup rather than immediately.
        this.postDelayed(() -> {
            KeyboardUtils.showSoftInputView(updateView.getEtMail());
        }, 500L);
    }

}
