// Stand-in for the Kuaishou ad SDK com.kwad.sdk.api.KsEntryElement: an empty entry view.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class KsEntryElement {
    /**
     * The view is empty and the listener never fires here.
     */
    public View getEntryView(Context context, OnFeedClickListener listener) {
        return new FrameLayout(context);
    }

    public interface OnFeedClickListener {
        void handleFeedClick(int type, int position, View view);
    }
}
