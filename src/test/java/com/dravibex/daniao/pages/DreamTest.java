/*
 * Drives the dream page the way the jump route opens it, against live API answers. A signed-in
 * user with the ad flag stored searches a keyword and taps the first result. The detail page it
 * starts is then built from that intent. The test checks the title, then that the remaining text
 * stays styled and locked until the unlock button is tapped. Every page change is awaited with
 * Pages.waitFor, because the answers arrive off the main thread.
 */
package com.dravibex.daniao.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravibex.daniao.R;
import com.dravibex.daniao.custom.SearchDreamView;
import com.dravibex.daniao.ui.main.find.dream.DreamActivity;
import com.landario.common_dealer.manager.GotoManager;
import com.landario.common_dealer.utils.SPUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.Device;

/** Dream reading from a jump entry: a keyword finds dreams, one opens on its detail page, a reward video unlocks the rest. */
@RunWith(RobolectricTestRunner.class)
public class DreamTest {

    /**
     * Device.pages() sets up the device and server state each test here depends on; every test
     * class in this package uses the same rule.
     */
    @Rule
    public final TestRule pages = Device.pages();

    @Test
    public void aKeywordFindsDreamsAndOneOpens() {
        Pages.signIn("pages-dream");
        // Stores the ad flag as true in the account data before the page opens, so the detail page
        // takes the locked, reward-video path that the last block checks.
        SPUtils.getInstance().setAccountData(RuntimeEnvironment.getApplication(), "com.dravibex.daniaosp_is_open_adv", true);
        DreamActivity page = Pages.open(GotoManager::toDream);
        ((SearchDreamView) page.findViewById(R.id.dsv_dream)).setKeyword("梦见蛇");
        RecyclerView results = page.findViewById(R.id.rv_result_dream);
        // Waits for the search answer; the results list starts out empty.
        Pages.waitFor("the dreams found", () -> results.getAdapter().getItemCount() > 0);
        Pages.rowShown(results);

        BaseQuickAdapter<?, ?> dreams = (BaseQuickAdapter<?, ?>) results.getAdapter();
        // Calls the adapter's click listener directly instead of tapping a row, so it does not
        // depend on where the row is laid out.
        dreams.getOnItemClickListener().onItemClick(dreams, results, 0);
        // The click only records the started intent; nothing runs until Pages.startedFrom builds
        // the activity.
        Intent intent = shadowOf(page).getNextStartedActivity();
        // "d1" is the id the server gives the first match for this keyword.
        assertEquals("d1", intent.getStringExtra("id"));
        android.app.Activity detail = Pages.startedFrom(intent);
        TextView title = detail.findViewById(R.id.tv_title_dream_detail);
        // The title fills in only after the detail request answers.
        Pages.waitFor("the detail", () -> title.getText().length() > 0);
        assertEquals("梦见蛇", title.getText().toString());

        // With ads on (as the splash stores the channel's flag) the rest is blurred until a reward video is watched.
        View unlock = detail.findViewById(R.id.btn_unlock_dream_detail);
        TextView more = detail.findViewById(R.id.tv_more_dream_detail);
        assertEquals(View.VISIBLE, unlock.getVisibility());
        // Styled text, which is a Spanned, is how the locked text is told apart from plain text.
        assertTrue(more.getText() instanceof Spanned);
        unlock.performClick();
        // Waits for the unlock button to disappear, which happens only after the reward flow
        // finishes.
        Pages.waitFor("the unlocked text", () -> unlock.getVisibility() == View.GONE);
        // After unlocking, the same view holds plain, non-empty text.
        assertFalse(more.getText() instanceof Spanned);
        assertTrue(more.getText().length() > 0);
    }
}
