/*
 * Thin Fresco wrappers that set a placeholder or bind a URL to a drawee view.
 */
package com.teldalin.murphy.device;

import android.net.Uri;
import android.text.TextUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.DraweeView;
import com.facebook.drawee.view.SimpleDraweeView;

public class ImageLoader {

    public static void setPlaceholder(SimpleDraweeView view, int resId) {
        view.getHierarchy().setPlaceholderImage(resId);
    }

    public static void load(DraweeView view, String url) {
        if (TextUtils.isEmpty(url)) {
            // An empty URL clears the controller, so a reused view stops showing its previous
            // image.
            view.setController(null);
            return;
        }
        // Passing the old controller lets Fresco reuse it rather than build a new one.
        view.setController(Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse(url))
                .setOldController(view.getController())
                .build());
    }
}
