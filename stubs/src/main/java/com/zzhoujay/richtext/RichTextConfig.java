// Stand-in for zzhoujay RichText: the settings of one rendering (the HTML and the link handler).
package com.zzhoujay.richtext;

import android.widget.TextView;

import com.zzhoujay.richtext.callback.OnUrlClickListener;

public class RichTextConfig {
    final String source;
    OnUrlClickListener onUrlClickListener;

    RichTextConfig(String source) {
        this.source = source;
    }

    public static class RichTextConfigBuild {
        private final RichTextConfig config;

        RichTextConfigBuild(String source) {
            config = new RichTextConfig(source);
        }

        public RichTextConfigBuild urlClick(OnUrlClickListener listener) {
            config.onUrlClickListener = listener;
            return this;
        }

        public RichText into(TextView textView) {
            RichText richText = new RichText(config);
            richText.render(textView);
            return richText;
        }
    }
}
