/*
 * Walks the horoscope page through its tabs and its sign picker. The title passed to the route
 * shows in the title bar. Today's text and the week's list load for the default sign. Picking
 * another sign in the dialog changes today's text, and the year tab then lists that sign's year.
 * Each step waits for its own answer, because the tabs share views.
 */
package com.dravibex.daniao.pages;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravibex.daniao.R;
import com.dravibex.daniao.ui.main.find.star.StarActivity;
import com.landario.common_dealer.manager.GotoManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testsupport.Device;

/** The horoscope from a jump entry: today's reading of the default sign, the week's, then another sign's today and year. */
@RunWith(RobolectricTestRunner.class)
public class HoroscopeTest {

    @Rule
    public final TestRule pages = Device.pages();

    @Test
    public void showsTodaysThenTheWeeksReading() {
        Pages.signIn("pages-star");
        // The string passed to the route becomes the page's title, as the next assertion checks.
        StarActivity page = Pages.open(from -> GotoManager.toStar(from, "星座运势"));
        TextView today = page.findViewById(R.id.tv_detail_today_star);
        Pages.waitFor("today's reading", () -> today.getText().length() > 0);
        assertEquals("星座运势", ((TextView) page.findViewById(R.id.tv_title_left)).getText().toString());

        page.findViewById(R.id.rb_week_star).performClick();
        // The week tab and the year tab both fill this one list.
        RecyclerView week = page.findViewById(R.id.rv_star);
        Pages.waitFor("the week's reading", () -> week.getAdapter().getItemCount() > 0);
        Pages.rowShown(week);

        page.findViewById(R.id.rb_today_star).performClick();
        // Switching back shows the today panel again; the text is then captured as the default
        // sign's reading.
        Pages.waitFor("today's reading again", () -> page.findViewById(R.id.ll_today_star).getVisibility() == View.VISIBLE);
        String aries = today.getText().toString();
        page.findViewById(R.id.ll_choose_star).performClick();
        RecyclerView signs = ShadowDialog.getLatestDialog().findViewById(R.id.rv_dialog_star);
        BaseQuickAdapter<?, ?> picker = (BaseQuickAdapter<?, ?>) signs.getAdapter();
        // Picks position 2 in the picker dialog's list, which the next line expects to be 双子座.
        picker.getOnItemClickListener().onItemClick(picker, signs, 2);
        assertEquals("双子座", ((TextView) page.findViewById(R.id.tv_star)).getText().toString());
        // Waits for text that differs from the captured reading, which shows that the new sign's
        // request has answered.
        Pages.waitFor("the new sign's reading", () -> today.getText().length() > 0 && !aries.contentEquals(today.getText()));
        page.findViewById(R.id.rb_year_star).performClick();
        // The year's reading fills the shared list with exactly five rows.
        Pages.waitFor("its year's reading", () -> week.getAdapter().getItemCount() == 5);
    }
}
