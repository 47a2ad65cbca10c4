// Stand-in for SimpleCropView 1.0.x's SaveCallback (com.isseiaoki.simplecropview, not served here).
package com.isseiaoki.simplecropview.callback;

import android.net.Uri;

public interface SaveCallback extends Callback {
    void onSuccess(Uri uri);
}
