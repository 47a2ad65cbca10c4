// Stand-in for the TZ (Coral/ShanHu) SDK's file helper: the file path behind a content/file Uri.
package com.tz.sdk.core.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class FileUtil {
    public static String getRealFilePath(Context context, Uri uri) {
        if (uri == null) {
            return "";
        }
        if (uri.getScheme() == null || ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                return path == null ? "" : path;
            }
        } catch (RuntimeException ignored) {
        }
        return "";
    }
}
