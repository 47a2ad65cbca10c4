// Stand-in for the MSA OAID SDK (com.bun.miitmdid, not served here): the native-library entry the
// app calls from attachBaseContext.
package com.bun.miitmdid.core;

import android.content.Context;

public final class JLibrary {
    private JLibrary() {
    }

    public static void InitEntry(Context context) {
    }
}
