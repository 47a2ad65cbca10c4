// Stand-in for the Sogou feed ads SDK com.sogou.feedads.api.AdClient: a client for one ad position.
package com.sogou.feedads.api;

import android.app.Activity;
import android.content.Context;

import com.sogou.feedads.api.opensdk.SGAdNative;

import java.util.ArrayList;
import java.util.List;

public class AdClient {
    private final String pid;
    private final String mid;
    private final List<Integer> templates;

    private AdClient(Builder builder) {
        pid = builder.pid;
        mid = builder.mid;
        templates = builder.templates;
    }

    public static Builder newClient(Context context) {
        return new Builder();
    }

    public SGAdNative with(Activity activity) {
        return new SGAdNative(activity, mid, templates);
    }

    public static class Builder {
        private String pid;
        private String mid;
        private final List<Integer> templates = new ArrayList<>();

        public Builder pid(String pid) {
            this.pid = pid;
            return this;
        }

        public Builder mid(String mid) {
            this.mid = mid;
            return this;
        }

        public Builder addAdTemplate(int template) {
            templates.add(template);
            return this;
        }

        public AdClient create() {
            return new AdClient(this);
        }
    }
}
