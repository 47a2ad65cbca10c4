/*
 * Opens a CPL game detail the way the task list does: openTaskDetail is called from a bare host
 * activity, and the started page is built from its Intent. Binding the game account takes three
 * tries, which check the empty-field tip, the server's refusal of a short number and a successful
 * bind. A refresh then makes the first level claimable, and the test claims it. Reward rows are
 * read through claimButton, which binds a fresh holder on every call, so each check sees the
 * adapter's current data.
 */
package com.cyrilia.task.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrilia.task.R;
import com.cyrilia.task.entity.TaskEntity;
import com.cyrilia.task.manager.TaskNavigatorImpl;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import testsupport.Device;
import testsupport.SignedIn;

/** CPL trial game: bind the game account (an empty one is refused with the task's tip, a malformed one by the server), its level shows, and a reached level's reward is claimed. */
@RunWith(RobolectricTestRunner.class)
public class DetailCplActivityTest {

    @Rule
    public final TestRule pages = Device.pages();

    @Test
    public void bindsGameAccountAndClaimsReachedLevel() {
        // Signs in as wx-cpl before the page or the navigator reads the user.
        SignedIn.user("wx-cpl");
        // Both permissions are granted before the page opens, as Details.open does for the other
        // task pages.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TaskEntity task = new TaskEntity();
        task.adId = 104;
        // Ad 104 with dataType 1 routes to DetailCplActivity; no aimType is set here.
        task.dataType = 1;
        TaskNavigatorImpl.getInstance().openTaskDetail(host, task, "");
        DetailCplActivity page = Robolectric.buildActivity(DetailCplActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView levels = page.findViewById(R.id.re1);
        SignedIn.waitFor("the level rewards", () -> levels.getAdapter().getItemCount() == 2);
        assertEquals("未达成", claimButton(levels, 0).getText().toString());
        // the title names the race's current issue
        assertTrue(((TextView) page.findViewById(R.id.tv_name)).getText().toString().matches(".*[1-9]\\d*期"));

        // the game asks for the account's phone (accountType 2), so the field shows
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_no_phone).getVisibility());
        page.findViewById(R.id.tv_bind).performClick();
        assertEquals("请输入游戏账号绑定的手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) page.findViewById(R.id.et_text)).setText("1380000");
        page.findViewById(R.id.tv_bind).performClick();
        SignedIn.waitFor("the malformed number refused", () -> "请输入正确的手机号".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) page.findViewById(R.id.et_text)).setText("13800000000");
        page.findViewById(R.id.tv_bind).performClick();
        TextView account = page.findViewById(R.id.tv_user_info);
        SignedIn.waitFor("the bound account", () -> account.getText().toString().contains("13800000000"));

        // onRefresh reloads the rewards, which is how the page learns that the first level is now
        // reached.
        page.onRefresh();
        SignedIn.waitFor("the reached level", () -> levels.getAdapter().getItemCount() == 2 && "领取".contentEquals(claimButton(levels, 0).getText()));
        claimButton(levels, 0).performClick();
        SignedIn.waitFor("the reward claimed and the page reloaded", () -> {
            // Each poll also moves the main looper 100 ms forward, so any delayed reload posted to
            // it gets to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return levels.getAdapter().getItemCount() == 2 && "已领取".contentEquals(claimButton(levels, 0).getText());
        });
        // The second level stays unreached, so the claim changed only the first row.
        assertEquals("未达成", claimButton(levels, 1).getText().toString());
    }

    /** The claim button of a reward row, bound as the list binds it. */
    private static TextView claimButton(RecyclerView list, int position) {
        // The adapter is used raw so that createViewHolder and bindViewHolder accept any holder
        // type.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(position));
        // A new holder is bound on each call instead of reading a laid-out child, so the list
        // needs no size and the text reflects the adapter's data at that moment.
        adapter.bindViewHolder(row, position);
        return row.itemView.findViewById(R.id.tv_get);
    }
}
