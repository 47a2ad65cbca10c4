/*
 * Walks the one-yuan cash-out page through its lock states for a fresh signed-in user. The page is
 * opened through the navigator and must show a three-row ladder and a locked button, and tapping
 * that button raises a TaskRewardDialog. The test then receives ad 105 and reports 60 seconds on
 * it by calling AsyncHttpHelper directly. It refreshes the page and expects the button to unlock.
 * A cash-out must then show the success panel with the account name, after which the button
 * returns to the locked text.
 */
package com.cyrilia.task.cash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrilia.task.R;
import com.cyrilia.task.dialog.TaskRewardDialog;
import com.cyrilia.task.http.AsyncHttpHelper;
import com.cyrilia.task.http.JsonResponseHandler;
import com.cyrilia.task.http.request.RGetTaskCpaDetailTimeRequest;
import com.cyrilia.task.http.request.RReceiveUploadTaskRequest;
import com.cyrilia.task.http.result.BaseResult;
import com.cyrilia.task.manager.TaskNavigatorImpl;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicInteger;

import testsupport.Device;
import testsupport.SignedIn;

/** One-yuan cash-out as the mine tab opens it: the ladder, the refusal while locked, the cash-out once a task is done. */
@RunWith(RobolectricTestRunner.class)
public class OneCashActivityTest {

    @Rule
    public final TestRule pages = Device.pages();

    @Test
    public void lockedUntilATaskIsDoneThenCashesOut() {
        SignedIn.user("one-cash");
        Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
        TaskNavigatorImpl.getInstance().openOneCash(mine);
        Intent opened = shadowOf(mine).getNextStartedActivity();
        // The permission is granted before the activity is built, so it is already held when
        // setup() creates the page.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        OneCashActivity cash = Robolectric.buildActivity(OneCashActivity.class, opened).setup().get();

        RecyclerView ladder = cash.findViewById(R.id.rv_data1);
        TextView go = cash.findViewById(R.id.tv_go);
        // Waits for exactly three ladder rows before reading the button, so the locked text is
        // checked against a loaded page.
        SignedIn.waitFor("the ladder", () -> ladder.getAdapter().getItemCount() == 3);
        assertEquals("未满足条件，去做任务", go.getText().toString());
        go.performClick();
        // Picks the first TaskRewardDialog among all dialogs shown so far; if none was shown this
        // is null, and the assertion below fails.
        Dialog shown = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof TaskRewardDialog).findFirst().orElse(null);
        assertTrue(shown != null && shown.isShowing());
        shown.dismiss();

        // finish one task step (the search task pays after 60 s of play)
        AtomicInteger answers = new AtomicInteger();
        // One handler serves both requests and counts answers in onRequestFinish, so the waits
        // track that each request came back. They do not depend on onRequestSuccess.
        JsonResponseHandler count = new JsonResponseHandler(cash, BaseResult.class) {
            @Override
            public void onRequestFinish() {
                answers.incrementAndGet();
            }
        };
        AsyncHttpHelper.executeRequest(new RReceiveUploadTaskRequest(105), count);
        SignedIn.waitFor("the task received", () -> answers.get() == 1);
        // This request goes out only after the receive has answered (count 1), so the 60 s are
        // reported against a task the user already holds. Count 2 then marks its answer.
        AsyncHttpHelper.executeRequest(new RGetTaskCpaDetailTimeRequest(105, 60, null), count);
        SignedIn.waitFor("the step paid", () -> answers.get() == 2);

        // The direct requests bypass the page, so it is refreshed by hand to load the completed
        // step.
        cash.onRefresh();
        SignedIn.waitFor("the unlocked button", () -> "提现1元".contentEquals(go.getText()));
        go.performClick();
        // The visible success panel marks that the cash-out request has answered.
        SignedIn.waitFor("the cash-out answer", () -> cash.binding.rlCashokDialog.getVisibility() == View.VISIBLE);
        // tvMsg's text is the assertion message, so a mismatch reports what the page said.
        assertEquals(cash.binding.tvMsg.getText().toString(), "支付宝账户", cash.binding.tvAccountName.getText().toString());
        SignedIn.waitFor("the refreshed state", () -> "未满足条件，去做任务".contentEquals(go.getText()));
    }
}
