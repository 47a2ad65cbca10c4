/*
 * Runs the daily red packet through a whole day for a fresh user, opened through the navigator.
 * Two taps on the video button take the counter from 0/2 to 2/2 and reveal the claim animation.
 * Tapping the first small packet in the strip raises the amount from 0.50 to 0.60 and shows the
 * boost dialog. Claiming then goes from the done dialog to the claim dialog, whose button opens
 * tomorrow's packet. The details dialog must then list one row dated today.
 */
package com.cyrilia.task.everydayhongbao;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrilia.task.R;
import com.cyrilia.task.everydayhongbao.dialog.EveryDayDetailDialog;
import com.cyrilia.task.everydayhongbao.dialog.EveryDayHongBaoDoneDialog;
import com.cyrilia.task.everydayhongbao.dialog.EveryDayHongBaoLinquDialog;
import com.cyrilia.task.everydayhongbao.dialog.EveryDayTiShengDialog;
import com.cyrilia.task.manager.TaskNavigatorImpl;
import com.cyrilia.task.util.TimeUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testsupport.Device;
import testsupport.SignedIn;

/**
 * The daily red packet as the mine tab opens it: two videos unlock it, a small packet's video
 * boosts it, the big video claims it, the claim dialog opens tomorrow's, and the details list it with today's date.
 */
@RunWith(RobolectricTestRunner.class)
public class EveryDayHongBaoTest {

    @Rule
    public final TestRule pages = Device.pages();

    @Test
    public void unlockBoostClaimOpenTomorrowAndDetails() {
        SignedIn.user("daily-red-packet");
        Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
        TaskNavigatorImpl.getInstance().openEveryDayHongbao(mine);
        Intent opened = shadowOf(mine).getNextStartedActivity();
        EveryDayHongBaoActivity page = Robolectric.buildActivity(EveryDayHongBaoActivity.class, opened).setup().get();

        TextView videos = page.findViewById(R.id.tv_video_num);
        RecyclerView strip = page.findViewById(R.id.rv_hongbao);
        // The locked state needs both the 0/2 counter and the three small packets in the strip.
        SignedIn.waitFor("the locked packet", () -> "0/2".contentEquals(videos.getText()) && strip.getAdapter().getItemCount() == 3);
        page.findViewById(R.id.re_video_click).performClick();
        SignedIn.waitFor("one unlock video", () -> "1/2".contentEquals(videos.getText()));
        // The second video is the last of two, so instead of a counter the claim animation turns
        // visible.
        page.findViewById(R.id.re_video_click).performClick();
        View claim = page.findViewById(R.id.img_lingqu_anim);
        SignedIn.waitFor("the unlocked packet", () -> claim.getVisibility() == View.VISIBLE);

        TextView amount = page.findViewById(R.id.tv_two_prize);
        // The unlocked amount before the boost.
        assertEquals("¥0.50", amount.getText().toString());
        // The strip's first holder exists only once it is laid out, so its click waits for it.
        SignedIn.waitFor("the strip laid out", () -> strip.findViewHolderForAdapterPosition(0) != null);
        strip.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The boost raises the amount from ¥0.50 to ¥0.60.
        SignedIn.waitFor("the boost", () -> "¥0.60".contentEquals(amount.getText()));
        // shown throws if no boost dialog is showing, so this also checks that the dialog
        // appeared.
        shown(EveryDayTiShengDialog.class).dismiss();

        claim.performClick();
        // The done dialog's go button leads on to the claim dialog, which may arrive later, hence
        // the wait on the latest dialog.
        shown(EveryDayHongBaoDoneDialog.class).findViewById(R.id.tv_go).performClick();
        SignedIn.waitFor("the claim", () -> ShadowDialog.getLatestDialog() instanceof EveryDayHongBaoLinquDialog);
        shown(EveryDayHongBaoLinquDialog.class).findViewById(R.id.tv_lingqu).performClick();
        // This status text and the day count of 1 mark that the claim went through and tomorrow's
        // packet opened.
        SignedIn.waitFor("tomorrow's packet opened", () -> "拆下方红包 提升明日红包金额"
                .contentEquals(((TextView) page.findViewById(R.id.tv_day_status)).getText()));
        assertEquals("已领1天红包", ((TextView) page.findViewById(R.id.tv_day_num)).getText().toString());

        page.findViewById(R.id.tv_mingxi).performClick();
        SignedIn.waitFor("the details", () -> ShadowDialog.getLatestDialog() instanceof EveryDayDetailDialog);
        // The details must hold exactly one row, today's claim.
        RecyclerView rows = shown(EveryDayDetailDialog.class).findViewById(R.id.rv_data);
        assertEquals(1, rows.getAdapter().getItemCount());
        // The row is created and bound by hand, so its text can be read without waiting for
        // layout.
        RecyclerView.ViewHolder row = rows.getAdapter().createViewHolder(rows, rows.getAdapter().getItemViewType(0));
        rows.getAdapter().bindViewHolder(row, 0);
        // The expected date comes from the same TimeUtils formatter as the row, taken from the
        // current time.
        assertEquals(TimeUtils.formatChineseMonthDay(System.currentTimeMillis()), ((TextView) row.itemView.findViewById(R.id.tv_time)).getText().toString());
    }

    /**
     * Returns the first shown dialog of the given type that is still showing; dismissed ones are
     * skipped, and an AssertionError names the type if none is found.
     */
    private static Dialog shown(Class<? extends Dialog> kind) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (kind.isInstance(d) && d.isShowing()) {
                return d;
            }
        }
        throw new AssertionError(kind.getSimpleName() + " not showing");
    }
}
