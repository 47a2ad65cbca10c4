// Stand-in for AndroidAutoSize's AutoSizeCompat (me.jessyan.autosize): the real call re-applies the
// adapted density; this stand-in leaves the system density as it is.
package me.jessyan.autosize;

import android.content.res.Resources;

/**
 * The method is empty, unlike the library's, which resets the given Resources to the adapted
 * density.
 */
public final class AutoSizeCompat {
    private AutoSizeCompat() {
    }

    public static void autoConvertDensityOfGlobal(Resources resources) {
    }
}
