/*
 * Walks an ASO task from receiving it to payment under Robolectric. The first row's status button
 * receives the task. Each Intent the page or the market screen starts is then taken from its
 * shadow and built by hand with Robolectric.buildActivity, since nothing launches it. Payment is
 * driven by Details.playing and playUntil. A resume of the page brings the result dialog, whose
 * price, step name and card line are checked before today's cards are fetched to show the card is
 * gone.
 */
package com.cyrilia.task.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.cyrilia.task.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.Device;
import testsupport.SignedIn;

/** ASO: the first row receives the task and sends the user to search (the market's download opens); playing the app long enough pays, and the result dialog shows the step's reward and the card it took, which is spent. */
@RunWith(RobolectricTestRunner.class)
public class DetailAsoTaskActivityTest {

    @Rule
    public final TestRule pages = Device.pages();

    @Test
    public void searchDownloadAndPlayUntilPaid() {
        DetailAsoTaskActivity page = Details.open(DetailAsoTaskActivity.class, "aso", 105, 2, 8);
        RecyclerView rows = page.findViewById(R.id.rv_data);
        // Ad 105 is expected to give three rows, and row 0 is the one whose status button receives
        // the task.
        SignedIn.waitFor("the three ASO rows", () -> rows.getAdapter().getItemCount() == 3);

        Details.row(rows, 0).itemView.findViewById(R.id.tv_status).performClick();
        // Received: the search word is copied and, with no market app here, the task's own download page opens.
        android.content.Intent[] opened = new android.content.Intent[1];
        // Assigning inside the lambda keeps the Intent. getNextStartedActivity removes it from the
        // queue, so a second call would return another Intent or null.
        SignedIn.waitFor("the task received", () -> (opened[0] = shadowOf(page).getNextStartedActivity()) != null);
        assertEquals(AsoAdActivity.class.getName(), opened[0].getComponent().getClassName());
        // The search word must already be on the clipboard once the task is received.
        assertEquals("悦听音乐", ((android.content.ClipboardManager) page.getSystemService(CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        AsoAdActivity market = Robolectric.buildActivity(AsoAdActivity.class, opened[0]).setup().get();
        market.findViewById(R.id.tv_down).performClick();
        // The market page starts the download activity itself, so that Intent is taken from the
        // market's shadow, not the detail page's.
        DialogH5DownloadActivity download = Robolectric.buildActivity(DialogH5DownloadActivity.class, shadowOf(market).getNextStartedActivity()).setup().get();
        assertFalse("the market's download stays open", download.isFinishing());

        Details.playing("com.example.music", "CHANNEL", "");
        Details.playUntil("the reward", () -> "任务已完成，奖励已发放～".equals(ShadowToast.getTextOfLatestToast()));
        // Back on the page: the result dialog shows the paid step and its reward.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(page);
        android.content.Intent[] result = new android.content.Intent[1];
        SignedIn.waitFor("the result dialog", () -> (result[0] = shadowOf(page).getNextStartedActivity()) != null);
        ASoDialogActivity dialog = Robolectric.buildActivity(ASoDialogActivity.class, result[0]).setup().get();
        assertEquals("0.60", ((TextView) dialog.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("搜索下载并打开1分钟", ((TextView) dialog.findViewById(R.id.tv_name)).getText().toString());
        // the user's card for a first step was paid with it (the dialog's card line) and is spent
        assertEquals(android.view.View.VISIBLE, dialog.findViewById(R.id.tv_tomorrow).getVisibility());
        java.util.List<?>[] today = new java.util.List<?>[1];
        // Today's cards are fetched anew. The card counts as spent only if the returned list is
        // empty, and the callback fills the array so that waitFor can see the result.
        com.cyrilia.task.manager.TaskHelper.getInstance().fetchTodayCards(page, (ok, list) -> today[0] = list);
        SignedIn.waitFor("today's cards", () -> today[0] != null);
        assertEquals(0, today[0].size());
    }

    /**
     * Aliases Context.CLIPBOARD_SERVICE, because the test class does not extend Context.
     */
    private static final String CLIPBOARD_SERVICE = android.content.Context.CLIPBOARD_SERVICE;
}
