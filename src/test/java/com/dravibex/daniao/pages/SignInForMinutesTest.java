/*
 * Opens the daily sign-in page for call minutes and signs today once. The test checks the minutes
 * grow by one and that a second tap changes nothing on the server.
 */
package com.dravibex.daniao.pages;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.dravibex.daniao.R;
import com.dravibex.daniao.ui.main.mine.earnphonebill.EarnPhoneBillActivity;
import com.landario.common_dealer.manager.GotoManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Device;

/** Daily sign-in for call minutes, opened from the phone tab's route. */
@RunWith(RobolectricTestRunner.class)
public class SignInForMinutesTest {

    @Rule
    public final TestRule pages = Device.pages();

    @Test
    public void signingTodayAddsTheDaysMinutesOnce() {
        Pages.signIn("pages-sign");
        // Read before the page opens, so the sign-in's effect is measured from here.
        int before = Pages.minutes();
        EarnPhoneBillActivity page = Pages.open(GotoManager::toEarnPhoneBillActivity);
        RecyclerView calendar = page.findViewById(R.id.rv_first_earn_phone_bill);
        // The calendar always lists seven days.
        Pages.waitFor("the sign calendar", () -> calendar.getAdapter().getItemCount() == 7);
        Pages.rowShown(calendar);

        page.findViewById(R.id.btn_check_earn_phone_bill).performClick();
        // The button's text changing is the sign the sign-in answer arrived.
        Pages.waitFor("the signed button", () -> "今日已签到".contentEquals(
                ((android.widget.TextView) page.findViewById(R.id.btn_check_earn_phone_bill)).getText()));
        int afterSign = Pages.minutes();
        // For a new user, today's sign-in adds one minute, e.g. from 0 to 1.
        assertEquals(before + 1, afterSign);

        // A second tap is refused on the page: the minutes stay.
        page.findViewById(R.id.btn_check_earn_phone_bill).performClick();
        // A condition that is already true runs the pending main-thread work once, so any request
        // the second tap makes has been sent before the check.
        Pages.waitFor("idle", () -> true);
        assertEquals(afterSign, Pages.minutes());
    }
}
