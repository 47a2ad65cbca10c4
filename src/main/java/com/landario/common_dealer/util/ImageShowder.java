/*
 * show is a wrapper over setImageURI that tolerates null; a null view makes it do nothing.
 */
package com.landario.common_dealer.util;

import android.net.Uri;
import android.widget.ImageView;

/**
 * Shows an image by Uri: a SimpleDraweeView loads it through Fresco, a plain ImageView directly.
 */
public class ImageShowder {
    public static void show(ImageView view, Uri uri) {
        if (view != null) {
            view.setImageURI(uri);
        }
    }
}
