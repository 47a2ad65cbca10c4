/*
 * Robolectric tests of the sign tab as TaskNavigatorImpl opens it, each run as a seeded user from
 * SignedIn.user. The helpers replay each started intent to build the next activity for real. They
 * tap grid cells by binding a fresh view holder, and they poll with SignedIn.waitFor until the
 * asynchronous pages reach the expected state. Grid state is read straight from the adapter's
 * SignHongbaoEntity items, mostly their showDay label.
 */
package com.belnelin.moudle_sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belnelin.moudle_sign.activity.CommenSignActivity;
import com.belnelin.moudle_sign.activity.TaskSignActivity;
import com.belnelin.moudle_sign.activity.TaskSignFiveActivity;
import com.belnelin.moudle_sign.dialog.CashStatusDialog;
import com.belnelin.moudle_sign.dialog.SignCashDialog;
import com.belnelin.moudle_sign.dialog.SignDialog;
import com.belnelin.moudle_sign.dialog.SignVideoDialog;
import com.cyrilia.task.entity.SignHongbaoEntity;
import com.cyrilia.task.manager.TaskNavigatorImpl;
import com.taobao.library.VerticalBannerView;

import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import testsupport.Device;
import testsupport.SignedIn;

/**
 * The 15-day sign-in as the sign tab opens it: the first sign through videos, a normal day's
 * packet into the three-task sign, and a missed day made up with five tasks.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Rule
    public final TestRule pages = Device.pages();

    @Test
    public void firstSignThroughVideosThenNoSecondSignToday() {
        // The user id is kept because the ticker later names this user.
        int userId = SignedIn.user("sign-first").userId;
        CommenSignActivity page = openSignTab();
        RecyclerView grid = page.findViewById(R.id.rv_sign);
        // the ticker shows the recent sign-ins
        VerticalBannerView ticker = page.findViewById(R.id.v_news);
        TextView tickerText = ticker.findViewById(R.id.tv_text);
        // Before this user signs, the ticker shows a fixed first entry.
        assertEquals("小王签到得1.0元", tickerText.getText().toString());

        // a new user's day 1 is signed by watching signFirst_videoTimes (2) videos
        tap(grid, 0);
        // Each round waits until the first-sign dialog is showing again before pressing its video
        // button.
        for (int video = 1; video <= 2; video++) {
            SignedIn.waitFor("the first-sign dialog", () -> ShadowDialog.getLatestDialog() instanceof SignCashDialog
                    && ShadowDialog.getLatestDialog().isShowing());
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_video).performClick();
        }
        SignedIn.waitFor("the paid dialog", () -> ShadowDialog.getLatestDialog() instanceof CashStatusDialog);
        // The cell's label switches once the day is signed.
        SignedIn.waitFor("day 1 signed", () -> "已领取".equals(day(grid, 0).showDay));
        // the refreshed ticker (S13) comes round to this sign-in
        SignedIn.waitFor("this sign-in in the ticker", () -> {
            // Every poll advances the main looper by 4 seconds, so the ticker can rotate through
            // its entries until this user's entry comes up.
            ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
            return ("用户" + userId + "签到得0.3元").contentEquals(tickerText.getText());
        });

        // tomorrow's packet is refused today
        assertEquals("明天", day(grid, 1).showDay);
        // The next day's cell can be tapped, but it only raises a toast.
        tap(grid, 1);
        assertEquals("明日将开启新一轮签到，继续加油哦～", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void normalDaysPacketSignsAfterThreeTasksAndVideosOnce() {
        SignedIn.user("seed-wx-90001");
        CommenSignActivity page = openSignTab();
        RecyclerView grid = page.findViewById(R.id.rv_sign);
        // For this seeded user, position 2 is today's packet.
        assertEquals("今天", day(grid, 2).showDay);
        TaskSignActivity sign = (TaskSignActivity) opened(page, grid, 2);

        TextView go = sign.findViewById(R.id.tv_go);
        // The button text changes to the claim text only after the three tasks count as done.
        SignedIn.waitFor("three tasks done today", () -> "领取签到奖励".contentEquals(go.getText()));
        watchVideosToSign(go);
        assertEquals("已领取", dayAfterRefresh(page, grid, 2).showDay);

        // the same day cannot be signed twice
        SignDialogManager.getInstance().requestSignReward(sign, sign.signEntity, 2);
        SignedIn.waitFor("the refusal", () -> "今天已经签到过了，明天再来".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void missedDayIsMadeUpWithFiveTasks() {
        SignedIn.user("seed-wx-90002");
        CommenSignActivity page = openSignTab();
        RecyclerView grid = page.findViewById(R.id.rv_sign);
        // For this seeded user, position 1 is a missed day that can be made up.
        assertEquals("补签", day(grid, 1).showDay);
        TaskSignFiveActivity sign = (TaskSignFiveActivity) opened(page, grid, 1);

        TextView go = sign.findViewById(R.id.tv_go);
        // The five-task page counts finished tasks in signCount, and the claim needs at least 5.
        SignedIn.waitFor("five tasks done today", () -> sign.signCount >= 5);
        watchVideosToSign(go);
        assertEquals("已领取", dayAfterRefresh(page, grid, 1).showDay);
    }

    private static CommenSignActivity openSignTab() {
        // A bare FragmentActivity serves only as the caller whose started intent is then replayed.
        Activity main = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TaskNavigatorImpl.getInstance().openCommonSign(main);
        CommenSignActivity page = (CommenSignActivity) startedFrom(main);
        RecyclerView grid = page.findViewById(R.id.rv_sign);
        // The grid is ready once the adapter holds 16 items.
        SignedIn.waitFor("the 16 packets", () -> grid.getAdapter().getItemCount() == 16);
        return page;
    }

    /** The page a packet opens (taps again while the page still waits for the user's sign count). */
    private static Activity opened(CommenSignActivity page, RecyclerView grid, int position) {
        // The tap is repeated on each poll, because taps made before the page knows the user's
        // sign count start nothing. peek leaves the intent for startedFrom to take.
        SignedIn.waitFor("the packet's page", () -> {
            tap(grid, position);
            return shadowOf(page).peekNextStartedActivity() != null;
        });
        return startedFrom(page);
    }

    private static Activity startedFrom(Activity from) {
        // getNextStartedActivity consumes the intent. Building the named class with that same
        // intent passes its extras along.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            // An unknown class name fails the test instead of being skipped.
            throw new AssertionError(e);
        }
    }

    /** Claims, then watches the configured videos (times 2) in the video dialog; the reward dialog follows. */
    private static void watchVideosToSign(TextView go) {
        go.performClick();
        for (int video = 1; video <= 2; video++) {
            SignedIn.waitFor("the video dialog", () -> ShadowDialog.getLatestDialog() instanceof SignVideoDialog);
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(R.id.tv_ok).performClick();
            // The lambda needs an effectively final copy of the loop counter.
            int watched = video;
            // After the first video, the dialog's status text shows one video watched. After the
            // second, the reward dialog takes over.
            SignedIn.waitFor("video " + video, () -> watched == 2 ? ShadowDialog.getLatestDialog() instanceof SignDialog
                    : ((TextView) dialog.findViewById(R.id.tv_status)).getText().toString().startsWith("已看1"));
        }
        Dialog reward = ShadowDialog.getLatestDialog();
        assertTrue(reward.isShowing());
        // The reward dialog is closed, so later steps act on the page rather than on the dialog.
        reward.findViewById(R.id.img_close).performClick();
    }

    private static SignHongbaoEntity dayAfterRefresh(CommenSignActivity page, RecyclerView grid, int position) {
        // The label is read before the refresh and polled until it differs, so a refresh that has
        // not applied yet is never read as the result.
        String before = day(grid, position).showDay;
        page.onRefresh();
        SignedIn.waitFor("the grid after the sign", () -> !before.equals(day(grid, position).showDay));
        return day(grid, position);
    }

    @SuppressWarnings("unchecked")
    private static SignHongbaoEntity day(RecyclerView grid, int position) {
        // The cast is unchecked because the grid exposes its adapter untyped.
        return ((com.cyrilia.task.adapter.BaseListAdapter<SignHongbaoEntity>) grid.getAdapter()).getItem(position);
    }

    /** Taps a packet as the grid would show it. */
    private static void tap(RecyclerView grid, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = grid.getAdapter();
        // A fresh holder is created and bound for the position, so the tap works whether or not
        // that row has been laid out on screen.
        RecyclerView.ViewHolder row = adapter.createViewHolder(grid, adapter.getItemViewType(position));
        adapter.bindViewHolder(row, position);
        row.itemView.findViewById(R.id.v_root).performClick();
        SignedIn.waitFor("idle", () -> true);
    }
}
