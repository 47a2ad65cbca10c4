/*
 * Makes a cash withdrawal straight through the API, then opens the exchange history page through
 * its route. The test checks that the newest entry in the list is the withdrawal's kind.
 */
package com.dravibex.daniao.pages;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravibex.daniao.R;
import com.dravibex.daniao.ui.main.mine.exchangehistory.ExchangeHistoryActivity;
import com.landario.common_dealer.entity.ExchangeHistoryBean;
import com.landario.common_dealer.manager.GotoManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Device;

/** Exchange history from the mine tab: a cash withdrawal just made is listed first. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeHistoryTest {

    @Rule
    public final TestRule pages = Device.pages();

    @Test
    public void listsTheLatestWithdrawal() {
        Pages.signIn("seed-wx-100001");
        // The withdrawal is done before the page opens, so the first load already includes it.
        assertEquals(200, Pages.api().withdraw("2", "-1").blockingFirst().getCode());
        ExchangeHistoryActivity page = Pages.open(GotoManager::toExchangeHistory);
        RecyclerView list = page.findViewById(R.id.rv_exchange_history);
        // The adapter may not be attached yet when the page first shows, hence the null check.
        Pages.waitFor("the history", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        Pages.rowShown(list);
        ExchangeHistoryBean first = (ExchangeHistoryBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0);
        // dataType 0 is the kind this test expects for a withdrawal entry.
        assertEquals(0, first.dataType);
    }
}
