/*
 * Registers an account by email. The form view hands over an address and password, and
 * requestRegister encrypts them with the RSA public key and posts them to sendEmailCode. On
 * success the screen replaces itself with MailSendSuccessActivity. A loading indicator covers the
 * request, and a server error shows the server's message as a toast while the form stays open.
 */
package com.elterio.enyamusic.me.activity;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elterio.enyamusic.common.activity.BaseBindingActivity;
import com.elterio.enyamusic.common.model.AppSettingModel;
import com.elterio.enyamusic.me.R;
import com.elterio.enyamusic.me.view.LoginMailRegisterView;
import com.evrilin.android.common.api.model.IRequestObjApi;

import app.api.retrofit.ApiManager;
import app.api.retrofit.RequestApi;
import org.koin.java.KoinJavaComponent;
import app.me.api.MeApi;
import app.me.binding.LoginRegisterMailBinding;
import app.util2.KeyboardUtils;
import app.util2.RsaUtils;

import java.util.HashMap;


public class LoginMailRegisterActivity extends BaseBindingActivity<LoginRegisterMailBinding> {

    private final MeApi loginApi = ApiManager.Companion.getInstance().create(MeApi.class);
    private final RequestApi requestHelper = new RequestApi(this);

    public LoginMailRegisterActivity() {
    }

    private void requestRegister(String username, String password) {
        AppSettingModel settingModel = (AppSettingModel) KoinJavaComponent.get(AppSettingModel.class);
        HashMap<String, String> params = new HashMap();
        // International builds send the address as typed and other builds RSA-encrypt it. The
        // password below is encrypted in every build, and encryptionStatus is "1" either way.
        params.put("email", settingModel.isInternationApp() ? username : RsaUtils.encryptByPublicKey(username));
        params.put("password", RsaUtils.encryptByPublicKey(password));
        // Type "1" is this screen's code for the shared sendEmailCode endpoint; MailBindActivity
        // posts "3" and MailUpdateActivity posts "4" to the same call.
        params.put("type", "1");
        params.put("encryptionStatus", "1");
        this.requestHelper.requestObj(this.loginApi.sendEmailCode(params), new IRequestObjApi<Object>() {
            public void onStart() {
                LoginMailRegisterActivity.this.showDefaultLoading();
            }

            public void onCompletion() {
                LoginMailRegisterActivity.this.dismissLoading();
            }

            // Calling finish() after startActivity takes this form off the back stack, so pressing
            // Back on the success screen does not return to a filled-in form.
            public void onSuccess(@NonNull String msg, @Nullable Object object) {
                Intent intent = new Intent(LoginMailRegisterActivity.this, MailSendSuccessActivity.class);
                LoginMailRegisterActivity.this.startActivity(intent);
                LoginMailRegisterActivity.this.finish();
            }

            // On failure the activity is not finished, so the typed input stays in place for
            // correction and resubmission.
            public void onError(@NonNull String code, @NonNull String msg) {
                LoginMailRegisterActivity.this.showToast(msg);
            }
        }, 0);
    }

    public void initView() {
        LoginMailRegisterView registerView = ((LoginRegisterMailBinding) this.getBinding()).registerView;
        ((LoginRegisterMailBinding) this.getBinding()).baseTitleLayout.setTitleBackgroundColor(R.color.color_translate);
        registerView.setILoginMailRegisterCallBack(new LoginMailRegisterView.RegisterCallback() {
            public void onRegister(String mailAddress, String password) {
                LoginMailRegisterActivity.this.requestRegister(mailAddress, password);
            }

            // Switching to mail login only closes this screen and returns to whichever screen
            // launched it.
            public void onMailLogin() {
                LoginMailRegisterActivity.this.finish();
            }
        });
        // Focus and the keyboard are requested 500 ms later rather than inline in
        // initView, giving the screen time to lay out first.
        this.postDelayed(() -> {
            KeyboardUtils.showSoftInputView(registerView.getEtMail());
        }, 500L);
    }

}
