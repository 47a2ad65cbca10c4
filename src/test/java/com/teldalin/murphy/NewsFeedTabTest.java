/*
 * Checks the news tab of MurphyNewsFragment end to end, hosted in a bare FragmentActivity. It
 * loads two channels, and the first channel's feed fills a page with hot items on top. A click
 * asks for the next page, and tapping a row starts NewsDetailsActivity, whose list shows the same
 * title and some content. Each step waits on main-thread work until the HTTP answers land, then
 * counts items through newsCount.
 */
package com.teldalin.murphy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.teldalin.murphy.feed.adapter.ChannelFragment;
import com.teldalin.murphy.feed.adapter.FeedAdapter;
import com.teldalin.murphy.http.model.news.NewsItemInfo;
import com.teldalin.murphy.sdk.content.MurphyNewsFragment;
import com.teldalin.murphy.ui.details.news.NewsDetailsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Device;

/** The in-app news tab: channel tabs, a page of a channel, the next page, and a news item's page. */
@RunWith(RobolectricTestRunner.class)
public class NewsFeedTabTest {

    @Rule
    public final TestRule pages = Device.pages();

    @Test
    public void showsChannelsPagesMoreAndOpensADetail() {
        MurphyTestSupport.initSdk();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MurphyNewsFragment newsFragment = new MurphyNewsFragment();
        // commitNow adds the fragment at once, so its views, including the pager, exist on the
        // next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, newsFragment).commitNow();

        ViewPager pager = activity.findViewById(R.id.murphy_news_pager);
        MurphyTestSupport.waitFor("channels", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        assertEquals("推荐", pager.getAdapter().getPageTitle(0));

        // The test reads the list of the fragment that getItem(0) returns and waits for it to
        // fill, so getItem must give back the fragment the pager shows.
        ChannelFragment channel = (ChannelFragment) ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        RecyclerView list = (RecyclerView) channel.getScrollableView();
        FeedAdapter feed = (FeedAdapter) list.getAdapter();
        MurphyTestSupport.waitFor("first page", () -> feed.getItemCount() > 0);
        // Rows may arrive before the hot ones do. Waiting until row 0 is hot makes the count below
        // include them.
        MurphyTestSupport.waitFor("hot news", () -> feed.getItem(0).isHotNews);
        // 10 items of the page and the 2 hot ones on top.
        int firstPage = newsCount(feed);
        // newsCount skips rows without a messageId, so only news items count toward the 12.
        assertEquals(12, firstPage);

        // onItemClick(false) asks the channel for its next page; the wait below only sees it once
        // the count grows.
        channel.onItemClick(false);
        MurphyTestSupport.waitFor("next page", () -> newsCount(feed) > firstPage);
        // The next page adds ten more news items: 12 + 10 = 22.
        assertEquals(22, newsCount(feed));

        // Row 0 is created and bound by hand rather than through layout, so the click goes to the
        // view the adapter bound for item 0.
        RecyclerView.ViewHolder row = row(list, feed, 0);
        NewsItemInfo item = feed.getItem(0);
        row.itemView.performClick();
        // The detail page is started for result, so it is read from the for-result record. The
        // messageId extra ties the detail page to the tapped item.
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(NewsDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(item.messageId, intent.getStringExtra("messageId"));

        NewsDetailsActivity details = Robolectric.buildActivity(NewsDetailsActivity.class, intent).setup().get();
        // The detail list is the content root's first child. Its row 0 holds the title, and row 1
        // holds a detailsExtra whose contentList must not be empty.
        RecyclerView detailList = (RecyclerView) ((android.view.ViewGroup) details.findViewById(android.R.id.content)).getChildAt(0);
        MurphyTestSupport.waitFor("details", () -> detailList.getAdapter().getItemCount() > 1);
        FeedAdapter detailFeed = (FeedAdapter) detailList.getAdapter();
        TextView title = row(detailList, detailFeed, 0).itemView.findViewById(R.id.details_news_title);
        assertEquals(item.title, title.getText().toString());
        assertTrue(((FeedAdapter) detailList.getAdapter()).getItem(1).detailsExtra.contentList.size() >= 1);
    }

    /** The row at a position as the list would show it. */
    private static RecyclerView.ViewHolder row(RecyclerView list, FeedAdapter feed, int position) {
        // createViewHolder and bindViewHolder run the adapter's own create and bind code, giving
        // the row as the list would show it without laying the list out. The cast matches the
        // adapter's holder type.
        RecyclerView.ViewHolder holder = feed.createViewHolder(list, feed.getItemViewType(position));
        feed.bindViewHolder((com.teldalin.murphy.feed.holder.BaseHolder) holder, position);
        return holder;
    }

    /**
     * Counts only rows with a messageId, so rows of other kinds that have none leave the totals
     * unchanged.
     */
    private static int newsCount(FeedAdapter feed) {
        int n = 0;
        for (int i = 0; i < feed.getItemCount(); i++) {
            n += feed.getItem(i).messageId != null ? 1 : 0;
        }
        return n;
    }
}
