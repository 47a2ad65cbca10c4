package com.teldalin.murphy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.widget.TextView;

import com.teldalin.murphy.lock.service.LockScreenService;
import com.teldalin.murphy.ui.screen.LockScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Plugging in power brings up the charging page: level, wave and time to full. */
@RunWith(RobolectricTestRunner.class)
public class ChargeScreenTest {

    @Test
    public void powerConnectedShowsBatteryAndTimeToFull() {
        Application app = MurphyTestSupport.initSdk();
        Robolectric.buildService(LockScreenService.class).create();
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_LEVEL, 45)
                .putExtra(BatteryManager.EXTRA_SCALE, 100));

        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        MurphyTestSupport.waitFor("charge screen launch", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(LockScreenActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("lockScreenType", -1));

        LockScreenActivity activity = Robolectric.buildActivity(LockScreenActivity.class, intent).setup().get();
        TextView quantity = activity.findViewById(R.id.lock_charge_quantity);
        MurphyTestSupport.waitFor("battery level", () -> "45%".contentEquals(quantity.getText()));
        String remaining = ((TextView) activity.findViewById(R.id.lock_charge_surplus_time)).getText().toString();
        assertTrue(remaining, remaining.matches(".*\\d+分钟.*"));
        // 45% is the middle of the three charging stages.
        assertFalse(activity.findViewById(R.id.lock_charge_progress1).isSelected());
        assertTrue(activity.findViewById(R.id.lock_charge_progress2).isSelected());
    }
}
