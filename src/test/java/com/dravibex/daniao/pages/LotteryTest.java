/*
 * Exercises the lottery page opened from a server-shaped jump entry. The first test gives the
 * wheel a bitmap canvas through a proxy SurfaceHolder, touches its centre, and waits for the prize
 * dialog. It then checks the server's count and the chances left. The second test uses up all
 * three draws through the API, then takes a fourth chance from the video offer. The reflection
 * helpers reach LotteryView's private fields.
 */
package com.dravibex.daniao.pages;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.widget.TextView;

import com.dravibex.daniao.R;
import com.dravibex.daniao.custom.LotteryView;
import com.landario.common_dealer.entity.JumpDoBean;
import com.landario.common_dealer.entity.LotteryTodayBean;
import com.landario.common_dealer.manager.GotoManager;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import testsupport.Device;

/**
 * The lottery from a jump entry: today's chances, a tap on the centre draws, the wheel stops on the
 * prize and shows it; with the chances used up, a watched video gives another.
 */
@RunWith(RobolectricTestRunner.class)
public class LotteryTest {

    @Rule
    public final TestRule pages = Device.pages();

    @Test
    public void aTapOnTheCentreDrawsAPrize() throws Exception {
        Pages.signIn("pages-lottery");
        android.app.Activity page = Pages.open(from -> GotoManager.toJumpDo(entry(), from));
        TextView times = page.findViewById(R.id.tv_times_lottery);
        // A new user starts with three draws.
        Pages.waitFor("today's chances", () -> "您还有3次抽奖机会".contentEquals(times.getText()));

        // Robolectric's SurfaceView gives no canvas: the wheel turns on a bitmap's instead.
        LotteryView wheel = page.findViewById(R.id.lv_lottery);
        // Sized from the measured view, which has a size only after the page is set up.
        Canvas canvas = new Canvas(Bitmap.createBitmap(wheel.getMeasuredWidth(), wheel.getMeasuredHeight(), Bitmap.Config.ARGB_8888));
        // Replaces the view's private holder. lockCanvas hands back the bitmap's canvas, and every
        // other SurfaceHolder call returns null.
        field("holder").set(wheel, Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(), new Class<?>[]{SurfaceHolder.class},
                (proxy, method, args) -> method.getName().equals("lockCanvas") ? canvas : null));
        // The prizes field being set is taken as the grid having loaded, so the touch lands on a
        // wheel with prizes.
        Pages.waitFor("the prize grid", () -> get(wheel, "prizes") != null);
        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN at the view's centre is the tap that starts a draw.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN,
                wheel.getMeasuredWidth() / 2f, wheel.getMeasuredHeight() / 2f, 0));

        // Other dialogs may show first, so the wait holds out for the one that has the prize tip.
        Pages.waitFor("the prize", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_tip_dialog_lottery_success) != null);
        Dialog prize = ShadowDialog.getLatestDialog();
        String title = ((TextView) prize.findViewById(R.id.tv_tip_dialog_lottery_success)).getText().toString();
        // The prize reads as a number followed by 金币 or 分钟, or as 谢谢参与.
        assertEquals(true, title.matches("\\d+(金币|分钟)|谢谢参与"));
        LotteryTodayBean today = Pages.api().getLotteryTodayInfo().blockingFirst().getData();
        // The server records exactly one draw for today.
        assertEquals(1, (int) today.todayLotteryCount);

        prize.findViewById(R.id.iv_close_dialog_lottery_success).performClick();
        // Closing the prize dialog refreshes the count, going from 3 to 2.
        Pages.waitFor("the chances left", () -> "您还有2次抽奖机会".contentEquals(times.getText()));
    }

    @Test
    public void aWatchedVideoGivesAnotherChance() {
        Pages.signIn("pages-lottery-video");
        // Uses all three of today's draws through the API before the page opens.
        for (int i = 0; i < 3; i++) {
            assertEquals(200, Pages.api().toLottery().blockingFirst().getCode());
        }
        android.app.Activity page = Pages.open(from -> GotoManager.toJumpDo(entry(), from));
        TextView times = page.findViewById(R.id.tv_times_lottery);
        // With no draws left, the page offers the video instead of a count.
        Pages.waitFor("the video offer", () -> "点击获取更多抽奖机会".contentEquals(times.getText()));
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_video_dialog_lottery_video).performClick();
        Pages.waitFor("the extra chance", () -> "您还有1次抽奖机会".contentEquals(times.getText()));
        // The server records one watched video.
        assertEquals(1, (int) Pages.api().getLotteryTodayInfo().blockingFirst().getData().todayVideoCount);
    }

    /** The lottery's jump entry as the server sends it. */
    private static JumpDoBean entry() {
        // Gson builds the bean from JSON, the same way a server answer would arrive.
        return new Gson().fromJson("{\"aimType\":\"inner\",\"aim\":\"lottery\",\"title\":\"抽奖\"}", JumpDoBean.class);
    }

    private static Field field(String name) throws NoSuchFieldException {
        // getDeclaredField looks only at LotteryView itself, not at its superclasses;
        // setAccessible opens the private field.
        Field field = LotteryView.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    private static Object get(LotteryView wheel, String name) {
        try {
            return field(name).get(wheel);
        } catch (ReflectiveOperationException e) {
            // Wraps the checked exception so get can be called inside a BooleanSupplier lambda.
            throw new AssertionError(e);
        }
    }
}
