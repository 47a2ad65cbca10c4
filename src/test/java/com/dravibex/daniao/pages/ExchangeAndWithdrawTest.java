/*
 * Follows coins through two exchanges on the exchange page. First a minutes plan is bought,
 * checked against the account's coin and minute totals. Then the daily cash plan opens the
 * withdraw page, and confirming it takes that plan's price from the coins. Balances are read
 * through the API before each step, so each check compares against the numbers just before it.
 */
package com.dravibex.daniao.pages;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravibex.daniao.R;
import com.dravibex.daniao.ui.main.mine.exchange.ExchangeActivity;
import com.dravibex.daniao.ui.main.mine.withdraw.WithdrawActivity;
import com.landario.common_dealer.entity.ExchangeBean;
import com.landario.common_dealer.manager.GotoManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Device;

/** Coins to call minutes on the exchange page (from the mine tab), then a cash plan withdrawn. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeAndWithdrawTest {

    @Rule
    public final TestRule pages = Device.pages();

    @Test
    public void exchangesCoinsForMinutesAndWithdrawsTheDailyRedPacket() {
        // A seeded user who already has enough coins for both plans.
        Pages.signIn("seed-wx-100000");
        // Both totals are read before the page opens. Later steps compare against these values.
        int coins = Pages.coins();
        int minutesBefore = Pages.minutes();
        ExchangeActivity page = Pages.open(GotoManager::toExchange);
        RecyclerView minutes = page.findViewById(R.id.rv_first_exchange);
        RecyclerView cash = page.findViewById(R.id.rv_second_exchange);
        // The two plan lists load from separate requests, so the wait covers both.
        Pages.waitFor("both plan lists", () -> minutes.getAdapter().getItemCount() > 0 && cash.getAdapter().getItemCount() > 0);
        Pages.rowShown(cash);
        // the page takes the balance it checks a plan against from its own account answer, which
        // may come after the lists'; a tap before it is refused (金币不足)
        TextView tip = page.findViewById(R.id.tv_tip);
        Pages.waitFor("the balance on the page", () -> ("我的金币：" + coins).contentEquals(tip.getText()));

        BaseQuickAdapter<?, ?> minutePlans = (BaseQuickAdapter<?, ?>) minutes.getAdapter();
        // The plan is read before the click so its price and num are known afterwards.
        ExchangeBean plan = (ExchangeBean) minutePlans.getData().get(0);
        minutePlans.getOnItemClickListener().onItemClick(minutePlans, minutes, 0);
        // Waits until the coins drop by the plan's price. For example, 1000 coins and a price of
        // 300 should give 700.
        Pages.waitFor("the exchange", () -> Pages.coins() == coins - plan.price);
        // The minutes grow by the plan's num, cast to int. For example, 50 before and a num of 30
        // gives 80.
        assertEquals(minutesBefore + (int) plan.num, Pages.minutes());

        BaseQuickAdapter<?, ?> cashPlans = (BaseQuickAdapter<?, ?>) cash.getAdapter();
        // Finds the cash plan whose id is -1. If several match, the last one found wins.
        int daily = -1;
        for (int i = 0; i < cashPlans.getData().size(); i++) {
            if (((ExchangeBean) cashPlans.getData().get(i)).id == -1) {
                daily = i;
            }
        }
        // The page refreshes its own balance after the exchange. A withdraw tap checked against
        // the old balance could be refused, so the test waits for the new figure first.
        Pages.waitFor("the new balance on the page", () -> ((android.widget.TextView) page.findViewById(R.id.tv_tip)).getText().toString().contains(String.valueOf(coins - plan.price)));
        cashPlans.getOnItemClickListener().onItemClick(cashPlans, cash, daily);
        Intent intent = shadowOf(page).getNextStartedActivity();
        // The plan the page passes to the withdraw page; its price is the amount expected to
        // leave.
        ExchangeBean packet = (ExchangeBean) intent.getSerializableExtra("exchangeBean");
        WithdrawActivity withdraw = (WithdrawActivity) Pages.startedFrom(intent);
        // Read after the exchange, so only the withdrawal's cost is measured from here.
        int goldBefore = Pages.coins();
        withdraw.findViewById(R.id.confirm_button).performClick();
        // The withdraw page finishing is taken as the sign that the server accepted it.
        Pages.waitFor("the withdrawal", () -> withdraw.isFinishing());
        assertEquals(goldBefore - packet.price, Pages.coins());
    }
}
