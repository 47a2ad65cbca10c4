/*
 * Checks a two-step mixed task: a screenshot step followed by an answer step. The page is opened
 * from a host activity through TaskNavigatorImpl. The picker's result is delivered by hand through
 * receiveResult, with an outputList holding one PNG path, and the same tv_task_upload button first
 * receives the task and then submits it. After submission the test waits on the page's adType,
 * uploadSteps and stepIndex fields for step 1062's question, taps the first option, and inspects
 * TaskMoreCapAnswerDialog. Rows are bound through the row helper because the list may have no
 * height to lay them out.
 */
package com.cyrilia.task.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrilia.task.R;
import com.cyrilia.task.dialog.TaskMoreCapAnswerDialog;
import com.cyrilia.task.entity.TaskEntity;
import com.cyrilia.task.manager.TaskHelper;
import com.cyrilia.task.manager.TaskNavigatorImpl;
import com.cyrilia.task.util.TextHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import testsupport.Device;
import testsupport.SignedIn;

/**
 * Mixed multi-step task: the screenshot step is uploaded and passes, then the answer step comes up
 * and its right answer shows the paid result.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailTaskTypeMoreActivityTest {

    @Rule
    public final TestRule pages = Device.pages();

    @Test
    public void screenshotStepPassesAndTheAnswerStepFollows() throws Exception {
        SignedIn.user("wx-mixed");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // A ready SIM is set before opening, alongside the two permissions, since the task pages
        // ask for a phone with a SIM.
        shadowOf((TelephonyManager) host.getSystemService(Context.TELEPHONY_SERVICE)).setSimState(TelephonyManager.SIM_STATE_READY);
        TaskEntity task = new TaskEntity();
        task.adId = 106;
        task.dataType = 2;
        // Ad 106 with dataType 2 and aimType 9 routes to DetailTaskTypeMoreActivity.
        task.aimType = 9;
        TaskNavigatorImpl.getInstance().openTaskDetail(host, task, "");
        DetailTaskTypeMoreActivity page = Robolectric.buildActivity(DetailTaskTypeMoreActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        TextView button = page.findViewById(R.id.tv_task_upload);
        // the layout's own text is 开始任务: the page shows the button once the task's step is in
        SignedIn.waitFor("the task detail", () -> button.getVisibility() == View.VISIBLE && "开始任务".contentEquals(button.getText()));

        button.performClick();
        // Button text starting with 提交 is the sign that the receive went through and the step is
        // waiting to be submitted.
        SignedIn.waitFor("the task received", () -> button.getText().toString().startsWith("提交"));
        PackageInfo shop = new PackageInfo();
        shop.packageName = "com.example.shop";
        shadowOf(host.getPackageManager()).installPackage(shop);
        // the step's upload items come in their own answer, which may follow the receive's
        SignedIn.waitFor("the upload items", () -> page.findViewById(R.id.v_task_items) != null
                && ((RecyclerView) page.findViewById(R.id.v_task_items).findViewById(R.id.rv_data)).getAdapter().getItemCount() == 1);
        RecyclerView rows = page.findViewById(R.id.v_task_items).findViewById(R.id.rv_data);
        // Tapping the image slot starts the picker; its Intent is taken from the page's shadow so
        // that a result can be returned to it.
        row(rows, 0).findViewById(R.id.rl_img).performClick();
        Intent picker = shadowOf(page).getNextStartedActivity();
        // An 8x8 PNG written to a temp file gives the upload a real, non-empty image to read.
        File shot = File.createTempFile("shot", ".png");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(shot.getPath());
        // The picked paths travel under the outputList extra; returning RESULT_OK with this Intent
        // fills the slot before submission.
        shadowOf(page).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("outputList", picked));

        button.performClick();
        // adType 6 marks the answer step. The wait also needs the current step to be 1062 with its
        // question loaded, because the step can change before its answer data arrives.
        SignedIn.waitFor("the answer step's question", () -> page.adType == 6 && page.uploadSteps.get(page.stepIndex).stepId == 1062
                && page.uploadSteps.get(page.stepIndex).taskAnswerEntity != null);

        // the right answer pays the step: the result dialog shows success and the step's money, with no card's
        row(page.findViewById(R.id.rv_data), 0).findViewById(R.id.root).performClick();
        SignedIn.waitFor("the answer's result", () -> ShadowDialog.getLatestDialog() instanceof TaskMoreCapAnswerDialog);
        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, result.findViewById(R.id.tv_answer_fail).getVisibility());
        // step 2's 0.5, with today's extra prize once the config has named it
        assertEquals(TextHelper.formatDecimal(0.5f + TaskHelper.getInstance().getTodayPrize(), 1),
                ((TextView) result.findViewById(R.id.tv_prize)).getText().toString());
        // A hidden ll_card means the step was paid without a card.
        assertEquals(View.GONE, result.findViewById(R.id.ll_card).getVisibility());
    }

    /** A row of the list, bound as the list binds it (the placeholder page leaves the list no height). */
    private static View row(RecyclerView list, int position) {
        // Returns the bound item view rather than the holder. A fresh holder on each call shows
        // the adapter's current data even when no child is laid out.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }
}
