/*
 * Opens the call-show tab of a freshly signed-in main screen and waits for its two ringtone lists
 * to fill. It then compares them with what the same Retrofit API returns for the categories and
 * for the first category's songs, so the expected values come from the backend, not from
 * constants. Last, it switches the inner tab strip to the second page and checks the video
 * WebView's URL.
 */
package com.dravibex.daniao.shell;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravibex.daniao.R;
import com.dravibex.daniao.ui.main.MainActivity;
import com.landario.common_dealer.Constant;
import com.landario.common_dealer.entity.RingBean;
import com.landario.common_dealer.entity.RingSongBean;
import com.landario.common_dealer.util.RetrofitUtil;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import testsupport.Device;
import testsupport.SignedIn;

/** The call-show tab: the ringtone categories and the first one's ringtones, then the video page. */
@RunWith(RobolectricTestRunner.class)
public class CallShowTest {

    @Rule
    public final TestRule pages = Device.pages();

    @After
    public void close() {
        // Destroys every activity the test opened, so the app's subscribers don't carry over into
        // the next test.
        Shell.closeAll();
    }

    @Test
    public void listsTheRingtonesThenShowsTheVideos() {
        MainActivity main = Shell.main("shell-ring");
        // The call-show tab is pager page 1.
        assertEquals(1, Shell.tap(main, R.id.rb_call_show_main));
        RecyclerView types = main.findViewById(R.id.rv_first_ring);
        RecyclerView songs = main.findViewById(R.id.rv_second_ring);
        // Only the song list is awaited, because the category list must already be filled before
        // the songs of its first entry can be requested.
        SignedIn.waitFor("the ringtones", () -> songs.getAdapter().getItemCount() > 0);

        // The categories the tab should list are the sub-columns of the first top-level column in
        // the ring response.
        List<RingBean.ColsBean> sections = RetrofitUtil.getApi().getRing().blockingFirst().getData().cols.get(0).cols;
        assertEquals(sections.size(), types.getAdapter().getItemCount());
        RingBean.ColsBean hot = sections.get(0);
        // Asks for page "1" of size "20" and sends a null callRingIds as an empty string, matching
        // the request the tab is expected to make for its first category.
        List<RingSongBean> first = RetrofitUtil.getApi()
                .getRingSong("1", "20", hot.id, hot.callRingIds == null ? "" : hot.callRingIds).blockingFirst().getData();
        assertEquals(first.size(), songs.getAdapter().getItemCount());
        // Checks the bound data as well as the count, so a list filled from a different category
        // fails on the title.
        RingSongBean shown = (RingSongBean) ((BaseQuickAdapter<?, ?>) songs.getAdapter()).getData().get(0);
        assertEquals(first.get(0).title, shown.title);
        // getGlobalVisibleRect returns true only when part of the view is on screen, so this waits
        // for the row to be laid out and visible, not just bound.
        SignedIn.waitFor("the first ringtone's name on the screen", () -> songs.getChildCount() > 0
                && songs.getChildAt(0).findViewById(R.id.tv_name_item_ring_song).getGlobalVisibleRect(new Rect()));

        // The TabLayout's first child is the strip that holds the tab views, and its child 1 is
        // the second tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tl_call_show)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        assertEquals(1, ((ViewPager) main.findViewById(R.id.vp_call_show)).getCurrentItem());
        WebView videos = main.findViewById(R.id.webView);
        assertEquals(Constant.URL_RING_SHARE, shadowOf(videos).getLastLoadedUrl());
    }
}
