/*
 * Opens the find tab on a signed-in main screen and waits until the almanac text, the place name
 * and the lucky grid are all filled. It then checks the almanac against the backend's calendar for
 * today, the place against the fallback city, the grid's size, and that the weather and the first
 * grid entry are actually on screen.
 */
package com.dravibex.daniao.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravibex.daniao.R;
import com.dravibex.daniao.ui.main.MainActivity;
import com.landario.common_dealer.entity.CalendarBean;
import com.landario.common_dealer.util.RetrofitUtil;
import com.landario.common_dealer.utils.YdTimeUtil;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Device;
import testsupport.SignedIn;

/** The find tab: today's almanac, the weather where no location fix falls back to, the lucky grid. */
@RunWith(RobolectricTestRunner.class)
public class FindTest {

    @Rule
    public final TestRule pages = Device.pages();

    @After
    public void close() {
        Shell.closeAll();
    }

    @Test
    public void showsTheAlmanacTheWeatherAndTheLuckyGrid() {
        MainActivity main = Shell.main("shell-find");
        Shell.tap(main, R.id.rb_find_main);
        TextView good = main.findViewById(R.id.tv_good_find);
        TextView place = main.findViewById(R.id.tv_address_find);
        RecyclerView lucky = main.findViewById(R.id.rv_lucky_find);
        // All three are awaited together because they come from separate loads that may finish in
        // any order.
        SignedIn.waitFor("the almanac, weather and grid", () -> good.length() > 0 && place.length() > 0
                && lucky.getAdapter().getItemCount() > 0);

        // Asks with YdTimeUtil.getToday() so the expected suit is for the same date the tab
        // requests.
        CalendarBean today = RetrofitUtil.getApi().getCalendar(YdTimeUtil.getToday()).blockingFirst().getData();
        assertEquals(today.suit, good.getText().toString());
        // No location is provided in the test, so the fixed fallback name is what appears.
        assertEquals("北京市", place.getText().toString());
        // The backend holds exactly two lucky entries, so the grid must show both and no more.
        assertEquals(2, lucky.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, lucky.getVisibility());
        // The adapter count can be right before any row view exists, so the layout is awaited
        // before the first child is read.
        SignedIn.waitFor("the grid's rows laid out", () -> lucky.getChildCount() > 0);
        assertTrue("the weather shows on the screen", place.getGlobalVisibleRect(new Rect()));
        assertTrue("the first entry shows on the screen", lucky.getChildAt(0).getGlobalVisibleRect(new Rect()));
    }
}
