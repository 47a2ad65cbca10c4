/*
 * Stateless helpers that read the context's resources and package info: dp-to-pixel conversion,
 * screen width, drawable lookup, amount formatting and view resizing.
 */
package com.landario.common_dealer.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import java.math.BigDecimal;

/**
 * Screen, size and version helpers.
 */
public class SystemUtil {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 10 dp at density
        // 2.75 is 27.5, which gives 28.
        return (int) (dp * getDensity(context) + 0.5f);
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /** Drawable id by resource name (0 when there is none). */
    public static int getDrawableIndex(Context context, String name) {
        // getIdentifier looks up the name among this package's drawables; name is the resource
        // name without its extension.
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /** Amount with at most two decimals and no trailing zeros: 12.50 gives "12.5", 3.0 gives "3". */
    public static String getNum(Number num) {
        if (num == null) {
            return "0";
        }
        // The printed text of the number is used, so a Double keeps its shown digits. For example,
        // 12.345 rounds half up to 12.35, and 12.50 strips to 12.5.
        BigDecimal value = new BigDecimal(num.toString()).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
        // A zero value at any scale comes back as plain "0".
        return value.signum() == 0 ? "0" : value.toPlainString();
    }

    /** Same for an amount sent as text; text that is no number is shown as it is. */
    public static String getNum(String num) {
        try {
            return getNum(new BigDecimal(num.trim()));
        } catch (RuntimeException e) {
            // A null input fails at trim and gives "0"; unparsable text comes back unchanged.
            return num == null ? "0" : num;
        }
    }

    public static int getAppVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // 0 means this package's info could not be found.
            return 0;
        }
    }

    public static int getScreenWidthDp(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The result is truncated, not rounded: 1080 px at density 2.75 is 392.7, which gives 392.
        return (int) (metrics.widthPixels / metrics.density);
    }

    public static int getScreenWidthPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static void setViewSizeDp(Context context, View view, int widthDp, int heightDp) {
        setViewSizePx(context, view, dp2px(context, widthDp), dp2px(context, heightDp));
    }

    public static void setViewSizePx(Context context, View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view not yet placed in a layout has no params, so new plain LayoutParams are created
        // for it here.
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        } else {
            params.width = width;
            params.height = height;
        }
        view.setLayoutParams(params);
    }
}
