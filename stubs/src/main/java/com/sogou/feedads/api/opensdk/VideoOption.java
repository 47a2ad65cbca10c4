// Stand-in for the Sogou feed ads SDK com.sogou.feedads.api.opensdk.VideoOption: video play options.
package com.sogou.feedads.api.opensdk;

public class VideoOption {
    public enum AutoPlayPolicy {
        ALWAYS, WIFI, NEVER
    }

    public static class Builder {
        public Builder setDetailPageMuted(boolean muted) {
            return this;
        }

        public Builder setAutoPlayMuted(boolean muted) {
            return this;
        }

        public Builder setAutoPlayPolicy(AutoPlayPolicy policy) {
            return this;
        }

        public VideoOption build() {
            return new VideoOption();
        }
    }
}
