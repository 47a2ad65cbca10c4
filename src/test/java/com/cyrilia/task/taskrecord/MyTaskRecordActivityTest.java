/*
 * Opens the task-record page from a host activity, as the mine tab does, and checks the list and
 * the medal counts. The first test creates its own record: it receives task 105, then sends the
 * paid-step request, and waits on one shared counting handler before opening the page. The second
 * test signs in a seed user whose server data is expected to hold five records. It binds row 0 by
 * hand to read the date, the earnings and the medal text.
 */
package com.cyrilia.task.taskrecord;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrilia.task.R;
import com.cyrilia.task.http.AsyncHttpHelper;
import com.cyrilia.task.http.JsonResponseHandler;
import com.cyrilia.task.http.request.RGetTaskCpaDetailTimeRequest;
import com.cyrilia.task.http.request.RReceiveUploadTaskRequest;
import com.cyrilia.task.http.result.BaseResult;
import com.cyrilia.task.manager.TaskNavigatorImpl;
import com.cyrilia.task.util.TimeUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

import testsupport.Device;
import testsupport.SignedIn;

/** Task records as the mine tab opens them: the medal counts and the list of paid steps, paid here or seeded. */
@RunWith(RobolectricTestRunner.class)
public class MyTaskRecordActivityTest {

    @Rule
    public final TestRule pages = Device.pages();

    @Test
    public void aPaidStepIsListedAndCounted() {
        SignedIn.user("task-records");
        Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
        // One handler serves both requests and only counts finishes, success or not, so a count of
        // 1 and then 2 marks each reply.
        AtomicInteger answers = new AtomicInteger();
        JsonResponseHandler count = new JsonResponseHandler(mine, BaseResult.class) {
            @Override
            public void onRequestFinish() {
                answers.incrementAndGet();
            }
        };
        AsyncHttpHelper.executeRequest(new RReceiveUploadTaskRequest(105), count);
        SignedIn.waitFor("the task received", () -> answers.get() == 1);
        // This is sent only after the receive reply, so the step request refers to a task the user
        // already holds.
        AsyncHttpHelper.executeRequest(new RGetTaskCpaDetailTimeRequest(105, 60, null), count);
        SignedIn.waitFor("the step paid", () -> answers.get() == 2);

        TaskNavigatorImpl.getInstance().openMyTaskRecord(mine);
        Intent opened = shadowOf(mine).getNextStartedActivity();
        MyTaskRecordActivity records = Robolectric.buildActivity(MyTaskRecordActivity.class, opened).setup().get();
        RecyclerView list = records.findViewById(R.id.rv_data);
        TextView silver = records.findViewById(R.id.tv_yin);
        SignedIn.waitFor("the record", () -> list.getAdapter().getItemCount() == 1);
        // The silver count is polled separately because it may fill after the list; gold stays "0"
        // for this single record.
        SignedIn.waitFor("the counts", () -> "1".contentEquals(silver.getText()));
        assertEquals("0", ((TextView) records.findViewById(R.id.tv_gold)).getText().toString());
    }

    @Test
    public void aSeededRecordShowsItsDayEarningsAndMedal() {
        SignedIn.user("seed-wx-90002");
        Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
        TaskNavigatorImpl.getInstance().openMyTaskRecord(mine);
        MyTaskRecordActivity records = Robolectric.buildActivity(MyTaskRecordActivity.class, shadowOf(mine).getNextStartedActivity()).setup().get();
        RecyclerView list = records.findViewById(R.id.rv_data);
        SignedIn.waitFor("the seeded records", () -> list.getAdapter().getItemCount() == 5);
        // Creating and binding row 0 by hand reads its texts whether or not that row is laid out
        // on screen.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
        list.getAdapter().bindViewHolder(row, 0);
        // The expected date is today formatted by TimeUtils.formatDay, so the seeded record is
        // expected to be dated today.
        assertEquals(TimeUtils.formatDay(System.currentTimeMillis()), ((TextView) row.itemView.findViewById(R.id.tv_date)).getText().toString());
        assertEquals("赚了250", ((TextView) row.itemView.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("[银牌]", ((TextView) row.itemView.findViewById(R.id.tv_tag)).getText().toString());
        // All five seeded records count as silver, matching the "[银牌]" (silver medal) tag on row
        // 0.
        SignedIn.waitFor("five silver medals", () -> "5".contentEquals(((TextView) records.findViewById(R.id.tv_yin)).getText()));
    }
}
