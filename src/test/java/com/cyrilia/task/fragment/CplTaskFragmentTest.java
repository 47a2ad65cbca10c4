/*
 * Hosts the earn tab the way the main screen adds it, for a user who has received ad 104. It waits
 * for the category strip, the CPL list and both the playing and unfinished strips to fill. It then
 * checks the added first and last categories, the first CPL game and its header, the total in
 * yuan, and that ad 104 leads the playing strip. Last, it opens the history dialog and checks that
 * its first row is fully visible.
 */
package com.cyrilia.task.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrilia.task.R;
import com.cyrilia.task.adapter.BaseListAdapter;
import com.cyrilia.task.entity.TaskCateEntity;
import com.cyrilia.task.entity.TaskEntity;
import com.cyrilia.task.sdkactivity.TaskListDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testsupport.Device;
import testsupport.SignedIn;

/** The earn tab (GuidePagerFragment, as MainActivity adds it): categories, the CPL list (with its total in yuan), the playing and unfinished strips, the history dialog. */
@RunWith(RobolectricTestRunner.class)
public class CplTaskFragmentTest {

    @Rule
    public final TestRule pages = Device.pages();

    @Test
    public void earnTabListsCategoriesCplTasksAndTheOnesInProgress() {
        // A fresh user who holds ad 104, so the playing and unfinished strips have an entry.
        FragmentActivity host = TaskLists.userWith("cpl-tab", 104);
        TaskLists.show(host, new GuidePagerFragment());
        // The CPL page sits inside the pager and is added later, so rv_list is looked up only once
        // it exists.
        SignedIn.waitFor("the CPL page in the pager", () -> host.findViewById(R.id.rv_list) != null);

        RecyclerView cates = host.findViewById(R.id.rv_cate);
        RecyclerView tasks = host.findViewById(R.id.rv_list);
        RecyclerView playing = host.findViewById(R.id.rv_top);
        RecyclerView played = host.findViewById(R.id.rv_played);
        SignedIn.waitFor("the CPL list", () -> tasks.getAdapter().getItemCount() > 0);
        SignedIn.waitFor("the playing strip", () -> playing.getAdapter().getItemCount() > 0);
        SignedIn.waitFor("the unfinished strip", () -> played.getAdapter().getItemCount() > 0);

        // The server's categories between the added "冲顶赛" and "更多" tabs.
        BaseListAdapter<TaskCateEntity> cateAdapter = (BaseListAdapter<TaskCateEntity>) cates.getAdapter();
        assertEquals("冲顶赛", cateAdapter.getItem(0).typeName);
        assertEquals("更多", cateAdapter.getItem(cateAdapter.getItemCount() - 1).typeName);
        // More than two items means at least one server category lies between the added tabs.
        assertTrue(cateAdapter.getItemCount() > 2);
        TaskEntity first = ((BaseListAdapter<TaskEntity>) tasks.getAdapter()).getItem(0);
        assertEquals(104, first.adId);
        // grouped by category, each group's first game named by its category as the header
        assertEquals("高额赚", ((BaseListAdapter<TaskEntity>) tasks.getAdapter()).getItem(1).typeName);
        // The first row's header category.
        assertEquals("试玩赚", first.typeName);
        SignedIn.waitFor("the first CPL row", () -> tasks.getChildCount() > 0);
        // The total is shown signed with two decimals.
        assertEquals("+9.00", ((TextView) tasks.getChildAt(0).findViewById(R.id.tv_total)).getText().toString());
        assertEquals(View.VISIBLE, host.findViewById(R.id.ll_top).getVisibility());
        // The received ad heads the playing strip.
        assertEquals(104, ((BaseListAdapter<TaskEntity>) playing.getAdapter()).getItem(0).adId);
        assertEquals(View.VISIBLE, host.findViewById(R.id.ll_played).getVisibility());

        // the history dialog lists the received task (and its closing row) at the phone's size
        host.findViewById(R.id.iv_history).performClick();
        // Two child rows: the received task and its closing row.
        SignedIn.waitFor("the history rows", () -> ShadowDialog.getShownDialogs().stream().anyMatch(d ->
                d instanceof TaskListDialog && ((TaskListDialog) d).binding.historyList.getChildCount() == 2));
        TaskListDialog history = (TaskListDialog) ShadowDialog.getLatestDialog();
        View row = history.binding.historyList.getChildAt(0);
        Rect shown = new Rect();
        // getGlobalVisibleRect returns true only if part of the row is on screen. An equal height
        // means that no part of the row is clipped.
        assertTrue(row.getGlobalVisibleRect(shown) && shown.height() == row.getHeight());
    }
}
