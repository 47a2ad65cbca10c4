/*
 * Hosts PhoneTabFragment alone in a bare FragmentActivity and works its header controls. The two
 * page buttons move the ViewPager. The earn-phone-bill entry is visible because the stored switch
 * is on, and its click starts an activity checked by class name. The watch-video entry pays
 * through a dialog and then shows a countdown to the next video. The switch and the permissions
 * are set before the fragment is added, so they are in place when it starts.
 */
package com.example.freephone;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.landario.common_dealer.utils.SPUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.Device;
import testsupport.SignedIn;

/** The main screen's phone tab: its two pages, the earn-phone-bill entry and the watch-video reward. */
@RunWith(RobolectricTestRunner.class)
public class PhoneTabFragmentTest {

    @Rule
    public final TestRule pages = Device.pages();

    @Test
    public void switchesPagesOpensEarnPhoneBillAndRewardsAWatchedVideo() {
        SignedIn.user("phone-tab");
        // the splash stores the server's switch for the earn-phone-bill entry
        SPUtils.getInstance().setAccountData(RuntimeEnvironment.getApplication(), "com.dravibex.daniaosp_is_open_adv", true);
        // Granted before the fragment exists, so its permission checks pass from the first one.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS,
                Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_CALL_LOG);
        FragmentActivity main = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PhoneTabFragment tab = new PhoneTabFragment();
        // commitNow attaches the fragment and builds its view synchronously, so its views can be
        // found on the next line.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();

        ViewPager pages = main.findViewById(R.id.vp_call);
        main.findViewById(R.id.tv_phone_book).performClick();
        // Page 1 is the phone book and page 0 the call history.
        assertEquals(1, pages.getCurrentItem());
        main.findViewById(R.id.tv_call_histroy).performClick();
        assertEquals(0, pages.getCurrentItem());

        View earn = main.findViewById(R.id.fl_earn_phone_bill);
        assertEquals(View.VISIBLE, earn.getVisibility());
        earn.performClick();
        // The entry starts an activity in another package, matched by its full class name.
        assertEquals("com.dravibex.daniao.ui.main.mine.earnphonebill.EarnPhoneBillActivity",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // no video watched yet today: the entry is ready; watching one pays and starts the wait
        TextView wait = main.findViewById(R.id.tv_ad_time);
        // The ready label appears once the tab has loaded today's video state.
        SignedIn.waitFor("the watch-video entry", () -> "马上看".contentEquals(wait.getText()));
        main.findViewById(R.id.mdv_watch_video).performClick();
        // adVideoDialog is read straight from the fragment to see the reward dialog open.
        SignedIn.waitFor("the reward dialog", () -> tab.adVideoDialog != null && tab.adVideoDialog.isShowing());
        // After the reward the label turns into a countdown made only of digits and colons.
        SignedIn.waitFor("the wait for the next video", () -> wait.getText().toString().matches("[0-9:]+"));
    }
}
