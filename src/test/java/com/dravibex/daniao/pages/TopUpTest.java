package com.dravibex.daniao.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.dravibex.daniao.R;
import com.dravibex.daniao.ui.main.mine.topup.TopUpActivity;
import com.landario.common_dealer.manager.GotoManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Top-up from the mine tab: an order is made for the checked plan and stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class TopUpTest {

    @Test
    public void ordersTheCheckedPlanWhichStaysUnpaid() {
        Pages.signIn("pages-top-up");
        int minutes = Pages.minutes();
        TopUpActivity page = Pages.open(GotoManager::toTopUp);
        RecyclerView plans = page.findViewById(R.id.recyclerView);
        Pages.waitFor("the plans", () -> plans.getAdapter().getItemCount() > 0);
        Pages.rowShown(plans);

        page.findViewById(R.id.button).performClick();
        Pages.waitFor("the order", () -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("DN") || ShadowToast.getTextOfLatestToast().contains("微信"));
        assertEquals(minutes, Pages.minutes());
    }
}
