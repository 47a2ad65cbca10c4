// Stand-in for zzhoujay RichText: renders HTML into a TextView with Android's Html parser (no
// image loading); tapping a link goes to the OnUrlClickListener, else to the system.
package com.zzhoujay.richtext;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

public class RichText {
    private final RichTextConfig config;

    RichText(RichTextConfig config) {
        this.config = config;
    }

    public static RichTextConfig.RichTextConfigBuild fromHtml(String source) {
        return new RichTextConfig.RichTextConfigBuild(source);
    }

    /**
     * Empty here, unlike the library, which keeps its image caches in this directory.
     */
    public static void initCacheDir(Context context) {
    }

    /**
     * Also empty; the library clears its caches and running loads here.
     */
    public static void recycle() {
    }

    void render(TextView textView) {
        Spanned html = Html.fromHtml(config.source == null ? "" : config.source);
        SpannableStringBuilder text = new SpannableStringBuilder(html);
        for (final URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            int flags = text.getSpanFlags(span);
            text.removeSpan(span);
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (config.onUrlClickListener == null || !config.onUrlClickListener.urlClicked(span.getURL())) {
                        span.onClick(widget);
                    }
                }
            }, start, end, flags);
        }
        textView.setText(text);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
