/*
 * Converts dp and sp to pixels with the context's display metrics, reads the screen size and the
 * status-bar height, sets view LayoutParams in pixels, copies text to the clipboard and builds
 * resource URIs. All metric reads go through metrics, and all sizing goes through setViewSize.
 */
package com.cyrilia.task.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

/**
 * Screen metrics, dp/sp to px, LayoutParams sizing (sizes in px), the clipboard and
 * android.resource:// URIs for Fresco. Several callers use other names for the same job; those
 * names lead to one method each.
 */
public class ScreenUtil {

    /**
     * Read on every call rather than cached, so each context's resources give their own values.
     */
    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static float getDensity(Context context) {
        return metrics(context).density;
    }

    /**
     * Adds 0.5 before truncating, which rounds half up for positive values: 10 dp at density 2.75
     * is 27.5, plus 0.5 is 28.0, so the result is 28 px. Negative input truncates toward zero, so
     * -1 dp at density 1 becomes -0.5 and then 0.
     */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * getDensity(context) + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpToPx(Context context, int dp) {
        return dp2px(context, dp);
    }

    /**
     * Uses the platform sp conversion, which also applies the user's font scale, with the same
     * half-up rounding.
     */
    public static int spToPx(Context context, float sp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics(context)) + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getDisplayWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int getWindowWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int screenWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    /**
     * Truncates the result: 1080 px at density 2.75 is 392.7, returned as 392.
     */
    public static int getScreenWidthDp(Context context) {
        return (int) (getScreenWidth(context) / getDensity(context));
    }

    /**
     * Looks up the system dimen by name. If it is absent the id is 0, and a 24 dp estimate is used
     * instead, for example 72 px at density 3.
     */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : dp2px(context, 24);
    }

    public static int statusBarHeight(Context context) {
        return getStatusBarHeight(context);
    }

    /** Sets the view's LayoutParams width and height in px. */
    public static void setViewSize(Context context, View view, int width, int height) {
        // Existing params are reused, so fields of a subclass such as margins survive. Only a view
        // without params gets plain ViewGroup.LayoutParams.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(width, height);
        } else {
            lp.width = width;
            lp.height = height;
        }
        // Setting the params again is needed even after changing them in place, because this call
        // is what requests a new layout.
        view.setLayoutParams(lp);
    }

    public static void setLayoutSize(Context context, View view, int width, int height) {
        setViewSize(context, view, width, height);
    }

    public static void setImageSize(Context context, View view, int width, int height) {
        setViewSize(context, view, width, height);
    }

    public static void setImageViewSize(Context context, View view, int width, int height) {
        setViewSize(context, view, width, height);
    }

    public static void resizeView(Context context, View view, int width, int height) {
        setViewSize(context, view, width, height);
    }

    public static void setImageHeightByRatio(Context context, View view, int width, int height) {
        setViewSize(context, view, width, height);
    }

    /** Keeps the width and sets the height in px. */
    public static void setViewHeight(Context context, View view, int width, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // If the view has no params yet, the kept width becomes MATCH_PARENT.
        setViewSize(context, view, lp != null ? lp.width : ViewGroup.LayoutParams.MATCH_PARENT, height);
    }

    /** Keeps the height and sets the width in px. */
    public static void setViewWidth(Context context, View view, int width) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // If the view has no params yet, the kept height becomes WRAP_CONTENT.
        setViewSize(context, view, width, lp != null ? lp.height : ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public static void setLayoutWidth(Context context, View view, int width) {
        setViewWidth(context, view, width);
    }

    public static void copyToClipboard(String text, Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            // A null text becomes an empty clip. A missing clipboard service makes the call do
            // nothing.
            cm.setPrimaryClip(ClipData.newPlainText("text", text == null ? "" : text));
        }
    }

    /** android.resource://package/id, which Fresco loads. */
    public static Uri getResourceUri(Context context, int resId) {
        // The path is the decimal resource id under this app's package name, so the id must belong
        // to this package.
        return new Uri.Builder().scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .authority(context.getPackageName()).path(String.valueOf(resId)).build();
    }

    public static Uri getResUri(Context context, int resId) {
        return getResourceUri(context, resId);
    }

    public static Uri getMipmapUri(Context context, int resId) {
        return getResourceUri(context, resId);
    }
}
