package com.dravibex.daniao.pages;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravibex.daniao.R;
import com.dravibex.daniao.custom.SearchDreamView;
import com.dravibex.daniao.ui.main.find.dream.DreamActivity;
import com.landario.common_dealer.manager.GotoManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Dream reading from a jump entry: a keyword finds dreams, and one opens on its detail page. */
@RunWith(RobolectricTestRunner.class)
public class DreamTest {

    @Test
    public void aKeywordFindsDreamsAndOneOpens() {
        Pages.signIn("pages-dream");
        DreamActivity page = Pages.open(GotoManager::toDream);
        ((SearchDreamView) page.findViewById(R.id.dsv_dream)).setKeyword("梦见蛇");
        RecyclerView results = page.findViewById(R.id.rv_result_dream);
        Pages.waitFor("the dreams found", () -> results.getAdapter().getItemCount() > 0);

        BaseQuickAdapter<?, ?> dreams = (BaseQuickAdapter<?, ?>) results.getAdapter();
        dreams.getOnItemClickListener().onItemClick(dreams, results, 0);
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals("d1", intent.getStringExtra("id"));
        android.app.Activity detail = Pages.startedFrom(intent);
        TextView title = detail.findViewById(R.id.tv_title_dream_detail);
        Pages.waitFor("the detail", () -> title.getText().length() > 0);
        assertEquals("梦见蛇", title.getText().toString());
    }
}
