/*
 * Builds outer jump entries from JSON in the shape the server sends, then opens them through
 * GotoManager. It checks that the plain web page and the guide page each show the entry's title
 * and load its link in their own WebView. It then checks that the complex page loads its link and
 * hands a weixin payment URL to an ACTION_VIEW intent instead of loading it.
 */
package com.dravibex.daniao.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.dravibex.daniao.R;
import com.google.gson.Gson;
import com.landario.common_dealer.entity.JumpDoBean;
import com.landario.common_dealer.manager.GotoManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Device;

/** The web pages a jump entry opens: a link on the web page, a picture on the guide page, a shop page that hands payment links to their apps. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @Rule
    public final TestRule pages = Device.pages();

    @Test
    public void jumpEntriesOpenTheirPages() {
        Activity web = Pages.open(from -> GotoManager.toJumpDo(entry("http://static.example/demo/html/help.htm", "帮助"), from));
        assertEquals("帮助", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        // The plain web page loads into web_view, while the guide page below uses webView_detail,
        // so each page is checked against its own view id.
        assertEquals("http://static.example/demo/html/help.htm", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());

        Activity guide = Pages.open(from -> GotoManager.toJumpDo(entry("http://static.example/guide.png", "引导"), from));
        assertEquals("引导", ((TextView) guide.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("http://static.example/guide.png", shadowOf((WebView) guide.findViewById(R.id.webView_detail)).getLastLoadedUrl());

        // The complex web page loads the entry's link and hands a WeChat payment link to WeChat.
        Activity complex = Pages.open(from -> GotoManager.toJumpDoComplex(entry("http://static.example/goods.html", "好物"), from));
        WebView view = complex.findViewById(R.id.wv_complex);
        assertEquals("http://static.example/goods.html", shadowOf(view).getLastLoadedUrl());
        // A true result means the page's WebViewClient takes the payment link itself instead of
        // letting the WebView load it. The intent that this starts is read next.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "weixin://wap/pay?prepayid=wx1"));
        Intent pay = shadowOf(complex).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pay.getAction());
        assertEquals("weixin://wap/pay?prepayid=wx1", pay.getDataString());
    }

    /** An outer jump entry as the server sends it. */
    private static JumpDoBean entry(String aim, String title) {
        return new Gson().fromJson("{\"aimType\":\"outer\",\"aim\":\"" + aim + "\",\"title\":\"" + title + "\"}", JumpDoBean.class);
    }
}
