/*
 * Stands in for the WeChat app in Robolectric tests. install registers a package whose meta-data
 * names PAY_ENTRY, and answerPay accepts only intents aimed at that same class name. deliverLogin
 * and answerPay each build an SDK response and pass it to deliver, which wraps it in a bundle and
 * sends it to an activity under the app's own package.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

/**
 * WeChat's part of a login and of a payment, played as the WeChat app plays it (WeChat itself is
 * not rebuilt): it sends the app's wxapi entry activity its answer through the SDK's own message
 * channel (token, checksum and the answer's bundle). A login answers with the code the user
 * agreed to; a payment is never made here, so it answers as the user who cancels in WeChat.
 */
public final class WeChat {
    /** The activity WeChat names (in its meta-data) for the SDK's pay requests. */
    private static final String PAY_ENTRY = "com.tencent.mm.plugin.base.stub.WXPayEntryActivity";

    private WeChat() {
    }

    /** The device has the WeChat app installed. */
    public static void install(Context context) {
        // Robolectric's shadow package manager gets this entry, so package lookups in the test see
        // WeChat as installed.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = wechat.packageName;
        wechat.applicationInfo.metaData = new Bundle();
        wechat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", PAY_ENTRY);
        shadowOf(context.getPackageManager()).installPackage(wechat);
    }

    public static void deliverLogin(Context context, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        // An errCode of 0 marks a successful login; state is fixed, so the receiving activity gets
        // the same value on every call.
        resp.errCode = 0;
        resp.code = code;
        resp.state = "diandi_wx_login";
        deliver(context, resp, ".wxapi.WXEntryActivity");
    }

    /** Answers a pay request the app sent to WeChat (false if the intent is none), unpaid. */
    public static boolean answerPay(Context context, Intent sent) {
        Bundle extras = sent.getExtras();
        // The null checks come first so that getClassName and getInt are never reached on a
        // missing component or missing extras.
        if (sent.getComponent() == null || !PAY_ENTRY.equals(sent.getComponent().getClassName()) || extras == null
                || extras.getInt("_wxapi_command_type") != ConstantsAPI.COMMAND_PAY_BY_WX) {
            return false;
        }
        PayReq req = new PayReq();
        // Reading the request back lets the response echo its prepayId and extData, so the app can
        // match the cancellation to the payment it started.
        req.fromBundle(extras);
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        resp.prepayId = req.prepayId;
        resp.extData = req.extData;
        System.out.println("WeChat: payment " + req.prepayId + " cancelled");
        deliver(context, resp, ".wxapi.WXPayEntryActivity");
        return true;
    }

    private static void deliver(Context context, BaseResp resp, String entry) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // WeChat marks its own answers with this token; the SDK's handleIntent takes only those.
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = context.getPackageName();
        // For an app package "a.b" and entry ".wxapi.WXEntryActivity", the target becomes
        // "a.b.wxapi.WXEntryActivity".
        args.targetClassName = context.getPackageName() + entry;
        args.bundle = bundle;
        args.content = "weixin://sendresp";
        // This is the same token string placed in the bundle above.
        args.token = "com.tencent.mm.openapi.token";
        MMessageActV2.send(context, args);
    }
}
