/*
 * Receives WeChat SDK callbacks and forwards payment results. onCreate builds the IWXAPI with the
 * configured app id and hands it the launching intent, and onNewIntent does the same for intents
 * delivered later; the SDK then calls onReq or onResp. Payment responses are routed, with their
 * error code, to the page type recorded by VipPageTracker.
 */
package com.elterio.cyvotec.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.elterio.enyamusic.common.config.BizCommonConstants;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.util.ARouterUtil;
import app.util.VipPageTracker;
import app.util2.Logger;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, BizCommonConstants.INSTANCE.getWX_APP_ID());
        // Must come after api is assigned; onNewIntent also relies on api having been set here.
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the newest one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        int errCode = resp.errCode;
        Logger.logInfo(WXPayEntryActivity.class, "onPayFinish, errCode = " + errCode);
        // Responses other than payment are only logged; the activity is not finished for them.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // route the pay result back to the page that started the payment
            int type = VipPageTracker.pageType.getType();
            switch (type) {
                case 0:
                    ARouterUtil.INSTANCE.goToHomeForPay(this, resp.errCode);
                    break;
                case 1:
                    ARouterUtil.INSTANCE.goToVipForPay(this, resp.errCode);
                    break;
                case 2:
                    ARouterUtil.INSTANCE.goToWebForPay(this, resp.errCode);
                    break;
                case 3:
                    ARouterUtil.INSTANCE.goToWalletForPay(this, resp.errCode);
                    break;
                default:
                    // Page types outside 0 to 3 get no routing; the activity just closes.
                    finish();
                    break;
            }
        }
    }
}
