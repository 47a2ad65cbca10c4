/*
 * Exercises the CPL game ranking for a signed-in user, opened through the navigator. It waits for
 * the first page of this period, checks the period dates hold today, then expands to a second page
 * with "more" and collapses again. It taps the second-ranked row to load that player's games, and
 * switches to the previous period, which is shown in a second list. Last, it opens the rule page
 * through the aim route and checks that it quotes the top prize.
 */
package com.cyrilia.task.cpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrilia.task.R;
import com.cyrilia.task.adapter.BaseListAdapter;
import com.cyrilia.task.cpl.activity.CplGameActivity;
import com.cyrilia.task.cpl.activity.CplGameRuleActivity;
import com.cyrilia.task.cpl.bean.CplGameBangItemEntity;
import com.cyrilia.task.manager.TaskNavigatorImpl;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.time.LocalDate;
import java.util.List;

import testsupport.Device;
import testsupport.SignedIn;

/** The CPL game ranking as the mine tab opens it: this period (it holds today), more rows, a player's games, the previous period, the rules. */
@RunWith(RobolectricTestRunner.class)
public class CplGameActivityTest {

    @Rule
    public final TestRule pages = Device.pages();

    @Test
    public void rankingPagesExpandsAndSwitchesPeriod() {
        SignedIn.user("cpl-ranking");
        Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
        TaskNavigatorImpl.getInstance().openCplGame(mine);
        Intent opened = shadowOf(mine).getNextStartedActivity();
        CplGameActivity game = Robolectric.buildActivity(CplGameActivity.class, opened).setup().get();

        RecyclerView current = game.findViewById(R.id.rv_today);
        TextView more = game.findViewById(R.id.tv_more_des);
        // Eleven rows make the first page. The wait also requires the title, so both parts of the
        // page have loaded.
        SignedIn.waitFor("this period's first page", () -> current.getAdapter().getItemCount() == 11
                && "大富翁冲刺赛".contentEquals(((TextView) game.findViewById(R.id.tv_qi)).getText()));
        String period = ((TextView) game.findViewById(R.id.tv_time)).getText().toString();
        LocalDate today = LocalDate.now();
        // tv_time holds two ISO dates: characters 0–9 are the start, character 10 separates, and
        // 11 onward is the end. Today must lie within them, bounds included, and the period text
        // is the failure message.
        assertTrue(period, !today.isBefore(LocalDate.parse(period.substring(0, 10))) && !today.isAfter(LocalDate.parse(period.substring(11))));
        game.findViewById(R.id.ll_more).performClick();
        // The second page brings the list to 13 rows.
        SignedIn.waitFor("the second page", () -> current.getAdapter().getItemCount() == 13);
        assertEquals("收起", more.getText().toString());
        game.findViewById(R.id.ll_more).performClick();
        // Collapsing is checked without a wait, so it returns to 11 rows at once, with no request.
        assertEquals(11, current.getAdapter().getItemCount());
        assertEquals("查看更多", more.getText().toString());

        // the second-ranked player (月亮) plays two games
        List<CplGameBangItemEntity> rows = items(current);
        holder(current, 2).performClick();
        // idleFor advances the main looper's clock by 250 ms, so work the click posted with a
        // delay up to that runs before the wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        // The player's game list stays null until it is fetched; then it must hold the two games.
        SignedIn.waitFor("the player's games", () -> rows.get(2).cplGameZhedieList != null);
        assertEquals(2, rows.get(2).cplGameZhedieList.size());

        game.findViewById(R.id.tv_shang).performClick();
        RecyclerView previous = game.findViewById(R.id.rv_torrow);
        // The previous period uses its own list, rv_torrow, and this period's list is hidden
        // (GONE).
        SignedIn.waitFor("the previous period", () -> previous.getAdapter().getItemCount() == 11);
        assertEquals(View.GONE, current.getVisibility());
        // cplReward is a float compared exactly; 70f is represented exactly, so == is exact.
        assertTrue(items(previous).get(1).cplReward == 70f);

        // the rule route opens the rules, which quote the top prize the ranking stored
        TaskNavigatorImpl.getInstance().openAim(0, "cpl_game_activity_rule", game);
        // The rule page is built from the intent the aim route started from the ranking activity.
        CplGameRuleActivity rule = Robolectric.buildActivity(CplGameRuleActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
        assertTrue(rule.binding.tv4.getText().toString().contains("最高200元"));
    }

    @SuppressWarnings("unchecked")
    private static List<CplGameBangItemEntity> items(RecyclerView list) {
        return ((BaseListAdapter<CplGameBangItemEntity>) list.getAdapter()).getItems();
    }

    private static View holder(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition is null until the row is laid out, so this waits before
        // reading its itemView.
        SignedIn.waitFor("row " + position + " laid out", () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
