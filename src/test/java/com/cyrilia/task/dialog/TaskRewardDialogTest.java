/*
 * Each test signs in its own user, builds a bare Activity as host and asks TaskNavigatorImpl to
 * show the push dialog. lastPushDialog then finds the dialog among the shown ones, because the
 * navigator does not return it. Each test runs under the Device.pages() rule.
 */
package com.cyrilia.task.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.cyrilia.task.activity.DetailCpaActivity;
import com.cyrilia.task.manager.TaskNavigatorImpl;
import com.cyrilia.task.util.PreferenceHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import testsupport.Device;
import testsupport.SignedIn;

/** Push/recommend dialog: shows the first pushed task with its steps and reward, a tap opens it, "换一个" turns to the next one. */
@RunWith(RobolectricTestRunner.class)
public class TaskRewardDialogTest {

    @Rule
    public final TestRule pages = Device.pages();

    @Test
    public void showsPushedTaskAndOpensIt() {
        SignedIn.user("wx-push");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // the rotation starts afresh (the dialog keeps the last shown task in the preferences)
        PreferenceHelper.getInstance().putString(host, "account_push_hides", "");
        TaskNavigatorImpl.getInstance().showTuijianDialog(host);
        TaskRewardDialog shown = lastPushDialog();
        SignedIn.waitFor("the pushed task", () -> "星辰消消乐".contentEquals(shown.binding.tvTaskName.getText()));
        assertEquals(2, shown.binding.rv1.getAdapter().getItemCount());
        assertEquals("+0.5", shown.binding.tvTaskMoney.getText().toString());

        // A non-zero height means the root has been laid out, so the click below acts on a
        // measured view rather than one the layout has not reached.
        assertTrue(shown.binding.rootContainer.getHeight() > 0);
        shown.binding.rootContainer.performClick();
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(DetailCpaActivity.class.getName(), detail.getComponent().getClassName());
        // The detail page receives the task id under this extra key. The default 0 is returned
        // when the extra is missing, so a missing id fails here instead of matching.
        assertEquals(101, detail.getIntExtra("com.belnelin.ttqw.key_data", 0));

        // The name only changes after the next task loads, so the test waits for the second pushed
        // task's name rather than asserting it at once.
        shown.binding.tvChangeTask.performClick();
        SignedIn.waitFor("another pushed task", () -> "注册领现金".contentEquals(shown.binding.tvTaskName.getText()));
    }

    /** A screen closed while its push dialog showed; the next screen that asks for it gets its own. */
    @Test
    public void theNextScreenGetsItsOwnPushDialog() {
        SignedIn.user("wx-push-again");
        ActivityController<Activity> closed = Robolectric.buildActivity(Activity.class).setup();
        TaskNavigatorImpl.getInstance().showTuijianDialog(closed.get());
        // The first host is destroyed while its dialog is still showing. The call on the next
        // screen must then build a dialog for that screen instead of reusing the one tied to the
        // destroyed activity.
        closed.destroy();

        Activity next = Robolectric.buildActivity(Activity.class).setup().get();
        TaskNavigatorImpl.getInstance().showTuijianDialog(next);
        TaskRewardDialog latest = lastPushDialog();
        // assertSame checks identity, so this passes only if the dialog was created with the new
        // activity as its context.
        assertSame(next, latest.context);
        assertTrue(latest.isShowing());
    }

    /**
     * Walks every dialog shown so far and keeps the last TaskRewardDialog, so with several shown
     * it returns the most recent one; it gives null if none was shown.
     */
    private static TaskRewardDialog lastPushDialog() {
        TaskRewardDialog dialog = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof TaskRewardDialog) {
                dialog = (TaskRewardDialog) d;
            }
        }
        return dialog;
    }
}
