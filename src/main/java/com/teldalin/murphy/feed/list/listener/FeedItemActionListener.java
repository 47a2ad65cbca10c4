/*
 * Callbacks from feed rows: a row asking to be removed, and a tap on the loader or footer row,
 * told apart by the flag.
 */
package com.teldalin.murphy.feed.list.listener;

import com.teldalin.murphy.http.model.news.NewsItemInfo;

public interface FeedItemActionListener {
    void onRemoveItem(NewsItemInfo item);

    /**
     * @param isLoaderRow true for the "tap to refresh" loader row, false for the footer's retry
     */
    void onItemClick(boolean isLoaderRow);
}
