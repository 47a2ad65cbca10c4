package com.example.freephone.address;

import android.content.Context;

public class DensityUtils {
    /** dp to px. */
    public static float toPx(Context context, int dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
