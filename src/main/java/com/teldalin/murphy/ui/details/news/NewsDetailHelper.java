/*
 * Static state holds one session, the Builder last built, and one VideoView. Builder.build resets
 * any previous session, records itself and adds a fresh player to its container. startVideo then
 * fetches the details for the session's messageId and plays the returned videoUrl. stopVideo and
 * reset end playback, and onOpenDetail pauses it. reset also detaches the player and clears both
 * fields. Every call touches views, so it belongs on the main thread.
 */
package com.teldalin.murphy.ui.details.news;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.teldalin.murphy.device.Logger;
import com.teldalin.murphy.http.model.Messages;
import com.teldalin.murphy.net.ApiClient;

/**
 * The one inline video player of the feed: built into a row's player group, it plays the item's
 * video (its address comes with the item's details) until the row hides or another one starts.
 */
public class NewsDetailHelper {

    /**
     * Session whose player is now in a container; comparing identity with it tells stale replies
     * apart.
     */
    private static Builder current;
    private static VideoView player;

    public static void startVideo() {
        // Captured before the request, so the reply can check that this session is still the
        // current one.
        final Builder session = current;
        if (session == null || player == null) {
            return;
        }
        ApiClient.fetchNewsDetails(session.messageId, false, new ApiClient.ResultCallback<Messages.NEWS_DETAILS>() {
            @Override
            public void onResult(Messages.NEWS_DETAILS result, String hint) {
                // A reply for a session that a later build replaced, or one arriving after reset,
                // is ignored; without this check an old item's video could start in a new row's
                // player.
                if (session != current || player == null) {
                    return;
                }
                // Missing details or an empty videoUrl are only logged; the player stays in its
                // container without playing.
                if (result != null && result.data != null && !TextUtils.isEmpty(result.data.videoUrl)) {
                    player.setVideoURI(Uri.parse(result.data.videoUrl));
                    player.start();
                } else {
                    Logger.error("NewsDetailHelper: no video for " + session.messageId + ", " + hint);
                }
            }
        });
    }

    /**
     * Stops the player if it plays this item.
     */
    public static void stopVideo(String messageId) {
        // TextUtils.equals treats two nulls as equal, so a null messageId also stops a session
        // that has no id.
        if (current != null && TextUtils.equals(current.messageId, messageId)) {
            reset();
        }
    }

    /**
     * The item's details page opens over the feed: the inline video pauses behind it.
     */
    public static void onOpenDetail() {
        // This only pauses; the player and session stay in place, unlike with stopVideo and reset.
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    public static void reset() {
        if (player != null) {
            player.stopPlayback();
            // The player is removed from its parent, so the next build does not leave an old view
            // behind in a row.
            if (player.getParent() instanceof ViewGroup) {
                ((ViewGroup) player.getParent()).removeView(player);
            }
        }
        // The fields are cleared even when there was no player, so repeated calls do nothing more.
        player = null;
        current = null;
    }

    public static class Builder {
        private Activity activity;
        private ViewGroup container;
        private int pagePosition;
        private boolean fromFeed;
        private String messageId;
        private String title;
        private String coverUrl;
        private int durationMs;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setContainer(ViewGroup container) {
            this.container = container;
            return this;
        }

        public Builder setPagePosition(int pagePosition) {
            this.pagePosition = pagePosition;
            return this;
        }

        public Builder setFromFeed(boolean fromFeed) {
            this.fromFeed = fromFeed;
            return this;
        }

        public Builder setMessageId(String messageId) {
            this.messageId = messageId;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
            return this;
        }

        public Builder setDuration(int durationMs) {
            this.durationMs = durationMs;
            return this;
        }

        /**
         * Stops any other inline video and puts a player into the container.
         */
        public void build() {
            // reset comes first, so the previous session's player is stopped and removed before
            // this session becomes current.
            reset();
            // From here on, any pending reply for an older session fails the identity check in
            // startVideo.
            current = this;
            // build needs setActivity and setContainer called first; with a null container,
            // addView fails after current has already been set.
            player = new VideoView(activity);
            container.addView(player, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }
}
