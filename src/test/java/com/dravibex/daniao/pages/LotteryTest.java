package com.dravibex.daniao.pages;

import android.widget.TextView;

import com.dravibex.daniao.R;
import com.landario.common_dealer.entity.JumpDoBean;
import com.landario.common_dealer.manager.GotoManager;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The lottery from a jump entry: today's chances as the server counts them. */
@RunWith(RobolectricTestRunner.class)
public class LotteryTest {

    @Test
    public void showsTodaysChances() {
        Pages.signIn("pages-lottery");
        JumpDoBean entry = new Gson().fromJson("{\"aimType\":\"inner\",\"aim\":\"lottery\",\"title\":\"抽奖\"}", JumpDoBean.class);
        android.app.Activity page = Pages.open(from -> GotoManager.toJumpDo(entry, from));
        TextView times = page.findViewById(R.id.tv_times_lottery);
        Pages.waitFor("today's chances", () -> times.getText().toString().contains("次抽奖机会"));
    }
}
