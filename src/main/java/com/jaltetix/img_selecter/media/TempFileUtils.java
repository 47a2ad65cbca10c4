package com.jaltetix.img_selecter.media;

import android.content.Context;

import java.io.File;

/**
 * Files for edited images, kept in the app's cache.
 */
public class TempFileUtils {
    /**
     * A new file in the cache's "crop" directory for an edit of srcPath, named after the source
     * and the time so repeated crops of one image do not overwrite each other.
     */
    public static File getTempFile(Context context, String srcPath) {
        File dir = new File(context.getCacheDir(), "crop");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String name = srcPath == null ? "image" : new File(srcPath).getName();
        int dot = name.lastIndexOf('.');
        if (dot > 0) {
            name = name.substring(0, dot);
        }
        return new File(dir, name + "_" + System.currentTimeMillis() + ".png");
    }
}
