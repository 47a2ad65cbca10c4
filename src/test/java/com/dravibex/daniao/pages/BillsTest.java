/*
 * Signs in, earns a coin entry with signToday, then opens the bill page through GotoManager on its
 * coin tab. Each ledger is found through its fragment's list and read from its laid-out rows.
 * Clicking the second tab must move the pager to the minute ledger with its two rows.
 */
package com.dravibex.daniao.pages;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dravibex.daniao.R;
import com.dravibex.daniao.ui.main.mine.billdetail.BillDetailActivity;
import com.dravibex.daniao.ui.main.mine.billdetail.CoinBillFragment;
import com.dravibex.daniao.ui.main.mine.billdetail.MinuteBillFragment;
import com.landario.common_dealer.manager.GotoManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Device;

/** The mine tab's coin row opens the ledgers on the coin page; the minutes tab shows the minute ledger. */
@RunWith(RobolectricTestRunner.class)
public class BillsTest {

    @Rule
    public final TestRule pages = Device.pages();

    @Test
    public void theCoinRowOpensTheLedgersAndTheTabSwitchesToMinutes() {
        Pages.signIn("pages-bills");
        // Signing in today creates the single coin entry that the ledger then lists as "+100金币"
        // (+100 coins).
        assertEquals(200, Pages.api().signToday().blockingFirst().getCode());
        // The true flag is expected to open the coin page, which the pager confirms as item 0.
        BillDetailActivity page = Pages.open(from -> GotoManager.toBillDetail(from, true));
        ViewPager pager = page.findViewById(R.id.mvp_bill_detail);
        assertEquals(0, pager.getCurrentItem());
        RecyclerView coins = list(page, CoinBillFragment.class);
        // The adapter count shows the data arrived, and the child count shows the rows are laid
        // out for text() to read.
        Pages.waitFor("the coin ledger", () -> coins.getAdapter().getItemCount() == 1 && coins.getChildCount() == 1);
        assertEquals("+100金币", text(coins, 0, R.id.tv_time_item_bill_detail));

        // The tab layout's first child holds one view per tab, so child 1 is the minute tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) page.findViewById(R.id.tl_bill_detail)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        RecyclerView minutes = list(page, MinuteBillFragment.class);
        Pages.waitFor("the minute ledger", () -> minutes.getAdapter().getItemCount() == 2 && minutes.getChildCount() == 2);
        assertEquals("+1分钟", text(minutes, 0, R.id.tv_time_item_bill_detail));
        assertEquals("+10分钟", text(minutes, 1, R.id.tv_time_item_bill_detail));
    }

    /**
     * It throws instead of returning null, so a missing fragment fails with its class name.
     * requireView also throws if the fragment has no view.
     */
    private static RecyclerView list(BillDetailActivity page, Class<? extends Fragment> kind) {
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(fragment)) {
                return fragment.requireView().findViewById(R.id.recycler_view_include_list_path);
            }
        }
        throw new AssertionError("no " + kind.getSimpleName());
    }

    /**
     * This reads the laid-out child at the given index, so callers first wait until every row has
     * a child.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }
}
