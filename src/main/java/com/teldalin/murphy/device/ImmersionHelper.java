/*
 * Switches an activity's window to a coloured status bar with content laid out beneath it, on API
 * 21 and newer.
 */
package com.teldalin.murphy.device;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class ImmersionHelper {

    /**
     * Draws the activity under a status bar of the given colour (dark icons when dark is set);
     * returns false where the platform cannot (before API 21).
     */
    public static boolean apply(Activity activity, boolean dark, int color) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return false;
        }
        Window window = activity.getWindow();
        // setStatusBarColor takes effect only when the translucent flag is cleared and the
        // bar-background flag is set, so both steps come first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (dark && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        // This replaces all earlier system UI flags. On API 21 and 22, dark is ignored, yet true
        // is still returned.
        window.getDecorView().setSystemUiVisibility(flags);
        return true;
    }
}
