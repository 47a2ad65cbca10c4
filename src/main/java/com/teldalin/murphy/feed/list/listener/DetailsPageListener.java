/*
 * Callbacks a details page receives: a content row tapped, a page reported finished, and the
 * visible page index changing.
 */
package com.teldalin.murphy.feed.list.listener;

import com.teldalin.murphy.http.model.news.NewsItemInfo;

public interface DetailsPageListener {
    void onContentClick(NewsItemInfo item);

    void onPageFinished();

    void onPageChanged(int pageIndex);
}
