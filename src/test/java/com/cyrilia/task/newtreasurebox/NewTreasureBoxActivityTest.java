/*
 * Opens the new-user treasure boxes through GotoManager, as the mine tab does, and builds the
 * activity from the started intent. The first test waits for the box, progress and ticker lists,
 * then walks box 1 through its states. Each state change is seen in the first row's button text or
 * in the latest dialog, polled because rewards arrive asynchronously. The second test checks only
 * that the top picture takes the size of the background under it. The first helper waits until row
 * 0 is laid out, and getButton reads that row's claim button.
 */
package com.cyrilia.task.newtreasurebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrilia.task.R;
import com.cyrilia.task.newtreasurebox.activity.NewTreasureBoxActivity;
import com.cyrilia.task.treasure.dialog.RewardDialog;
import com.landario.common_dealer.manager.GotoManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testsupport.Device;
import testsupport.SignedIn;

/** New-user treasure boxes as the mine tab opens them: the list, a video for box 1, opening it, the reward dialog. */
@RunWith(RobolectricTestRunner.class)
public class NewTreasureBoxActivityTest {

    @Rule
    public final TestRule pages = Device.pages();

    @Test
    public void watchTheVideoThenOpenTheFirstBox() {
        SignedIn.user("treasure-box");
        Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
        GotoManager.toNewTreasureBox(mine);
        Intent opened = shadowOf(mine).getNextStartedActivity();
        // Checking the target class first means a wrong route fails here, before any activity is
        // built from the intent.
        assertEquals(NewTreasureBoxActivity.class.getName(), opened.getComponent().getClassName());
        NewTreasureBoxActivity box = Robolectric.buildActivity(NewTreasureBoxActivity.class, opened).setup().get();

        RecyclerView boxes = box.findViewById(R.id.rv_box);
        RecyclerView progress = box.findViewById(R.id.rv_progress);
        RecyclerView ticker = box.findViewById(R.id.rv_auto);
        // The ticker only needs an adapter, while the box and progress lists must each hold all
        // four rows.
        SignedIn.waitFor("the four boxes", () -> boxes.getAdapter().getItemCount() == 4
                && progress.getAdapter().getItemCount() == 4 && ticker.getAdapter() != null);

        // box 1 wants one video: the reward of the video counts it, then the box opens
        assertEquals("未领取", getButton(boxes).getText().toString());
        // Starts the single video that box 1 needs. Once the reward is counted, the label changes
        // from "未领取" to "立即领取" (claim now).
        first(boxes).findViewById(R.id.btn_do_one).performClick();
        SignedIn.waitFor("the video counted", () -> "立即领取".contentEquals(getButton(boxes).getText()));
        // The same button now opens the box.
        getButton(boxes).performClick();
        // The instanceof check lets the wait pass only on the reward dialog, ignoring any other
        // dialog shown before it.
        SignedIn.waitFor("the reward dialog", () -> ShadowDialog.getLatestDialog() instanceof RewardDialog);
        Dialog reward = ShadowDialog.getLatestDialog();
        assertTrue(reward.isShowing());
        assertEquals("0.5元", ((TextView) reward.findViewById(R.id.tv_prize)).getText().toString());
    }

    @Test
    public void topPictureIsSizedLikeTheBackgroundUnderIt() {
        SignedIn.user("treasure-box-top");
        Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
        GotoManager.toNewTreasureBox(mine);
        NewTreasureBoxActivity box = Robolectric.buildActivity(NewTreasureBoxActivity.class, shadowOf(mine).getNextStartedActivity()).setup().get();
        RecyclerView boxes = box.findViewById(R.id.rv_box);
        SignedIn.waitFor("the four boxes", () -> boxes.getAdapter().getItemCount() == 4);

        // Both views are compared by their layout params, so the check holds for whatever size the
        // background's params set.
        android.view.ViewGroup.LayoutParams top = box.findViewById(R.id.iv_top).getLayoutParams();
        android.view.ViewGroup.LayoutParams background = box.findViewById(R.id.iv_bg_top).getLayoutParams();
        assertEquals(background.width, top.width);
        assertEquals(background.height, top.height);
    }

    private static TextView getButton(RecyclerView boxes) {
        return first(boxes).findViewById(R.id.btn_get);
    }

    /**
     * Returns row 0's item view once it exists. findViewHolderForAdapterPosition gives null until
     * that row is laid out, so the call is polled first.
     */
    private static android.view.View first(RecyclerView list) {
        SignedIn.waitFor("the first box laid out", () -> list.findViewHolderForAdapterPosition(0) != null);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }
}
