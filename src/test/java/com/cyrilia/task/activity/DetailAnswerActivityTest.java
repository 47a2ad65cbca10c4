/*
 * Drives an answer-type task detail from start to finish under Robolectric. Details.open builds
 * the page for a fresh user, and SignedIn.waitFor polls until the server's answers land. The
 * question helper reads the first step straight from the list adapter instead of from laid-out
 * views. The steps must come in order: start, wait for the download to finish, report the app in
 * front with Details.playing, let the page's timed polls see it, resume, then answer and give up
 * through the title menu and its confirm dialog.
 */
package com.cyrilia.task.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrilia.task.R;
import com.cyrilia.task.adapter.BaseListAdapter;
import com.cyrilia.task.entity.TaskAnswerEntity;
import com.cyrilia.task.entity.TaskUploadStepEntity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.Device;
import testsupport.SignedIn;

/** An answer task: start it, answer the first question right (the next one comes), then give up from the menu. */
@RunWith(RobolectricTestRunner.class)
public class DetailAnswerActivityTest {

    @Rule
    public final TestRule pages = Device.pages();

    @Test
    public void startAnswerAndGiveUp() {
        // Ad 103 with dataType 2 and aimType 6 must route to DetailAnswerActivity; open asserts
        // that routing before it builds the page.
        DetailAnswerActivity page = Details.open(DetailAnswerActivity.class, "answer", 103, 2, 6);
        RecyclerView steps = page.findViewById(R.id.rv);
        TextView start = page.findViewById(R.id.tv_task_upload);
        // Both conditions are needed, because the adapter can hold the step before the start
        // button is shown.
        SignedIn.waitFor("the question", () -> question(steps) != null && start.getVisibility() == View.VISIBLE);
        assertEquals("App首页顶部的口号是？", question(steps).qTitle);

        start.performClick();
        SignedIn.waitFor("the task started", () -> page.findViewById(R.id.progressView).getVisibility() == View.VISIBLE);
        // the app comes from the task's download after receiving (one installed before is another
        // channel's copy, which rules the user out); back on the page the answers can go
        SignedIn.waitFor("the download", () -> !page.taskPanel.isDownloading());
        Details.playing("com.example.news", "CHANNEL", "");
        // the page's poll sees the app in front and asks, once per switch, to play as required
        Details.playUntil("the page seeing the app played", () -> "请按要求试玩~".equals(ShadowToast.getTextOfLatestToast()));
        // Runs the page's onResume directly to act as the return from the played app, which is the
        // point at which the existing comment says the answers can be sent.
        page.onResume();
        // the options are laid out at the phone's size; a tap on the right one answers it
        SignedIn.waitFor("the options laid out", () -> option(steps, "快乐阅读") != null && option(steps, "快乐阅读").getHeight() > 0);
        option(steps, "快乐阅读").performClick();
        SignedIn.waitFor("the next question", () -> "签到页面第一天奖励几金币？".equals(question(steps).qTitle));

        ((com.landario.common_dealer.widget.TitleView) page.findViewById(R.id.v_title)).getRightView().performClick();
        // The title's right view opens a PopupWindow, so it is fetched from the application shadow
        // as the latest one rather than through the page.
        PopupWindow menu = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.tv_fangqi).performClick();
        // Giving up needs a confirmation, and tv_ok on the latest dialog accepts it; only after
        // that does the page finish and show the toast checked below.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        SignedIn.waitFor("the page closed", page::isFinishing);
        assertEquals("已放弃任务", ShadowToast.getTextOfLatestToast());
    }

    /** The option row (root) whose text ends with the option's text. */
    private static View option(RecyclerView steps, String text) {
        // findViewsWithText collects the matching text views themselves, which is why the parent
        // of the first match is returned as the clickable row.
        java.util.ArrayList<View> rows = new java.util.ArrayList<>();
        steps.findViewsWithText(rows, text, View.FIND_VIEWS_WITH_TEXT);
        // Returns null while no row carries the text yet, so the waitFor around it keeps polling
        // instead of failing.
        return rows.isEmpty() ? null : (View) rows.get(0).getParent();
    }

    private static TaskAnswerEntity question(RecyclerView steps) {
        BaseListAdapter<TaskUploadStepEntity> adapter = (BaseListAdapter<TaskUploadStepEntity>) steps.getAdapter();
        // Only the first step is read. An empty adapter gives null so the waits can retry;
        // otherwise the result is that step's taskAnswerEntity, which can itself be null. The
        // unchecked cast assumes the list's adapter is a BaseListAdapter of upload steps.
        return adapter.getItemCount() == 0 ? null : adapter.getItem(0).taskAnswerEntity;
    }
}
