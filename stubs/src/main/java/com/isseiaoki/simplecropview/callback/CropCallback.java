// Stand-in for SimpleCropView 1.0.x's CropCallback (com.isseiaoki.simplecropview, not served here).
package com.isseiaoki.simplecropview.callback;

import android.graphics.Bitmap;

public interface CropCallback extends Callback {
    void onSuccess(Bitmap cropped);
}
