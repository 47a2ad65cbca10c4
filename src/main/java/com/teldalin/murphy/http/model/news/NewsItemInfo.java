/*
 * Feed row model read from the news API. Which extra is filled depends on the row: adExtra for
 * advert slots, and detailsExtra for details-page rows that are built locally with only layoutType
 * set.
 */
package com.teldalin.murphy.http.model.news;

import com.teldalin.murphy.http.model.config.NewsAdvertItem;

import java.util.List;

/**
 * One row of a feed: a news item, an advert slot or a part of a details page.
 */
public class NewsItemInfo {

    public String messageId;
    public String title;
    public String origin;
    public String shareLink;
    public MessageType messageType;
    public LayoutType layoutType;
    public long publishTime;
    public long createTime;
    /**
     * Seconds.
     */
    public int videoDuration;
    public boolean isHotNews;
    public List<CoverImage> coverImages;
    public AdvertExtra adExtra;
    public DetailsExtra detailsExtra;

    public NewsItemInfo() {
    }

    public static class CoverImage {
        public String url;
    }

    public static class AdvertExtra {
        public List<NewsAdvertItem.AdvertPosInfo> advertItem;
        public String adPosType;
        /**
         * These runtime ad-loading fields are transient, so Java serialization and serializers
         * that honour the modifier, such as Gson, skip them.
         */
        public transient boolean advertLoading;
        public transient Object advertView;
    }

    public static class DetailsExtra {
        public String title;
        public String origin;
        public long publishTime;
        public List<String> contentList;
    }
}
