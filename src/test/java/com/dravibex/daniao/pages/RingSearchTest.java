/*
 * Opens the ringtone search page through its route and taps the first hot keyword. The test then
 * checks that the first ringtone found mentions that keyword.
 */
package com.dravibex.daniao.pages;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravibex.daniao.R;
import com.dravibex.daniao.ui.main.callshow.search.SearchActivity;
import com.landario.common_dealer.entity.RingSongBean;
import com.landario.common_dealer.manager.GotoManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Device;

/** Ringtone search from the call-show tab: a hot keyword finds its songs. */
@RunWith(RobolectricTestRunner.class)
public class RingSearchTest {

    @Rule
    public final TestRule pages = Device.pages();

    @Test
    public void aHotKeywordFindsItsRingtones() {
        Pages.signIn("pages-search");
        SearchActivity page = Pages.open(GotoManager::toRingSearch);
        RecyclerView hot = page.findViewById(R.id.list_one);
        RecyclerView found = page.findViewById(R.id.list_two);
        // The hot keywords load first; the results list stays hidden until a search runs.
        Pages.waitFor("the hot keywords", () -> hot.getAdapter().getItemCount() > 0);

        BaseQuickAdapter<?, ?> keywords = (BaseQuickAdapter<?, ?>) hot.getAdapter();
        // The keyword is captured before the tap so the result can be checked against it.
        String keyword = (String) keywords.getData().get(0);
        keywords.getOnItemClickListener().onItemClick(keywords, hot, 0);
        // The results list becoming visible is the sign the search answered.
        Pages.waitFor("the ringtones", () -> found.getVisibility() == View.VISIBLE);
        RingSongBean first = (RingSongBean) ((BaseQuickAdapter<?, ?>) found.getAdapter()).getData().get(0);
        // Title, singer and aword are joined into one string, so a match anywhere in them passes,
        // including one that spans two fields.
        assertEquals(true, (first.title + first.singer + first.aword).contains(keyword));
    }
}
