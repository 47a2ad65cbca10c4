/*
 * Works through BaseActivity's hooks. initData keeps the intent and the message id, and initView,
 * which reads those fields, builds a RecyclerView with a FeedAdapter for the page's channel and
 * calls loadDetails. The details reply becomes rows (title, content, divider, related items) that
 * replace the adapter's items, and a failed load shows a retry that loads again. Tapping a related
 * item opens another instance of this activity with the same channel extras, and activity results
 * are passed on to the adapter.
 */
package com.teldalin.murphy.ui.details.news;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldalin.murphy.R;
import com.teldalin.murphy.feed.adapter.FeedAdapter;
import com.teldalin.murphy.feed.list.listener.DetailsPageListener;
import com.teldalin.murphy.http.model.Messages;
import com.teldalin.murphy.http.model.news.ChannelInfo;
import com.teldalin.murphy.http.model.news.LayoutType;
import com.teldalin.murphy.http.model.news.NewsItemInfo;
import com.teldalin.murphy.net.ApiClient;
import com.teldalin.murphy.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * A news item's page: title, paged content and related items. An item the server no longer has
 * is reported back (newsDetailsRemove) so the feed drops it.
 */
public class NewsDetailsActivity extends BaseActivity implements DetailsPageListener {

    /**
     * Response code of an item that no longer exists.
     */
    private static final int CODE_NOT_FOUND = 404;

    /**
     * Kept so that related pages opened from here can copy its channel extras.
     */
    private Intent source;
    private String messageId;
    private RecyclerView recyclerView;
    private FeedAdapter adapter;

    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {
        source = intent;
        messageId = intent.getStringExtra("messageId");
    }

    @Override
    protected int getContentLayoutId() {
        // 0 goes with initView setting its own content view.
        return 0;
    }

    @Override
    protected void initView() {
        recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        setContentView(recyclerView);
        ChannelInfo.ChannelType type = null;
        // valueOf throws for any name other than NEWS or VIDEO; a missing extra leaves type null.
        if (source.getStringExtra("channelType") != null) {
            type = ChannelInfo.ChannelType.valueOf(source.getStringExtra("channelType"));
        }
        adapter = new FeedAdapter(this, source.getIntExtra("pageType", 0), 0, type, source.getStringExtra("channelId"), messageId);
        recyclerView.setAdapter(adapter);
        loadDetails();
    }

    private void loadDetails() {
        // The loading state shows until the reply settles on success, error or removal.
        onStartLoading();
        ApiClient.fetchNewsDetails(messageId, true, new ApiClient.ResultCallback<Messages.NEWS_DETAILS>() {
            @Override
            public void onResult(Messages.NEWS_DETAILS result, String hint) {
                // Replies that arrive after the page began finishing are dropped, so no result or
                // views are set on a closing page.
                if (isFinishing()) {
                    return;
                }
                // The 404 check comes before isSuccess, which would otherwise treat it as a plain
                // error and offer a retry.
                if (result != null && result.code == CODE_NOT_FOUND) {
                    // RESULT_OK with newsDetailsRemove lets the page that opened this one drop the
                    // item; this reaches that page only if it used startActivityForResult.
                    setResult(RESULT_OK, new Intent().putExtra("newsDetailsRemove", true));
                    finish();
                } else if (result != null && result.isSuccess() && result.data != null) {
                    // The adapter was created empty in initView, and the details rows now replace
                    // its items.
                    adapter.replaceItems(toRows(result.data));
                    onLoadingSuccess();
                } else {
                    // Any other reply, a null one included, shows the footer error text with a
                    // retry that repeats the whole request.
                    onLoadingError(R.string.murphy_feed_footer_load_error, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadDetails();
                        }
                    });
                }
            }
        });
    }

    /**
     * Example: details with two content strings and three related items give six rows: a title,
     * one content row holding both strings, a divider, then the three items in the order they
     * came.
     */
    private static List<NewsItemInfo> toRows(Messages.NewsDetails details) {
        // The title and content rows share this one DetailsExtra.
        NewsItemInfo.DetailsExtra extra = new NewsItemInfo.DetailsExtra();
        extra.title = details.title;
        extra.origin = details.origin;
        extra.publishTime = details.publishTime;
        // A null content list becomes an empty one, so the content row is skipped instead of
        // failing on null.
        extra.contentList = details.contentList == null ? new ArrayList<String>() : details.contentList;
        List<NewsItemInfo> rows = new ArrayList<>();
        rows.add(row(LayoutType.DETAILS_TITLE, extra));
        if (!extra.contentList.isEmpty()) {
            rows.add(row(LayoutType.DETAILS_CONTENT, extra));
        }
        if (details.recommendList != null && !details.recommendList.isEmpty()) {
            // The divider row carries only its layoutType.
            rows.add(row(LayoutType.DETAILS_DIVIDER, null));
            rows.addAll(details.recommendList);
        }
        return rows;
    }

    /**
     * Builds a local row with only layoutType and detailsExtra set; its messageId stays null.
     */
    private static NewsItemInfo row(LayoutType type, NewsItemInfo.DetailsExtra extra) {
        NewsItemInfo item = new NewsItemInfo();
        item.layoutType = type;
        item.detailsExtra = extra;
        return item;
    }

    @Override
    public void onContentClick(NewsItemInfo item) {
        // Channel extras are copied from this page's intent, so the nested page builds a matching
        // adapter; the remaining extras describe the tapped item.
        Intent intent = new Intent(this, NewsDetailsActivity.class)
                .putExtra("pageType", source.getIntExtra("pageType", 0))
                .putExtra("channelId", source.getStringExtra("channelId"))
                .putExtra("channelType", source.getStringExtra("channelType"))
                .putExtra("messageId", item.messageId)
                .putExtra("shareLink", item.shareLink)
                .putExtra("newsTitle", item.title)
                .putExtra("newsOrigin", item.origin)
                .putExtra("newsPublishTime", item.publishTime)
                .putExtra("videoDuration", item.videoDuration);
        // Sent as the enum's name, and left out when the item has no type.
        if (item.messageType != null) {
            intent.putExtra("messageType", item.messageType.name());
        }
        // Started without a request code, so a removal result from the nested page never comes
        // back here.
        startActivity(intent);
    }

    @Override
    public void onPageFinished() {
        // A page reported finished clears the loading state, just as a loaded reply does.
        onLoadingSuccess();
    }

    @Override
    public void onPageChanged(int pageIndex) {
        // Example: pageIndex 0 leaves the list where it is, while 2 scrolls to position 1, which
        // is the content row when the details have content.
        if (pageIndex > 0) {
            recyclerView.scrollToPosition(1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the adapter, whatever its request code.
        adapter.onActivityResult(requestCode, resultCode, data);
    }
}
