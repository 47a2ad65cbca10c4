/*
 * Runs one channel's news list with views built in code and a FeedAdapter fed through ApiClient.
 * Only one page request runs at a time; it is held in pageCall, which blocks refresh and loadMore
 * while any load is running. Every item shown has its messageId recorded in FeedTracker, so a
 * pull-down keeps only unrecorded items, and removing an item clears its id. onPrepareData needs
 * the views from onCreateView and the adapter from initView, so both must run first. Row actions
 * come back through the FeedItemActionListener methods.
 */
package com.teldalin.murphy.feed.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teldalin.murphy.device.Logger;
import com.teldalin.murphy.feed.adapter.tracker.FeedTracker;
import com.teldalin.murphy.feed.list.listener.FeedItemActionListener;
import com.teldalin.murphy.http.model.Messages;
import com.teldalin.murphy.http.model.news.ChannelInfo;
import com.teldalin.murphy.http.model.news.NewsItemInfo;
import com.teldalin.murphy.net.ApiClient;
import com.teldalin.murphy.ui.base.BaseFragment;
import com.teldalin.murphy.widget.headerpager.HeaderViewPager;

import java.util.List;

import okhttp3.Call;

/**
 * One channel's feed: the first page and the hot items load when the page is first shown, a pull
 * down loads newer items on top, and reaching the footer loads the next page.
 */
public class ChannelFragment extends BaseFragment implements FeedItemActionListener, HeaderViewPager.ScrollableContainer {

    /**
     * Footer-state values of LoadingHolder.setState.
     */
    private static final int FOOTER_LOADING = 1, FOOTER_COMPLETED = 2, FOOTER_ERROR = 3;

    protected SwipeRefreshLayout refreshLayout;
    protected RecyclerView recyclerView;
    protected LinearLayoutManager layoutManager;
    protected FeedAdapter adapter;

    private String channelId;
    /**
     * Non-null while a page request is running. Each callback clears it first, and onDestroyView
     * cancels it.
     */
    private Call pageCall;
    /**
     * Set only while an older page is loading, so repeated scroll events during that time are
     * ignored.
     */
    private boolean loadingMore;
    /**
     * Set when an older-page request returns no items. It stops loadMore until a successful
     * refresh clears it.
     */
    private boolean noMore;

    /**
     * channelInfo must be non-null. Its contentType is stored as the enum's name and parsed back
     * in initView; a null type just leaves the key out.
     */
    public static ChannelFragment newInstance(int pageType, ChannelInfo channelInfo) {
        ChannelFragment fragment = new ChannelFragment();
        Bundle args = new Bundle();
        args.putInt("pageType", pageType);
        args.putInt("channelSort", channelInfo.sort);
        args.putString("channelId", channelInfo.id);
        if (channelInfo.contentType != null) {
            args.putString("channelType", channelInfo.contentType.name());
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        refreshLayout = new SwipeRefreshLayout(inflater.getContext());
        recyclerView = new RecyclerView(inflater.getContext());
        refreshLayout.addView(recyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return refreshLayout;
    }

    @Override
    protected void initView(View contentView) {
        // Missing arguments give a null channelId and page type 0 rather than a crash.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        channelId = args.getString("channelId");
        ChannelInfo.ChannelType type = null;
        if (args.getString("channelType") != null) {
            // valueOf throws for a name that is not a ChannelType constant; newInstance writes
            // only name() values.
            type = ChannelInfo.ChannelType.valueOf(args.getString("channelType"));
        }
        // The page type's own bits include the loader row (2); the footer (4) is always on here.
        adapter = new FeedAdapter(this, args.getInt("pageType") | 4, 0, type, channelId);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                // Fires only on downward scrolls once one of the last two rows is visible; with 20
                // rows, that means position 18 or later. loadMore's guards absorb the many events
                // this produces.
                if (dy > 0 && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 2) {
                    loadMore();
                }
            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    @Override
    protected void onPrepareData() {
        // The spinner shows during the first load and stops in the callback on either outcome.
        refreshLayout.setRefreshing(true);
        pageCall = ApiClient.fetchNewsPage(true, channelId, new ApiClient.ResultCallback<Messages.NEWS_LIST>() {
            @Override
            public void onResult(Messages.NEWS_LIST result, String hint) {
                // Cleared before the isAdded check, so the guard is released even when the reply
                // arrives after the fragment has left.
                pageCall = null;
                if (!isAdded()) {
                    return;
                }
                refreshLayout.setRefreshing(false);
                if (result != null && result.isSuccess() && result.data != null) {
                    // Ids are recorded before display, so a later pull-down filters these items
                    // out.
                    track(result.data);
                    adapter.replaceItems(result.data);
                    // Hot items are requested only after the first page succeeds, and a failure
                    // there is ignored.
                    loadHotNews();
                } else {
                    Logger.error("ChannelFragment: first page failed, " + hint);
                    adapter.setFooterProgress(FOOTER_ERROR);
                }
            }
        });
    }

    private void loadHotNews() {
        ApiClient.fetchNewsList(channelId, new ApiClient.ResultCallback<Messages.NEWS_LIST>() {
            @Override
            public void onResult(Messages.NEWS_LIST result, String hint) {
                if (isAdded() && result != null && result.isSuccess() && result.data != null) {
                    adapter.refreshHotNews(result.data, false);
                }
            }
        });
    }

    /**
     * Pull down: newer items go on top, followed by the "seen up to here" loader row.
     */
    public void refresh() {
        // A running request, whether first load, refresh or loadMore, drops this pull. The spinner
        // is stopped here because no callback will stop it.
        if (pageCall != null) {
            refreshLayout.setRefreshing(false);
            return;
        }
        pageCall = ApiClient.fetchNewsPage(true, channelId, new ApiClient.ResultCallback<Messages.NEWS_LIST>() {
            @Override
            public void onResult(Messages.NEWS_LIST result, String hint) {
                pageCall = null;
                if (!isAdded()) {
                    return;
                }
                refreshLayout.setRefreshing(false);
                // A failed refresh only stops the spinner; the list and footer stay as they were.
                if (result != null && result.isSuccess() && result.data != null) {
                    // unseen edits result.data in place. For example, ids A, B and C with B
                    // already recorded leave A and C.
                    List<NewsItemInfo> fresh = unseen(result.data);
                    track(fresh);
                    adapter.insertItems(fresh);
                    // Older pages can be loaded again after a refresh.
                    noMore = false;
                    recyclerView.scrollToPosition(0);
                }
            }
        });
    }

    /**
     * Footer reached: the next (older) page is appended.
     */
    public void loadMore() {
        // No paging happens before the first page has filled the adapter, while a request is
        // running, or after the end has been reached.
        if (loadingMore || noMore || pageCall != null || adapter.isEmpty()) {
            return;
        }
        loadingMore = true;
        adapter.setFooterProgress(FOOTER_LOADING);
        pageCall = ApiClient.fetchNewsPage(false, channelId, new ApiClient.ResultCallback<Messages.NEWS_LIST>() {
            @Override
            public void onResult(Messages.NEWS_LIST result, String hint) {
                pageCall = null;
                loadingMore = false;
                if (!isAdded()) {
                    return;
                }
                // The footer shows the error; onItemClick(false) calls loadMore again to retry.
                if (result == null || !result.isSuccess()) {
                    adapter.setFooterProgress(FOOTER_ERROR);
                } else if (result.data == null || result.data.isEmpty()) {
                    noMore = true;
                    adapter.setFooterProgress(FOOTER_COMPLETED);
                } else {
                    track(result.data);
                    adapter.addItems(result.data);
                }
            }
        });
    }

    private static void track(List<NewsItemInfo> items) {
        for (NewsItemInfo item : items) {
            FeedTracker.add(item.messageId);
        }
    }

    private static List<NewsItemInfo> unseen(List<NewsItemInfo> items) {
        // Walking from the end means each remove leaves the indices still to visit unshifted.
        for (int i = items.size() - 1; i >= 0; i--) {
            if (FeedTracker.contains(items.get(i).messageId)) {
                items.remove(i);
            }
        }
        return items;
    }

    public void setScrollToPosition(int position) {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(position);
        }
    }

    /**
     * Scrolls past the first row (used when the lock-screen header is collapsed).
     */
    public void skipPtrListFirstItem() {
        // Position 1 must exist. Offset 0 puts it at the top, so row 0 sits above the visible
        // area.
        if (layoutManager != null && adapter != null && adapter.getItemCount() > 1) {
            layoutManager.scrollToPositionWithOffset(1, 0);
        }
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    @Override
    public void onRemoveItem(NewsItemInfo item) {
        adapter.removeItem(item);
        // Forgetting the id lets a later refresh show this item again if the server sends it.
        FeedTracker.remove(item.messageId);
    }

    @Override
    public void onItemClick(boolean isLoaderRow) {
        if (isLoaderRow) {
            // The loader row scrolls to the top and starts a pull as if done by hand. refresh may
            // still drop it if a request is running.
            recyclerView.scrollToPosition(0);
            refreshLayout.setRefreshing(true);
            refresh();
        } else {
            // Any other row asks for the next page, subject to loadMore's guards.
            loadMore();
        }
    }

    @Override
    protected void onUserVisibility(boolean isVisible) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // FeedConfig starts activities through this fragment, so their results land here and are
        // passed on to the adapter.
        adapter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        if (pageCall != null) {
            // Cancelling stops a pending reply from reaching views that are being torn down.
            // pageCall is cleared so no guard stays set.
            pageCall.cancel();
            pageCall = null;
        }
        if (adapter != null) {
            adapter.recycleAdverts();
        }
        super.onDestroyView();
    }
}
