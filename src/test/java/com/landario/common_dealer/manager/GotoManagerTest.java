/*
 * Checks how GotoManager.toJumpDo turns a server jump record into a started activity. An inner aim
 * names a screen, and an outer aim is a URL opened in one of two web pages. After each call the
 * test takes the activity's next started intent, which removes it from Robolectric's record, so
 * each assertion sees only the intent from the call just made.
 */
package com.landario.common_dealer.manager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.landario.common_dealer.entity.JumpDoBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Device;

@RunWith(RobolectricTestRunner.class)
public class GotoManagerTest {

    @Rule
    public final TestRule pages = Device.pages();

    /**
     * Builds the record through Gson, as the server's JSON would arrive. The values are placed
     * into the JSON text as they are, so they must hold no quote or backslash; taskId is always
     * 33.
     */
    private static JumpDoBean jump(String aimType, String aim, String title) {
        return new Gson().fromJson("{\"aimType\":\"" + aimType + "\",\"aim\":\"" + aim + "\",\"title\":\"" + title + "\",\"taskId\":33}", JumpDoBean.class);
    }

    /** A server jump opens an inner screen by its aim, an image URL in the guide page, other URLs in the web page. */
    @Test
    public void toJumpDoRoutesInnerAimsAndOuterUrls() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        GotoManager.toJumpDo(jump("inner", "lottery", "幸运抽奖"), activity);
        Intent inner = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.dravibex.daniao.ui.main.mine.lottery.LotteryActivity", inner.getComponent().getClassName());

        // An image URL goes to the guide page; only its url extra is checked there.
        GotoManager.toJumpDo(jump("outer", "https://h5.example/guide/step.png", "攻略"), activity);
        Intent guide = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.dravibex.daniao.ui.webview.GuideWebViewActivity", guide.getComponent().getClassName());
        assertEquals("https://h5.example/guide/step.png", guide.getStringExtra("url"));

        // A URL that is not an image goes to the general web page, which also receives the jump's
        // title as an extra.
        GotoManager.toJumpDo(jump("outer", "https://h5.example/luck", "好运月"), activity);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.dravibex.daniao.ui.webview.WebViewActivity", web.getComponent().getClassName());
        assertEquals("https://h5.example/luck", web.getStringExtra("url"));
        assertEquals("好运月", web.getStringExtra("title"));
    }
}
