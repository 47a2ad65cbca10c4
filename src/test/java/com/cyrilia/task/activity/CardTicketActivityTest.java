/*
 * Opens the voucher page through TaskNavigatorImpl from a bare host activity, replays the started
 * intent, and checks that the first tab's list shows exactly one voucher for the seeded user.
 */
package com.cyrilia.task.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrilia.task.R;
import com.cyrilia.task.fragment.TicketFragment;
import com.cyrilia.task.manager.TaskNavigatorImpl;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import testsupport.Device;
import testsupport.SignedIn;

/** Vouchers: the voucher page's task tab lists the vouchers the user holds today. */
@RunWith(RobolectricTestRunner.class)
public class CardTicketActivityTest {

    @Rule
    public final TestRule pages = Device.pages();

    @Test
    public void taskTabListsTodaysVouchers() {
        SignedIn.user("wx-cards");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TaskNavigatorImpl.getInstance().openCardTicket(host, 0);
        CardTicketActivity page = Robolectric.buildActivity(CardTicketActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // The 0 passed to openCardTicket makes fragment 0 the task tab.
        TicketFragment tab = (TicketFragment) page.fragmentList.get(0);
        RecyclerView list = tab.getView().findViewById(R.id.rv_data);
        // Loading has finished only when the one item is in the adapter and the loading view is
        // hidden.
        SignedIn.waitFor("the vouchers", () -> list.getAdapter().getItemCount() == 1
                && tab.getView().findViewById(R.id.v_init).getVisibility() == View.GONE);
        // Idling the main looper for 100 ms lets the RecyclerView lay out its row, so that the
        // child count reflects the adapter.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1, list.getChildCount());
    }
}
