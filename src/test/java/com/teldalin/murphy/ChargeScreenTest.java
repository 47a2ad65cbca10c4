/*
 * Checks the charging screen the SDK raises when power is connected, and its snooze setting.
 * charging() starts the SDK, creates the lock-screen service and leaves a sticky battery broadcast
 * saying charging at 45 out of 100. The first test follows the power-connected broadcast to the
 * started LockScreenActivity intent, builds that activity from it, and waits for the level,
 * remaining time and stage marks. The second test picks the second setting choice and checks that,
 * after a new SDK start, connecting power starts nothing.
 */
package com.teldalin.murphy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.teldalin.murphy.lock.service.LockScreenService;
import com.teldalin.murphy.ui.screen.ChargeSettingActivity;
import com.teldalin.murphy.ui.screen.LockScreenActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import testsupport.Device;

/** Plugging in power brings up the charging page: level, wave and time to full; unless snoozed. */
@RunWith(RobolectricTestRunner.class)
public class ChargeScreenTest {

    @Rule
    public final TestRule pages = Device.pages();

    private static Application charging() {
        Application app = MurphyTestSupport.initSdk();
        // The service is created before any broadcast is sent, so it exists when the battery and
        // power broadcasts go out.
        Robolectric.buildService(LockScreenService.class).create();
        // Sticky, so a receiver registered later still gets this state at once. A level of 45 on a
        // scale of 100 is the 45% the page must show.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_LEVEL, 45)
                .putExtra(BatteryManager.EXTRA_SCALE, 100));
        return app;
    }

    @Test
    public void powerConnectedShowsBatteryAndTimeToFull() {
        Application app = charging();

        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        // The launch follows HTTP answers that arrive off the main thread, so the test polls with
        // waitFor instead of idling once. peek leaves the intent in place for the next line to
        // take.
        MurphyTestSupport.waitFor("charge screen launch", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(LockScreenActivity.class.getName(), intent.getComponent().getClassName());
        // lockScreenType 1 is what a charging launch carries; the screen-off test expects 0.
        assertEquals(1, intent.getIntExtra("lockScreenType", -1));

        LockScreenActivity activity = Robolectric.buildActivity(LockScreenActivity.class, intent).setup().get();
        TextView quantity = activity.findViewById(R.id.lock_charge_quantity);
        // The level text appears only after asynchronous work, so the test waits until it reads
        // 45% rather than checking at once.
        MurphyTestSupport.waitFor("battery level", () -> "45%".contentEquals(quantity.getText()));
        String remaining = ((TextView) activity.findViewById(R.id.lock_charge_surplus_time)).getText().toString();
        // Only the form of the estimate is checked, a number of minutes somewhere in the text, and
        // not its value. The failure message is the text itself.
        assertTrue(remaining, remaining.matches(".*\\d+分钟.*"));
        // 45% is the middle of the three charging stages.
        assertFalse(activity.findViewById(R.id.lock_charge_progress1).isSelected());
        assertTrue(activity.findViewById(R.id.lock_charge_progress2).isSelected());
    }

    @Test
    public void notAgainTodayKeepsTheChargeScreenAwayAfterARestart() {
        Application app = charging();
        ChargeSettingActivity setting = Robolectric.buildActivity(ChargeSettingActivity.class,
                new Intent(app, ChargeSettingActivity.class).putExtra("chargeScreenSetIndex", 0)).setup().get();
        // Reaches the RadioGroup by position: the second child of the content root's first child.
        // Any change to the order of that layout breaks this line before any assertion runs.
        RadioGroup choices = (RadioGroup) ((ViewGroup) ((ViewGroup) setting.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        ((RadioButton) choices.getChildAt(1)).performClick();
        assertTrue(setting.isFinishing());
        assertEquals(1, shadowOf(setting).getResultIntent().getIntExtra("chargeScreenSetIndex", -1));

        // The choice is kept: a new start of the SDK still snoozes the charging screen.
        MurphyTestSupport.initSdk();
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        // Only queued main-thread work is run here, with no polling, and afterwards no started
        // activity may be recorded.
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(app).peekNextStartedActivity());
    }
}
