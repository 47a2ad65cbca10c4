// Stand-in for AndroidAutoSize (me.jessyan.autosize): only the members this app calls. The real
// library rewrites the display density from a design width; this stand-in keeps the system density.
package me.jessyan.autosize;

import android.content.Context;

/**
 * The init call is empty, so density adaptation never starts, unlike in the library, which sets it
 * up here.
 */
public final class AutoSize {
    private AutoSize() {
    }

    public static void initCompatMultiProcess(Context context) {
    }
}
