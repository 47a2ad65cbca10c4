/*
 * Reads the platform's status_bar_height dimension, looking it up by name at run time because it
 * is not in the public R class. When the lookup finds nothing, the id is 0 and the method returns
 * 0.
 */
package com.landario.common_dealer.manager;

import android.content.Context;

/**
 * Window metrics shared by the title bars.
 */
public class DCommManager {
    /** Status bar height in px, from the system's status_bar_height dimen (0 when unknown). */
    public static int getStateBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
