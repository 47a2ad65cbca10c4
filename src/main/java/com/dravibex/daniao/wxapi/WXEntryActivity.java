/*
 * Receives WeChat's answer to a login request. onCreate and onNewIntent pass the incoming intent
 * to the WeChat API, which calls onResp, and the activity finishes at once. Only a successful auth
 * response posts a LoginEvent on the default EventBus, carrying the code from SendAuth.Resp.
 */
package com.dravibex.daniao.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.landario.common_dealer.base.BaseApplication;
import com.landario.common_dealer.entity.event.LoginEvent;
import com.landario.common_dealer.utils.SPUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat's callback page (package wxapi, as the WeChat SDK requires): WeChat answers the login
 * request here, and an accepted login's code goes to LoginActivity as a LoginEvent.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app-wide API object is used when the application created one. Otherwise an API is
        // built from the app id kept in account data.
        api = BaseApplication.mWxApi;
        if (api == null) {
            String appId = SPUtils.getInstance().getAccountData(this, "com.dravibex.daniaois_wx_app_id");
            api = WXAPIFactory.createWXAPI(this, appId, false);
        }
        api.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this newer intent.
        setIntent(intent);
        api.handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Cancelled, denied or non-auth responses post nothing, so the login page gets no event
        // for them. The type check comes first, so the cast applies only to auth responses.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new LoginEvent(((SendAuth.Resp) resp).code));
        }
    }
}
