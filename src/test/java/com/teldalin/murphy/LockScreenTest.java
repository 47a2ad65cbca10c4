/*
 * Checks that turning the screen off while not charging starts the lock-screen page with its news
 * pager and weather header. initSdk must already have asked to start LockScreenService; the test
 * then creates that service itself, leaves a sticky discharging battery state, and sends screen
 * off. It builds LockScreenActivity from the intent that was started. The page fills from HTTP
 * answers, so every check first waits for all its parts to arrive.
 */
package com.teldalin.murphy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.teldalin.murphy.lock.service.LockScreenService;
import com.teldalin.murphy.ui.screen.LockScreenActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Device;

/** Screen off (not charging) brings up the lock-screen news page with its weather header. */
@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {

    @Rule
    public final TestRule pages = Device.pages();

    @Test
    public void screenOffOpensNewsWithWeather() {
        Application app = MurphyTestSupport.initSdk();
        // Takes the service start that initSdk recorded. Robolectric only records the start, so
        // the service is built on the next line.
        assertEquals(LockScreenService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        Robolectric.buildService(LockScreenService.class).create();
        // A discharging state, so screen off leads to the news kind of page (lockScreenType 0)
        // rather than the charging kind.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING));

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        MurphyTestSupport.waitFor("lock screen launch", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(LockScreenActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(0, intent.getIntExtra("lockScreenType", -1));

        LockScreenActivity activity = Robolectric.buildActivity(LockScreenActivity.class, intent).setup().get();
        TextView status = activity.findViewById(R.id.lock_content_weather_status_day);
        ViewGroup days = activity.findViewById(R.id.lock_content_weather_item_layout);
        ViewPager pager = activity.findViewById(R.id.lock_content_pager);
        View indices = activity.findViewById(R.id.lock_content_weather_indices);
        // Waits for all four parts together, because each comes from its own answer and they may
        // arrive in any order. The parts are five forecast days, the day's status text, visible
        // indices and a pager adapter.
        MurphyTestSupport.waitFor("weather, indices and channels", () -> days.getChildCount() == 5
                && "晴".contentEquals(status.getText()) && indices.getVisibility() == View.VISIBLE && pager.getAdapter() != null);
        // City and district are joined by two spaces; the exact text comes from the servers'
        // weather answer.
        assertEquals("北京市  东城区", ((TextView) activity.findViewById(R.id.lock_content_weather_city_day)).getText().toString());
        assertEquals("今天", ((TextView) days.getChildAt(0).findViewById(R.id.content_weather_forecasts_week)).getText().toString());
        assertEquals(View.VISIBLE, indices.getVisibility());
        // Two channel pages, the same count NewsFeedTabTest waits for.
        assertEquals(2, pager.getAdapter().getCount());
        assertTrue(activity.findViewById(R.id.lock_content_weather_layout).getVisibility() == View.VISIBLE);
    }
}
