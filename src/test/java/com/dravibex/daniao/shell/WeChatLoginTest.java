/*
 * Installs the WeChat hook, runs the splash to LoginActivity, accepts the privacy dialog, and taps
 * login to send a request to WeChat's package. It then has WeChat deliver a login code, starts the
 * intent this produces, and waits for login to finish. Finally it checks that main is started and
 * that the stored user is the one the stub server created for that code.
 */
package com.dravibex.daniao.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.dravibex.daniao.R;
import com.dravibex.daniao.base.MyApplication;
import com.dravibex.daniao.ui.login.LoginActivity;
import com.dravibex.daniao.ui.main.MainActivity;
import com.landario.common_dealer.utils.SPUtils;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import start.WeChat;
import stubserver.app.AppApi;
import testsupport.Device;
import testsupport.SignedIn;
import testsupport.StubServers;

/**
 * WeChat login: the user consents, asks WeChat, WeChat answers WXEntryActivity with a code, the
 * user the server signs in is stored and the main screen opens.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest {

    @Rule
    public final TestRule pages = Device.pages();

    @After
    public void close() {
        Shell.closeAll();
    }

    @Test
    public void weChatsAnswerSignsTheUserInAndOpensMain() {
        Application app = RuntimeEnvironment.getApplication();
        // Installed before the login screen opens, so the login tap finds WeChat to send its
        // request to.
        WeChat.install(app);
        LoginActivity login = (LoginActivity) Shell.start(Shell.afterSplash());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure_dialog_secret).performClick();
        // The getter's default is true, so reading false proves that the consent tap wrote the
        // preference.
        assertEquals(false, SPUtils.getInstance().getAccountData(app, "com.dravibex.daniaosp_is_secret", true));

        login.findViewById(R.id.btn_login).performClick();
        Intent[] toWeChat = new Intent[1];
        // The one-element array lets the lambda keep the intent it drained, since reading the next
        // started activity removes it.
        SignedIn.waitFor("the request to WeChat", () -> (toWeChat[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals("com.tencent.mm", toWeChat[0].getComponent().getPackageName());

        // Hands the login code to the app through WeChat; the intent this queues is started on the
        // next line.
        WeChat.deliverLogin(app, "shell-login");
        // Starting the delivered intent as a real activity is what lets the code reach the app,
        // after which login finishes.
        Shell.start(shadowOf(app).getNextStartedActivity());
        SignedIn.waitFor("the login", login::isFinishing);
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The stub server records which user id it gave this WeChat code, and a positive id shows
        // a user was created.
        int userId = AppApi.of(StubServers.start().port()).userIdForWxCode("shell-login");
        assertTrue(userId > 0);
        assertEquals(userId, MyApplication.getUserBean().userId);
    }
}
