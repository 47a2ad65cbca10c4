/*
 * Opens the mine tab on a freshly signed-in main screen and waits for the nickname and coin texts.
 * It then checks them against the stored UserBean and the backend's account, including the ID
 * format and the summed balances.
 */
package com.dravibex.daniao.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dravibex.daniao.R;
import com.dravibex.daniao.base.MyApplication;
import com.dravibex.daniao.ui.main.MainActivity;
import com.landario.common_dealer.entity.AccountBean;
import com.landario.common_dealer.entity.UserBean;
import com.landario.common_dealer.util.RetrofitUtil;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Device;
import testsupport.SignedIn;

/** The mine tab: the signed-in user's profile and balances as the server keeps them. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    @Rule
    public final TestRule pages = Device.pages();

    @After
    public void close() {
        Shell.closeAll();
    }

    @Test
    public void showsTheUserAndTheBalances() {
        MainActivity main = Shell.main("shell-mine");
        ViewPager pager = main.findViewById(R.id.mvp_contain_main);
        // Mine is the last pager page, so its index is the page count minus one.
        assertEquals(pager.getAdapter().getCount() - 1, Shell.tap(main, R.id.rb_mine_main));
        UserBean user = MyApplication.getUserBean();
        TextView name = main.findViewById(R.id.tv_nickname_mine);
        TextView coins = main.findViewById(R.id.tv_coin_mine);
        // Both texts are awaited because the profile and the account may arrive separately.
        SignedIn.waitFor("the profile and balances", () -> name.length() > 0 && coins.length() > 0);

        AccountBean account = RetrofitUtil.getApi().getAccount().blockingFirst().getData();
        assertEquals(user.nickName, name.getText().toString());
        // The ID is shown inside brackets with spaces: user 42 reads "( ID:42 )".
        assertEquals("( ID:" + user.userId + " )", ((TextView) main.findViewById(R.id.btv_id_mine)).getText().toString());
        // Each balance shown is the sum of two account fields. For example, timeCount 30 and
        // timeCount_send 10 show "40", and gold plus gold_send is checked the same way below.
        assertEquals(String.valueOf(account.timeCount + account.timeCount_send),
                ((TextView) main.findViewById(R.id.tv_time_mine)).getText().toString());
        assertEquals(String.valueOf(account.gold + account.gold_send), coins.getText().toString());
        assertTrue("the balances show on the screen", coins.getGlobalVisibleRect(new Rect()));
    }
}
