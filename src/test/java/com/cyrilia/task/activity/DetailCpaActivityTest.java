package com.cyrilia.task.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.fastjson.JSON;
import com.cyrilia.task.R;
import com.cyrilia.task.db.TaskDbManager;
import com.cyrilia.task.db.TaskDownApk;
import com.cyrilia.task.db.TaskDownApkDao;
import com.cyrilia.task.dialog.TaskMoreCapDialog;
import com.cyrilia.task.entity.JumpEntity;
import com.cyrilia.task.manager.TaskHelper;
import com.cyrilia.task.manager.TaskNavigatorImpl;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.Device;
import testsupport.SignedIn;

/** CPA install-and-play: the step's items, receive, download the app into TASK_DOWN_APK, play it until the step pays, the reward on return. */
@RunWith(RobolectricTestRunner.class)
public class DetailCpaActivityTest {

    @Rule
    public final TestRule pages = Device.pages();

    @Test
    public void receiveDownloadPlayAndGetTheStepReward() {
        DetailCpaActivity page = Details.open(DetailCpaActivity.class, "cpa", 101, 2, 5);
        TextView start = page.findViewById(R.id.tv_task_upload);
        SignedIn.waitFor("the start button", () -> start.getVisibility() == View.VISIBLE);
        assertEquals("开始任务", start.getText().toString());
        RecyclerView items = page.findViewById(R.id.v_task_items).findViewById(R.id.rv_data);
        SignedIn.waitFor("the step's three items", () -> items.getAdapter() != null && items.getAdapter().getItemCount() == 3);

        start.performClick();
        TaskDownApkDao dao = TaskDbManager.getInstance().getSession().getTaskDownApkDao();
        SignedIn.waitFor("the download", () -> {
            TaskDownApk row = dao.queryBuilder().where(TaskDownApkDao.Properties.AdId.eq(101)).unique();
            return row != null && row.status && row.progress == 0 && !page.taskPanel.isDownloading();
        });
        assertEquals(64 * 1024, dao.queryBuilder().where(TaskDownApkDao.Properties.AdId.eq(101)).unique().contentLength);

        // Installed and played: the page's polls report the time until the first step's 3 minutes are reached.
        Details.playing("com.example.xiaoxiaole", "CHANNEL", "daniao");
        Details.playUntil("the step reward", () -> "今日任务已完成,奖励已发放".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue("the reward dialog follows on return", page.rewardPending);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(page);
        SignedIn.waitFor("the reward dialog on return", () -> ShadowDialog.getLatestDialog() instanceof TaskMoreCapDialog);
    }

    /** A tips link (JSON, as the sign pages parse theirs) that names the CPA task itself opens its CPA page; one with a null jumpData opens nothing. */
    @Test
    public void aTaskLinkOpensTheCpaPage() {
        SignedIn.user("task-link");
        Activity sign = Robolectric.buildActivity(Activity.class).setup().get();
        TaskNavigatorImpl.getInstance().openJump(sign, JSON.parseObject(
                "{\"aimType\":\"inner\",\"aim\":\"exp_random\",\"param\":\"101\",\"dataType\":2,\"sourceType\":0,\"adAimType\":5}", JumpEntity.class), "");
        assertEquals(DetailCpaActivity.class.getName(), shadowOf(sign).getNextStartedActivity().getComponent().getClassName());

        TaskNavigatorImpl.getInstance().openJump(sign, JSON.parseObject(
                "{\"aimType\":\"inner\",\"aim\":\"exp_random\",\"jumpData\":\"null\"}", JumpEntity.class), "");
        assertNull(shadowOf(sign).getNextStartedActivity());
    }

    /** A game in front sends no events while it is played: minutes after it opened it is still the app in front. */
    @Test
    public void aGameOpenedMinutesAgoIsStillInFront() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(UsageStatsManager.class)).addEvent("com.example.xiaoxiaole",
                System.currentTimeMillis() - 3 * 60_000, UsageEvents.Event.MOVE_TO_FOREGROUND);
        assertEquals("com.example.xiaoxiaole", TaskHelper.getInstance().getTopAppPackage("", RuntimeEnvironment.getApplication()));
    }
}
