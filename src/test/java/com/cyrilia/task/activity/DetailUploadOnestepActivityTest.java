/*
 * Runs a one-step screenshot-upload task from opening to review. The page is opened from a host
 * activity with a ready SIM and granted permissions, and the start button receives the task. The
 * picker's result is handed back with one PNG path, and the phone field in the second row is
 * filled before the same button submits. Unlike the other tests, rows are read from the laid-out
 * list, so the second row is scrolled into view and the looper idled before its holder exists.
 */
package com.cyrilia.task.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.telephony.TelephonyManager;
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

import java.io.File;
import java.time.Duration;
import java.io.FileOutputStream;
import java.util.ArrayList;

import testsupport.Device;
import testsupport.SignedIn;

/** Screenshot-upload task: start it, pick a screenshot, fill the form, upload and submit for review. */
@RunWith(RobolectricTestRunner.class)
public class DetailUploadOnestepActivityTest {

    @Rule
    public final TestRule pages = Device.pages();

    @Test
    public void pickedScreenshotIsUploadedAndSubmittedForReview() throws Exception {
        SignedIn.user("wx-upload");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf((TelephonyManager) host.getSystemService(Context.TELEPHONY_SERVICE)).setSimState(TelephonyManager.SIM_STATE_READY);
        TaskEntity task = new TaskEntity();
        task.adId = 102;
        task.dataType = 2;
        task.aimType = 2;
        // stepNum 1, together with dataType 2 and aimType 2, routes to
        // DetailUploadOnestepActivity.
        task.stepNum = 1;
        TaskNavigatorImpl.getInstance().openTaskDetail(host, task, "");
        DetailUploadOnestepActivity page = Robolectric.buildActivity(DetailUploadOnestepActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        TextView button = page.findViewById(R.id.tv_task_upload);
        // the layout's own text is 开始任务: the page shows the button once the task's step is in
        SignedIn.waitFor("the task detail", () -> button.getVisibility() == View.VISIBLE && "开始任务".contentEquals(button.getText()));

        button.performClick();
        SignedIn.waitFor("the task received", () -> button.getText().toString().startsWith("提交"));
        RecyclerView rows = page.findViewById(R.id.v_task_items).findViewById(R.id.rv_data);
        // getChildAt(0) relies on the first row already being laid out, and it returns null
        // otherwise.
        rows.getChildAt(0).findViewById(R.id.rl_img).performClick();
        Intent picker = shadowOf(page).getNextStartedActivity();
        File shot = File.createTempFile("shot", ".png");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(shot.getPath());
        // outputList carries the picked file paths, so the image is in place before the form is
        // filled and submitted.
        shadowOf(page).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("outputList", picked));
        rows.scrollToPosition(1);
        // Idling 100 ms lets the scroll lay out row 1; before that,
        // findViewHolderForAdapterPosition(1) can return null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ((EditText) rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.et_text)).setText("13900000000");

        // This second click submits: by now the button's text starts with 提交, and both the image
        // and the phone number are set.
        button.performClick();
        // the stand-in's reviewer takes a minute, so the reloaded page shows the step under review
        SignedIn.waitFor("the step under review", () -> "任务审核中".contentEquals(button.getText()));
    }
}
