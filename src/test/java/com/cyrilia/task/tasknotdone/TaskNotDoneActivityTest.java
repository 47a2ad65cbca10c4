/*
 * Receives task 102 through the HTTP helper, then opens the unfinished-task page through
 * TaskNavigatorImpl and builds it from the started intent. After the list shows a row, tapping the
 * first child must start DetailUploadOnestepActivity carrying that task's id.
 */
package com.cyrilia.task.tasknotdone;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrilia.task.R;
import com.cyrilia.task.activity.DetailUploadOnestepActivity;
import com.cyrilia.task.http.AsyncHttpHelper;
import com.cyrilia.task.http.JsonResponseHandler;
import com.cyrilia.task.http.request.RReceiveUploadTaskRequest;
import com.cyrilia.task.http.result.BaseResult;
import com.cyrilia.task.http.result.ReceiveTaskResult;
import com.cyrilia.task.manager.TaskNavigatorImpl;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Device;
import testsupport.SignedIn;

/** Unfinished tasks: the list shows the task the user received, and a tap opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class TaskNotDoneActivityTest {

    @Rule
    public final TestRule pages = Device.pages();

    @Test
    public void listsReceivedTaskAndOpensItsDetail() {
        SignedIn.user("wx-notdone");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the handler set a flag that the poll lambda reads.
        boolean[] received = new boolean[1];
        AsyncHttpHelper.executeRequest(new RReceiveUploadTaskRequest(102), new JsonResponseHandler(host, ReceiveTaskResult.class) {
            @Override
            public void onRequestSuccess(BaseResult result) {
                // The flag follows isSuccess, so a failed receive never releases the wait below.
                received[0] = result.isSuccess();
            }
        });
        SignedIn.waitFor("the task received", () -> received[0]);

        TaskNavigatorImpl.getInstance().openTaskNotDone(host);
        Intent opened = shadowOf(host).getNextStartedActivity();
        TaskNotDoneActivity page = Robolectric.buildActivity(TaskNotDoneActivity.class, opened).setup().get();
        RecyclerView list = page.findViewById(R.id.rv_data);
        // Both counts are needed: the adapter must have data, and a child view must be laid out
        // for the click below to hit.
        SignedIn.waitFor("the unfinished list", () -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);

        list.getChildAt(0).performClick();
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals(DetailUploadOnestepActivity.class.getName(), detail.getComponent().getClassName());
        // 0 is only the default if the extra is missing, so it cannot match the expected 102 by
        // accident.
        assertEquals(102, detail.getIntExtra("com.belnelin.ttqw.key_data", 0));
    }
}
