/*
 * Builds a bare FrameLayout page and asks the Kuaishou SDK for an entry element for the position
 * id in the intent. The element's view is added once it arrives, and load errors are only logged,
 * which leaves the page empty.
 */
package com.teldalin.murphy.ui.details.ad;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsEntryElement;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.teldalin.murphy.device.Logger;

/**
 * The Kuaishou video page of the entry position ksVideoPosId.
 */
public class KsVideoDetailsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final FrameLayout container = new FrameLayout(this);
        setContentView(container);
        // A missing or non-numeric extra makes parseLong throw, which leaves posId at 0, and the
        // load still runs with that id.
        long posId = 0;
        try {
            posId = Long.parseLong(getIntent().getStringExtra("ksVideoPosId"));
        } catch (Exception e) {
            Logger.error("KsVideoDetailsActivity: bad posId");
        }
        KsAdSDK.getLoadManager().loadEntryElement(new KsScene.Builder(posId).build(), new KsLoadManager.EntryElementListener<KsEntryElement>() {
            @Override
            public void onError(int code, String msg) {
                Logger.error("KsVideoDetailsActivity: " + code + " " + msg);
            }

            @Override
            public void onEntryLoad(KsEntryElement entry) {
                // The reply arrives asynchronously, so a page that is already finishing does not
                // take the view.
                if (entry != null && !isFinishing()) {
                    container.addView(entry.getEntryView(KsVideoDetailsActivity.this, new KsEntryElement.OnFeedClickListener() {
                        @Override
                        public void handleFeedClick(int type, int position, View view) {
                        }
                    }));
                }
            }
        });
    }
}
