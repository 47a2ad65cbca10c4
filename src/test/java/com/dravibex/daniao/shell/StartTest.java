/*
 * Runs the splash in three situations: with no stored user, where it must start login; with a
 * stored user, where it must start main; and with the backend reporting down, where it must still
 * reach login. The last test marks the splash as not the task root and checks that it only
 * finishes, starting nothing even after the looper has been pumped for a while.
 */
package com.dravibex.daniao.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.dravibex.daniao.ui.login.LoginActivity;
import com.dravibex.daniao.ui.main.MainActivity;
import com.dravibex.daniao.ui.splash.SplashActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import stubserver.app.AppApi;
import testsupport.Device;
import testsupport.SignedIn;
import testsupport.StubServers;

/** The start: the launcher goes on to login without a stored user, to the main screen with one. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Rule
    public final TestRule pages = Device.pages();

    @After
    public void close() {
        Shell.closeAll();
    }

    @Test
    public void theSplashOpensLoginWithoutAUserAndMainWithOne() {
        // No user is stored yet, so the first run must go to login.
        assertEquals(LoginActivity.class.getName(), Shell.afterSplash().getComponent().getClassName());
        // Storing a user between the two runs is the only thing that changes, so the different
        // destination is due to it.
        SignedIn.user("shell-start");
        assertEquals(MainActivity.class.getName(), Shell.afterSplash().getComponent().getClassName());
    }

    @Test
    public void withTheBackendOutTheSplashStillGoesOn() {
        AppApi api = AppApi.of(StubServers.start().port());
        // Sets the stub backend to report down for the one assertion below.
        api.setDown(true);
        try {
            assertEquals(LoginActivity.class.getName(), Shell.afterSplash().getComponent().getClassName());
        } finally {
            // Bringing the backend back up in finally keeps a failed assertion from leaving it
            // down for later tests.
            api.setDown(false);
        }
    }

    @Test
    public void aSplashOverTheRunningAppOnlyCloses() throws InterruptedException {
        SignedIn.user("shell-start-again");
        ActivityController<SplashActivity> again = Robolectric.buildActivity(SplashActivity.class);
        // The task-root flag is set before setup so it already holds while the activity is created
        // and resumed.
        shadowOf(again.get()).setIsTaskRoot(false);
        again.setup();
        assertTrue(again.get().isFinishing());
        // Pumps the main looper about 40 times over roughly two seconds, so a start posted with a
        // delay would already have happened.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // Nothing was started, so the splash closed without opening login or main.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
