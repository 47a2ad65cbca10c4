/*
 * Checks the top-up flow up to the hand-off to WeChat. A package with a pay entry is registered
 * and BaseApplication.mWxApi is set, then the page's button orders the checked plan. The test
 * decodes the pay request the SDK starts and checks it matches the server's order. No toast may
 * appear and the minutes must stay the same, since nothing is paid. The @After method clears the
 * static API so no later test inherits it.
 */
package com.dravibex.daniao.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.dravibex.daniao.R;
import com.dravibex.daniao.ui.main.mine.topup.TopUpActivity;
import com.landario.common_dealer.base.BaseApplication;
import com.landario.common_dealer.manager.GotoManager;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testsupport.Device;

/** Top-up from the mine tab: the checked plan's order goes to WeChat as a pay request, and stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class TopUpTest {

    @Rule
    public final TestRule pages = Device.pages();

    @After
    public void forgetWeChat() {
        // mWxApi is static, so without this reset later tests in the same process would still see
        // it.
        BaseApplication.mWxApi = null;
    }

    @Test
    public void ordersTheCheckedPlanAndAsksWeChatToPayIt() {
        Pages.signIn("pages-top-up");
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = wechat.packageName;
        wechat.applicationInfo.metaData = new Bundle();
        wechat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.plugin.base.stub.WXPayEntryActivity");
        // Registers a package with the pay entry class in its metadata, so the SDK finds an
        // installed app it can send pay requests to.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        BaseApplication.mWxApi = WXAPIFactory.createWXAPI(RuntimeEnvironment.getApplication(), "wx0000standin", false);
        int minutes = Pages.minutes();
        TopUpActivity page = Pages.open(GotoManager::toTopUp);
        RecyclerView plans = page.findViewById(R.id.recyclerView);
        Pages.waitFor("the plans", () -> plans.getAdapter().getItemCount() > 0);
        Pages.rowShown(plans);

        page.findViewById(R.id.button).performClick();
        // A one-element array lets the lambda below store the intent it finds.
        Intent[] sent = new Intent[1];
        // Read from the application's shadow, because the SDK starts the pay activity from the
        // application context, not from the page.
        Pages.waitFor("the pay request", () -> (sent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        PayReq req = new PayReq();
        // PayReq.fromBundle reads the request back out of the intent extras.
        req.fromBundle(sent[0].getExtras());
        assertEquals("com.tencent.mm", sent[0].getComponent().getPackageName());
        // The server builds the prepay id as "wx" followed by the order's extData.
        assertEquals("wx" + req.extData, req.prepayId);
        assertEquals("Sign=WXPay", req.packageValue);
        // No toast means the page reported no error while ordering.
        assertNull(ShadowToast.getTextOfLatestToast());
        // The order is never paid, so the minutes stay as they were.
        assertEquals(minutes, Pages.minutes());
    }
}
