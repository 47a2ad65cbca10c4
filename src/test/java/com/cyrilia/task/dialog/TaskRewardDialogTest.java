package com.cyrilia.task.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.cyrilia.task.activity.DetailCpaActivity;
import com.cyrilia.task.manager.TaskNavigatorImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testsupport.SignedIn;

/** Push/recommend dialog: shows the first pushed task with its steps; a tap opens that task. */
@RunWith(RobolectricTestRunner.class)
public class TaskRewardDialogTest {

    @Test
    public void showsPushedTaskAndOpensIt() {
        SignedIn.user("wx-push");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TaskNavigatorImpl.getInstance().showTuijianDialog(host);
        TaskRewardDialog dialog = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof TaskRewardDialog) {
                dialog = (TaskRewardDialog) d;
            }
        }
        TaskRewardDialog shown = dialog;
        SignedIn.waitFor("the pushed task", () -> "星辰消消乐".contentEquals(shown.binding.tvTaskName.getText()));
        assertEquals(2, shown.binding.rv1.getAdapter().getItemCount());

        assertTrue(shown.binding.rootContainer.getHeight() > 0);
        shown.binding.rootContainer.performClick();
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(DetailCpaActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(101, detail.getIntExtra("com.belnelin.ttqw.key_data", 0));
    }
}
