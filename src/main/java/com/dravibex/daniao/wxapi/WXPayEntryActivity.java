/*
 * Receives WeChat's payment result. The intent from onCreate or onNewIntent goes to the WeChat
 * API, which calls onResp, and the activity finishes right away. Each pay response becomes a
 * WXPayEvent on the default EventBus.
 */
package com.dravibex.daniao.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.landario.common_dealer.base.BaseApplication;
import com.landario.common_dealer.entity.event.WXPayEvent;
import com.landario.common_dealer.utils.SPUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat's payment callback page (wxapi.WXPayEntryActivity, as the WeChat SDK requires): the result
 * of a pay request goes to the top-up page as a WXPayEvent, paid only when WeChat reports ERR_OK.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the application holds no API object, one is built from the stored app id.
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
        // Keeps getIntent in step with the newest intent.
        setIntent(intent);
        api.handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Unlike the login page, every pay response posts an event. ERR_OK gives true, and any
            // other code, such as a user cancel, gives false.
            EventBus.getDefault().post(new WXPayEvent(resp.errCode == BaseResp.ErrCode.ERR_OK));
        }
    }
}
