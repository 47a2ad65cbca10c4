/*
 * Static helpers: two display metrics read from the activity's resources, and a conversion from a
 * file to a URI another app can open, as when handing an APK to the installer.
 */
package com.cyrilia.task.manager;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/** Screen metrics of the task screens and content URIs for files handed to other apps. */
public class FileUriProvider {

    public static int getScreenDensity(Activity activity) {
        return activity.getResources().getDisplayMetrics().densityDpi;
    }

    public static int getScreenHeight(Activity activity) {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }

    /** A FileProvider URI under "<package>.fileprovider"; a plain file URI where none is declared. */
    public static Uri getUriForFile(Context context, File file) {
        try {
            // The authority is the app's package name plus ".fileprovider". FileProvider throws
            // IllegalArgumentException when no provider matches that authority or the file lies
            // outside its configured paths; in either case the plain file URI is returned.
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } catch (IllegalArgumentException e) {
            return Uri.fromFile(file);
        }
    }
}
