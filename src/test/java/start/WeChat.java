package start;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

/**
 * WeChat's part of a login, played as the WeChat app plays it (WeChat itself is not rebuilt): after
 * the user agrees there, it sends the app's wxapi.WXEntryActivity an auth answer carrying the code,
 * through the SDK's own message channel (token, checksum and the answer's bundle).
 */
public final class WeChat {
    private WeChat() {
    }

    /** The device has the WeChat app installed. */
    public static void install(Context context) {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(context.getPackageManager()).installPackage(wechat);
    }

    public static void deliverLogin(Context context, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = code;
        resp.state = "diandi_wx_login";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // WeChat marks its own answers with this token; the SDK's handleIntent takes only those.
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = context.getPackageName();
        args.targetClassName = context.getPackageName() + ".wxapi.WXEntryActivity";
        args.bundle = bundle;
        args.content = "weixin://sendresp";
        args.token = "com.tencent.mm.openapi.token";
        MMessageActV2.send(context, args);
    }
}
