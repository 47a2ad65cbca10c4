/*
 * Runs CSJAdManager's reward-video path against a plain activity and checks that the callbacks
 * reach the listener set on it, start before end. The app id is set, the manager built and init
 * called before loadVideo. The callbacks arrive only after the main looper runs, so the test
 * checks the list both before and after idling.
 */
package com.landario.common_dealer.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.landario.common_dealer.Constant;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import testsupport.Device;

@RunWith(RobolectricTestRunner.class)
public class CSJAdManagerTest {

    @Rule
    public final TestRule pages = Device.pages();

    /** A reward video loads, shows and closes, and the page's listener hears start then end. */
    @Test
    public void rewardVideoReachesThePageListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CSJAdManager.initAppId(activity);
        CSJAdManager manager = new CSJAdManager.Builder(activity).build();
        manager.init();
        final List<String> events = new ArrayList<>();
        manager.setOnVideoListener(new CSJAdManager.OnVideoListener() {
            @Override
            public void start() {
                events.add("start");
            }

            @Override
            public void end() {
                events.add("end");
            }

            @Override
            public void error() {
                events.add("error");
            }
        });

        manager.loadVideo(Constant.CSJ_VIDEO_ID_LOTTERY);
        // Loading alone delivers nothing: until queued main-thread work runs, the listener has
        // heard no event.
        assertTrue(events.isEmpty());
        // Idling runs everything queued on the main looper. The list must then hold exactly start
        // and end, with no error in between.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("start", "end"), events);
    }
}
