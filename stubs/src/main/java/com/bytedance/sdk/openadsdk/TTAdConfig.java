// Stand-in for the Pangle (bytedance openadsdk 3.x) ad SDK, not served here: only the members the
// app calls. Ads show nothing; load, render, show, close and reward are reported to the listener the
// code hands over, later and on the main thread (never from inside the load call).
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    private TTAdConfig() {
    }

    public static class Builder {
        public Builder appId(String appId) {
            return this;
        }

        public Builder useTextureView(boolean useTextureView) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public Builder titleBarTheme(int theme) {
            return this;
        }

        public Builder allowShowNotify(boolean allow) {
            return this;
        }

        public Builder allowShowPageWhenScreenLock(boolean allow) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder directDownloadNetworkType(int... types) {
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            return this;
        }

        public TTAdConfig build() {
            // Every setting is dropped, so the config carries none of them, unlike Pangle, whose
            // built config keeps the app id and the rest.
            return new TTAdConfig();
        }
    }
}
