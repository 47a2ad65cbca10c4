/*
 * Runs the app's start path the way the device would: it starts the stub servers, grants the
 * launcher's permissions, sets up SplashActivity, and reads the intent it starts next. That intent
 * is then built into a real activity through start, often main after SignedIn.user has stored a
 * user. Every controller it creates goes into OPENED, and closeAll tears them down and drains
 * pending main-looper work, so tests must call closeAll after each run.
 */
package com.dravibex.daniao.shell;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.dravibex.daniao.R;
import com.dravibex.daniao.ui.main.MainActivity;
import com.dravibex.daniao.ui.splash.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import testsupport.SignedIn;
import testsupport.StubServers;

/**
 * The shell's tests: the launcher run as Android runs it (the user having allowed the permissions
 * it asks for), and the screen it opens next started from its intent.
 */
final class Shell {
    /** What a test opened, closed after it (the app's EventBus subscribers outlive a test otherwise). */
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    private Shell() {
    }

    /**
     * Controllers are destroyed in the order they were opened, and the list is emptied so the next
     * test starts with none.
     */
    static void closeAll() {
        for (ActivityController<?> opened : OPENED) {
            // The controllers were resumed by setup, so they are walked back through pause and
            // stop before destroy, as Android would.
            opened.pause().stop().destroy();
        }
        OPENED.clear();
        // Answers still on their way (the startup popups' requests) reach the app now, not the next test.
        long end = System.currentTimeMillis() + 1500;
        // For 1.5 seconds it runs the main looper's queued work about every 50 ms, roughly 30
        // passes, so replies that land late are handled now.
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and stops draining early instead of swallowing the
                // interrupt.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Launches the splash and returns the intent of the screen it opens (login or main). */
    static Intent afterSplash() {
        // The backend has to be up before the splash starts, since the splash may contact it while
        // it decides where to go.
        StubServers.start();
        Application app = RuntimeEnvironment.getApplication();
        // Granting these before setup keeps the splash from stopping at a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CALL_PHONE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_CONTACTS,
                Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG);
        // setup takes the splash through create, start and resume, and the controller is recorded
        // so closeAll tears it down.
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        OPENED.add(controller);
        SplashActivity splash = controller.get();
        // The splash is done once it is finishing; the intent it started is then taken from the
        // application's queue.
        SignedIn.waitFor("the splash to move on", splash::isFinishing);
        // Reading the application's next started activity also removes it, so a second call would
        // not return the same intent.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("the splash opened nothing", next);
        return next;
    }

    /** A new user signed in with that WeChat code, on the main screen the splash opens. */
    static MainActivity main(String wxCode) {
        // The user must be stored before the splash runs, otherwise the splash goes to login and
        // the cast below fails.
        SignedIn.user(wxCode);
        return (MainActivity) start(afterSplash());
    }

    static Activity start(Intent intent) {
        try {
            // The activity class is taken from the intent's component and built with the intent
            // itself, so its extras reach the new activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            OPENED.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            // A missing class is reported as an AssertionError, so callers need no
            // checked-exception handling.
            throw new AssertionError(e);
        }
    }

    /** Taps a bottom tab and returns the pager page it shows. */
    static int tap(MainActivity main, int tab) {
        main.findViewById(tab).performClick();
        // The click's posted work has to run before the pager's current item reflects the tap.
        ShadowLooper.idleMainLooper();
        ViewPager pager = main.findViewById(R.id.mvp_contain_main);
        return pager.getCurrentItem();
    }
}
