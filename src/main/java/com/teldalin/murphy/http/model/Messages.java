/*
 * Typed envelopes for news API replies. Each nested reply class inherits code, message and
 * requestEndTime from RespInfo and adds a data field of its own payload type, so each endpoint's
 * body maps onto one class.
 */
package com.teldalin.murphy.http.model;

import com.teldalin.murphy.http.model.config.MurphySdkConfig;
import com.teldalin.murphy.http.model.news.ChannelInfo;
import com.teldalin.murphy.http.model.news.NewsItemInfo;

import java.util.List;

/**
 * Responses of the news API; code 200 is success.
 */
public class Messages {

    public static class RespInfo {
        public int code;
        public String message;
        public long requestEndTime;

        /**
         * Only an exact 200 counts as success; any other code, including the 404 that a details
         * page checks on its own, is a failure here.
         */
        public boolean isSuccess() {
            return code == 200;
        }
    }

    public static class CHANNEL_LIST extends RespInfo {
        public List<ChannelInfo> data;
    }

    public static class NEWS_LIST extends RespInfo {
        public List<NewsItemInfo> data;
    }

    public static class NEWS_DETAILS extends RespInfo {
        public NewsDetails data;
    }

    public static class WEB_EXPOSURE extends RespInfo {
        public Object data;
    }

    public static class MURPHY_CONFIG extends RespInfo {
        public MurphySdkConfig data;
    }

    /**
     * Details payload; contentList and recommendList may arrive null, and NewsDetailsActivity
     * turns this into feed rows.
     */
    public static class NewsDetails {
        public String title;
        public String origin;
        public long publishTime;
        public List<String> contentList;
        public String videoUrl;
        public List<NewsItemInfo> recommendList;
    }
}
