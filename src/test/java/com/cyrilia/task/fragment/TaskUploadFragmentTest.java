/*
 * Two tests over the upload and doing task lists. The first user holds upload task 102: the upload
 * list must show 102 then 106, and the doing strip only 102. The second user receives all six ads
 * 101 to 106. Each row of the doing list is then bound and clicked, and the detail activity it
 * starts is recorded against the id in its key_data extra.
 */
package com.cyrilia.task.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrilia.task.R;
import com.cyrilia.task.activity.DetailAnswerActivity;
import com.cyrilia.task.activity.DetailAsoTaskActivity;
import com.cyrilia.task.activity.DetailCpaActivity;
import com.cyrilia.task.activity.DetailCplActivity;
import com.cyrilia.task.activity.DetailTaskTypeMoreActivity;
import com.cyrilia.task.activity.DetailUploadOnestepActivity;
import com.cyrilia.task.adapter.BaseListAdapter;
import com.cyrilia.task.entity.TaskEntity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import testsupport.Device;
import testsupport.SignedIn;

/** Upload-for-money: the list with the received upload task on top; the doing list opening each task type's detail. */
@RunWith(RobolectricTestRunner.class)
public class TaskUploadFragmentTest {

    @Rule
    public final TestRule pages = Device.pages();

    @Test
    public void uploadListShowsUploadTasksAndTheOneInProgress() {
        FragmentActivity host = TaskLists.userWith("upload-list", 102);
        TaskLists.show(host, new TaskUploadFragment());

        RecyclerView list = host.findViewById(R.id.rv_list);
        RecyclerView top = host.findViewById(R.id.rv_top);
        SignedIn.waitFor("the upload list", () -> list.getAdapter().getItemCount() > 0);
        SignedIn.waitFor("the doing strip", () -> top.getAdapter().getItemCount() > 0);

        // Order matters in the list compare: the received upload task 102 comes first, ahead of
        // 106.
        assertEquals(Arrays.asList(102, 106), adIds((BaseListAdapter<TaskEntity>) list.getAdapter()));
        assertEquals(Arrays.asList(102), adIds((BaseListAdapter<TaskEntity>) top.getAdapter()));
        assertEquals(View.VISIBLE, host.findViewById(R.id.ll_top).getVisibility());
    }

    @Test
    public void doingListOpensEachTaskTypesDetail() {
        // One ad of each task type, so the doing list holds six rows.
        FragmentActivity host = TaskLists.userWith("doing-list", 101, 102, 103, 104, 105, 106);
        TaskLists.show(host, new DoingTaskFragment());
        RecyclerView list = host.findViewById(R.id.rv_list);
        SignedIn.waitFor("the doing list", () -> list.getAdapter().getItemCount() == 6);

        Map<Integer, String> opened = new LinkedHashMap<>();
        for (int i = 0; i < 6; i++) {
            // Rows are bound by hand, so positions past the laid-out ones can be clicked too.
            TaskLists.row(list, i).itemView.performClick();
            Intent intent = shadowOf(host).getNextStartedActivity();
            // Keyed by the id the intent carries, with 0 if absent. A row that opens nothing makes
            // the intent null and throws here.
            opened.put(intent.getIntExtra("com.belnelin.ttqw.key_data", 0), intent.getComponent().getClassName());
        }
        Map<Integer, String> expected = new LinkedHashMap<>();
        expected.put(101, DetailCpaActivity.class.getName());
        expected.put(102, DetailUploadOnestepActivity.class.getName());
        expected.put(103, DetailAnswerActivity.class.getName());
        expected.put(104, DetailCplActivity.class.getName());
        expected.put(105, DetailAsoTaskActivity.class.getName());
        expected.put(106, DetailTaskTypeMoreActivity.class.getName());
        // LinkedHashMap equality ignores insertion order, so this checks each id against its
        // detail activity, not the click order.
        assertEquals(expected, opened);
    }

    /**
     * Collects the adapter's ad ids in list order.
     */
    private static List<Integer> adIds(BaseListAdapter<TaskEntity> adapter) {
        List<Integer> ids = new ArrayList<>();
        for (TaskEntity t : adapter.getItems()) {
            ids.add(t.adId);
        }
        return ids;
    }
}
