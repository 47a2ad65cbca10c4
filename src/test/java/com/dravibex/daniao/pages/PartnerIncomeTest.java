/*
 * Checks the partner income page against figures read through the API just before it opens. It
 * checks the coin balance in its exact label, the count of direct invitees, and a non-empty list
 * by day.
 */
package com.dravibex.daniao.pages;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravibex.daniao.R;
import com.dravibex.daniao.ui.main.mine.invite.income.IncomeActivity;
import com.landario.common_dealer.manager.GotoManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Device;

/** Partner income: the balance, the invite totals as the server counts them, and the list by day. */
@RunWith(RobolectricTestRunner.class)
public class PartnerIncomeTest {

    @Rule
    public final TestRule pages = Device.pages();

    @Test
    public void showsTheBalanceAndInviteTotals() {
        Pages.signIn("seed-wx-100000");
        // Both figures come from the server before the page asks for them, so the page should show
        // the same values.
        int coins = Pages.coins();
        int direct = Pages.api().getInviteInfo().blockingFirst().getData().directUserCountAll;
        IncomeActivity page = Pages.open(GotoManager::toIncome);
        TextView balance = page.findViewById(R.id.tv_gold_income);
        Pages.waitFor("the balance", () -> balance.getText().length() > 0);
        // The label must match exactly, for example "余额 250金币".
        assertEquals("余额 " + coins + "金币", balance.getText().toString());
        TextView directNum = page.findViewById(R.id.tv_direct_num_income);
        // contains is used because the count is only part of the label's text.
        Pages.waitFor("the totals", () -> directNum.getText().toString().contains(String.valueOf(direct)));
        RecyclerView days = page.findViewById(R.id.rv_income);
        Pages.waitFor("the days' list", () -> days.getAdapter().getItemCount() > 0);
    }
}
