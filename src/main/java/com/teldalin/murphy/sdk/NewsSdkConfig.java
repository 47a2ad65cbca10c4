/*
 * Immutable pair of app id and secret, built only through Builder. Unset builder fields stay null
 * and build does no checking, so init copies whatever was set.
 */
package com.teldalin.murphy.sdk;

/**
 * The app's credentials for the news SDK.
 */
public class NewsSdkConfig {

    public final String appId;
    public final String appSecret;

    /**
     * Being private, this constructor is reached only through Builder.build.
     */
    private NewsSdkConfig(Builder builder) {
        this.appId = builder.appId;
        this.appSecret = builder.appSecret;
    }

    public static class Builder {
        private String appId;
        private String appSecret;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder appSecret(String appSecret) {
            this.appSecret = appSecret;
            return this;
        }

        public NewsSdkConfig build() {
            return new NewsSdkConfig(this);
        }
    }
}
