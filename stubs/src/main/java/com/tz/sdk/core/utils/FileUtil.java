// Stand-in for the Tencent ShanHu / TZ "Coral" task SDK (not served here): only the members the
// app calls; it loads no ads of its own.
package com.tz.sdk.core.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public final class FileUtil {
    private FileUtil() {
    }

    /** File path of a file: Uri or of a content: Uri whose provider gives its _data column; else null. */
    public static String getRealFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    if (index > -1) {
                        return cursor.getString(index);
                    }
                }
            } catch (RuntimeException ignored) {
            }
        }
        return null;
    }
}
