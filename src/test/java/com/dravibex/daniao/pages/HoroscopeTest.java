package com.dravibex.daniao.pages;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravibex.daniao.R;
import com.dravibex.daniao.ui.main.find.star.StarActivity;
import com.landario.common_dealer.manager.GotoManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The horoscope from a jump entry: today's reading of the default sign, then the week's. */
@RunWith(RobolectricTestRunner.class)
public class HoroscopeTest {

    @Test
    public void showsTodaysThenTheWeeksReading() {
        Pages.signIn("pages-star");
        StarActivity page = Pages.open(from -> GotoManager.toStar(from, "星座运势"));
        TextView today = page.findViewById(R.id.tv_detail_today_star);
        Pages.waitFor("today's reading", () -> today.getText().length() > 0);
        assertEquals("星座运势", ((TextView) page.findViewById(R.id.tv_title_left)).getText().toString());

        page.findViewById(R.id.rb_week_star).performClick();
        RecyclerView week = page.findViewById(R.id.rv_star);
        Pages.waitFor("the week's reading", () -> week.getAdapter().getItemCount() > 0);
    }
}
